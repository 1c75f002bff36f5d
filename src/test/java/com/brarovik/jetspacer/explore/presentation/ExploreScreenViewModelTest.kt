/*
 * Exercises ExploreScreenViewModel directly, without UI, against the StubServer. The tests cover
 * search results, the blank-query rule, failure state together with its snackbar event, and the
 * polled ISS position. The view model is created through a ViewModelStore so that clear() can end
 * it. Each test advances time by idling Robolectric's main looper.
 */
package com.brarovik.jetspacer.explore.presentation

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.brarovik.jetspacer.awaitMain
import com.brarovik.jetspacer.common.presentation.utils.uiEvent.UIEvent
import com.brarovik.jetspacer.common.presentation.utils.uiEvent.UiChannel
import com.brarovik.jetspacer.explore.domain.model.api.iss.modified.ISSLocationModifiedDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExploreScreenViewModelTest {
    private val stub = StubServer()
    private val store = ViewModelStore()
    private lateinit var viewModel: ExploreScreenViewModel

    @Before
    fun create() {
        stub.pointAppHere()
        // NewInstanceFactory builds the view model with its no-argument constructor, and the store
        // holds it until clear().
        viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[ExploreScreenViewModel::class.java]
    }

    /** State written outside Compose stays pending until applied; Compose tests after this one wait for it. */
    @After
    fun clear() {
        // Clearing the store calls onCleared and cancels viewModelScope, so the view model's
        // coroutines there stop before the stub closes.
        store.clear()
        Snapshot.sendApplyNotifications()
        stub.close()
    }

    /** Types the query and lets the 1.5 s debounce pass. */
    private fun search(query: String) {
        viewModel.searchQueryState.value = query
        // A snapshot-state write made outside composition stays invisible to snapshot observers
        // until the global snapshot is applied; this applies it now.
        Snapshot.sendApplyNotifications()
        // The first idle runs whatever is already queued on the main looper, and the second
        // advances its clock 1600 ms, past the 1.5 s debounce.
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS)
        awaitMain { !viewModel.searchResultState.value.isCurrentlyLoading }
    }

    @Test
    fun blankQueryClearsTheResultsAndIsNotFetched() {
        search("moon")
        // The stub's data is expected to hold three items matching "moon".
        assertEquals(3, viewModel.searchResultState.value.searchResultInformation.size)
        // Breaking the URL before the blank search means any fetch would fail and set isFailed, so
        // isFailed staying false shows that no request went out.
        System.setProperty("jetspacer.nasaImageLibrary.baseUrl", stub.baseUrl + "/missing")
        search(" ")
        val state = viewModel.searchResultState.value
        assertTrue(state.searchResultInformation.isEmpty())
        assertFalse(state.isFailed)
    }

    @Test
    fun failingServerSetsTheFailureAndSendsASnackbar() {
        val event = CompletableDeferred<UIEvent>()
        // Collection starts before the search, and on Dispatchers.IO instead of the main looper
        // that the test drives by hand.
        val collector = CoroutineScope(Dispatchers.IO).launch { event.complete(UiChannel.events.first()) }
        System.setProperty("jetspacer.nasaImageLibrary.baseUrl", stub.baseUrl + "/missing")
        search("moon")
        val state = viewModel.searchResultState.value
        assertTrue(state.isFailed)
        // 404 is the stub HttpServer's answer for a path under /missing, which matches no context.
        assertEquals(404, state.failureCode)
        assertTrue(state.failureDetails.isNotBlank())
        awaitMain { event.isCompleted }
        assertEquals(UIEvent.ShowSnackbar("The server answered HTTP 404"), event.getCompleted())
        collector.cancel()
    }

    @Test
    fun issLocationTakesTheServersPosition() {
        // Nothing here starts the ISS fetch; the test only waits for the latitude the view model
        // fills by itself.
        awaitMain { viewModel.issLocationState.value.latitude.isNotEmpty() }
        val location = viewModel.issLocationState.value
        // The stub's orbit keeps latitude within ±51.64, its inclination, and folds longitude into
        // -180 up to 180.
        assertTrue(location.latitude.toDouble() in -51.64..51.64)
        assertTrue(location.longitude.toDouble() in -180.0..180.0)
        assertEquals("success", location.message)
    }

    @Test
    fun failingIssServerResetsTheLocationOnTheNextPoll() {
        awaitMain { viewModel.issLocationState.value.latitude.isNotEmpty() }
        System.setProperty("jetspacer.iss.baseUrl", stub.baseUrl + "/missing")
        // Advancing the looper 5 s is expected to reach the next poll, which hits the broken URL,
        // after which all four fields must become empty strings.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        awaitMain { viewModel.issLocationState.value == ISSLocationModifiedDTO("", "", "", "") }
    }
}
