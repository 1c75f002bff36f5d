/*
 * Opens the headline detail screen through the app's real navigation host and checks what it shows
 * and what its three buttons do. show() composes JetSpacerNavHost inside the theme, then navigates
 * with the headline serialized to JSON in TopHeadlineDetailScreenRoute, so the route's encoding
 * and the screen's decoding are both exercised. Started intents and the clipboard are read back
 * through Robolectric's shadow of the application.
 */
package com.brarovik.jetspacer.headlines.presentation

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.brarovik.jetspacer.JetSpacerNavHost
import com.brarovik.jetspacer.common.data.local.domain.model.Headline
import com.brarovik.jetspacer.common.presentation.navigation.TopHeadlineDetailScreenRoute
import com.brarovik.jetspacer.common.theme.JetSpacerTheme
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class TopHeadlineDetailScreenTest {
    @get:Rule
    val composeRule = createComposeRule()
    private val stub = StubServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val url = "https://news.test/probe-reaches-orbit"
    /**
     * The image URL points at the stub, which has no /preview context and answers 404, so any load
     * of the picture stays on the local server.
     */
    private val headline = Headline(
        3, "Ann Author", "The probe fired its engine for 30 minutes.", "A short summary", "2024-05-01T10:00:00Z",
        "Space Wire", "Probe reaches orbit", url, stub.baseUrl + "/preview/probe.png", false, 0,
    )

    @After
    fun stop() = stub.close()

    /** Opens the detail screen the way the app does: through the NavHost, with the headline as JSON. */
    private fun show(shown: Headline) {
        stub.pointAppHere()
        lateinit var navController: NavHostController
        composeRule.setContent {
            navController = rememberNavController()
            JetSpacerTheme { JetSpacerNavHost(navController) }
        }
        // runOnIdle defers navigation until the first composition has given the NavHost its graph.
        composeRule.runOnIdle { navController.navigate(TopHeadlineDetailScreenRoute(Json.encodeToString(shown))) }
        composeRule.waitForIdle()
    }

    @Test
    fun showsTheHeadline() {
        show(headline)
        // The date must show as the raw string given, so the screen is checked not to reformat it.
        listOf("Probe reaches orbit", "A short summary", "Space Wire", "2024-05-01T10:00:00Z", "The probe fired its engine for 30 minutes.")
            .forEach { composeRule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun buttonsOpenCopyAndShareTheUrl() {
        show(headline)
        // The clickable nodes are taken in tree order as open, copy and share; if their count or
        // order on screen changes, they get misassigned.
        val (open, copy, share) = List(3) { composeRule.onAllNodes(hasClickAction())[it] }
        open.performClick()
        // nextStartedActivity removes the intent from Robolectric's queue, so the later call for
        // share sees the chooser and not this view intent.
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(url, view.dataString)

        copy.performClick()
        assertEquals(url, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())

        share.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This class-typed overload exists only from API 33, so the test needs Robolectric running
        // at that level or later.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun blankDescriptionSourceAndDateShowNoChips() {
        // The description is emptied and the source name left as whitespace only, so values that
        // are blank, not just empty, must also hide their chips.
        show(headline.copy(description = "", sourceName = " ", publishedAt = ""))
        // Only the title and the content are left as texts.
        composeRule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true).assertCountEquals(2)
    }
}
