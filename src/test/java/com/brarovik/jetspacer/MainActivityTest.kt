/*
 * Runs the whole app under Robolectric with native graphics so the screen can be drawn to a
 * bitmap: the stub server exists before the compose rule launches MainActivity, the test waits
 * until the ISS line leaves its placeholder, then dumps every text, saves a PNG and checks three
 * texts.
 */
package com.brarovik.jetspacer

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import java.io.File

/**
 * The start: launches MainActivity as Android would, against the stand-in server, and once the ISS
 * position has arrived prints the texts on screen and writes target/explore-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    // Set up before the rule launches the activity, whose first screen fetches at once.
    private val stub = StubServer().apply { pointAppHere() }

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = stub.close()

    /**
     * Collects each node's own Text values, the parent's before its children's, depth first over
     * the whole tree.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    @Test
    fun startsOnTheExploreScreen() {
        // waitForIdle lets composition settle and awaitMain runs the looper so the fetched answer
        // reaches the screen; the loop ends once no node shows the retrieving text.
        awaitMain {
            composeRule.waitForIdle()
            composeRule.onAllNodesWithText("ISS position: retrieving…").fetchSemanticsNodes().isEmpty()
        }
        val texts = texts(composeRule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("Texts on screen:")
        texts.forEach { println("  $it") }

        val view = composeRule.activity.window.decorView
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out here.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        composeRule.runOnUiThread { view.draw(Canvas(bitmap)) }
        val png = File("target/explore-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath} (${bitmap.width}x${bitmap.height})")

        assertTrue("Search in NASA Image Library" in texts)
        // Exactly four decimals are required: "ISS position: 12.3456, -98.7654" matches, while
        // "ISS position: 12.34, 5.6" does not.
        assertTrue(texts.any { Regex("ISS position: -?\\d+\\.\\d{4}, -?\\d+\\.\\d{4}").matches(it) })
        assertTrue("Data will be refreshed after every 5 seconds" in texts)
    }
}
