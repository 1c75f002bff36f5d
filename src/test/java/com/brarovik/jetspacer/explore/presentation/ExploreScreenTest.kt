/*
 * Drives ExploreScreen under Robolectric against the in-process StubServer. Each test types a
 * query, waits out the debounce, and then checks both the view model's state and what the screen
 * shows. show() points the app's base-URL properties at the stub and then composes the screen,
 * whose view model comes from viewModel() inside the content so the test can read its state.
 * stop() closes the server after every test.
 */
package com.brarovik.jetspacer.explore.presentation

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brarovik.jetspacer.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExploreScreenTest {
    @get:Rule
    val composeRule = createComposeRule()
    private val stub = StubServer()
    private lateinit var viewModel: ExploreScreenViewModel

    @Before
    fun show() {
        stub.pointAppHere()
        composeRule.setContent {
            viewModel = viewModel()
            ExploreScreen(viewModel)
        }
    }

    @After
    fun stop() = stub.close()

    /**
     * Types the query and lets the 1.5 s debounce pass on the main looper's clock. Compose's own
     * clock stands still meanwhile: the focused field's blinking cursor never settles otherwise.
     */
    private fun type(query: String) {
        composeRule.onNode(hasSetTextAction()).performTextInput(query)
        composeRule.mainClock.autoAdvance = false
        // 1600 ms is the 1.5 s debounce plus a 100 ms margin, so the delayed search has fired by
        // the time idling ends.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS)
        // Blocks through awaitMain until isCurrentlyLoading is false, so the state read next holds
        // the finished answer.
        awaitMain { !viewModel.searchResultState.value.isCurrentlyLoading }
        // Compose's clock restarts only after the search is done, and waitForIdle then lets the
        // results recompose onto the screen.
        composeRule.mainClock.autoAdvance = true
        composeRule.waitForIdle()
    }

    @Test
    fun typedQueryShowsTheMatchingImages() {
        type("mars")
        assertEquals("mars", viewModel.searchQueryState.value)
        // single() fails unless each result holds exactly one data entry, which is how the stub's
        // search answer builds every item.
        val titles = viewModel.searchResultState.value.searchResultInformation.map { it.data.single().title }
        assertEquals(listOf("Dust storm on Mars"), titles)
        composeRule.onNodeWithText("Dust storm on Mars").assertIsDisplayed()
    }

    @Test
    fun queryWithoutMatchesShowsNothingFound() {
        // No stub item is expected to contain this word, so the screen must fall back to its
        // empty-result text.
        type("pulsar")
        composeRule.onNodeWithText("Nothing found here").assertIsDisplayed()
    }

    @Test
    fun clearIconEmptiesTheQueryAndTheResults() {
        type("moon")
        // The only node with the Button role is taken to be the clear icon; onNode fails if none
        // or several match.
        composeRule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        composeRule.waitForIdle()
        // The field's texts must be exactly its label plus an empty editable text.
        composeRule.onNode(hasSetTextAction()).assertTextEquals("Search in NASA Image Library", "")
        assertTrue(viewModel.searchResultState.value.searchResultInformation.isEmpty())
    }

    @Test
    fun failedSearchShowsASnackbar() {
        // Redirects the image search to a path for which the stub's HttpServer has no context, so
        // it answers 404, the code the snackbar text reports.
        System.setProperty("jetspacer.nasaImageLibrary.baseUrl", stub.baseUrl + "/missing")
        type("moon")
        // The snackbar appears asynchronously, so its text is polled for up to 5 s rather than
        // asserted at once.
        composeRule.waitUntil(5_000) { composeRule.onAllNodesWithText("The server answered HTTP 404").fetchSemanticsNodes().isNotEmpty() }
    }
}
