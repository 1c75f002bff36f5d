/*
 * Composes a batch of standalone UI lambdas in one Column to prove each renders without throwing,
 * then checks that the text-bearing ones put their exact strings on screen. Lambdas typed for a
 * RowScope go into Button or OutlinedButton content slots, and those needing an item scope go into
 * a lazy grid, since they can only be called with such a receiver.
 */
package com.brarovik.jetspacer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import com.brarovik.jetspacer.explore.apodArchive.presentation.APODArchiveScreenKt
import com.brarovik.jetspacer.explore.marsGallery.presentation.applyCameraFilterButtonLambda
import com.brarovik.jetspacer.explore.marsGallery.presentation.applyFiltersButtonLambda
import com.brarovik.jetspacer.explore.marsGallery.presentation.arrowBackIconLambda
import com.brarovik.jetspacer.explore.marsGallery.presentation.cameraFrontIconLambda
import com.brarovik.jetspacer.explore.marsGallery.presentation.cancelButtonLambda
import com.brarovik.jetspacer.explore.marsGallery.presentation.infoIconLambda
import com.brarovik.jetspacer.explore.marsGallery.presentation.progressIndicatorItemLambda
import com.brarovik.jetspacer.explore.marsGallery.presentation.refreshRowLambda
import com.brarovik.jetspacer.explore.marsGallery.presentation.solTextLambda
import com.brarovik.jetspacer.explore.marsGallery.presentation.tuneIconLambda
import com.brarovik.jetspacer.headlines.presentation.components.contentCopyIcon
import com.brarovik.jetspacer.headlines.presentation.components.emptyNewsBtmSheetContent
import com.brarovik.jetspacer.headlines.presentation.components.openInBrowserIcon
import com.brarovik.jetspacer.headlines.presentation.components.shareIcon
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pieces whose screens are not in this part of the app: they render in their slots. */
@RunWith(RobolectricTestRunner::class)
class UiPiecesTest {
    /**
     * createComposeRule hosts only what setContent gives it, without starting MainActivity or any
     * navigation.
     */
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun piecesWithoutAScreenRender() {
        composeRule.setContent {
            Column {
                APODArchiveScreenKt.topBarTitleLambda()
                APODArchiveScreenKt.backIconLambda()
                APODArchiveScreenKt.dateRangeIconLambda()
                APODArchiveScreenKt.selectDateRangeTextLambda()
                // Button's content slot supplies the RowScope receiver these lambdas are typed
                // for.
                Button({}, content = APODArchiveScreenKt.clearFilterButtonLambda)
                Button({}, content = APODArchiveScreenKt.applyButtonLambda)
                arrowBackIconLambda()
                infoIconLambda()
                tuneIconLambda()
                refreshRowLambda()
                solTextLambda()
                cameraFrontIconLambda()
                Button({}, content = applyFiltersButtonLambda)
                OutlinedButton({}, content = applyCameraFilterButtonLambda)
                OutlinedButton({}, content = cancelButtonLambda)
                openInBrowserIcon()
                contentCopyIcon()
                shareIcon()
                emptyNewsBtmSheetContent()
                // Each item lambda runs with the grid's item scope; the fixed 200 dp height gives
                // the lazy grid a bounded size inside the Column.
                LazyVerticalStaggeredGrid(StaggeredGridCells.Fixed(1), Modifier.height(200.dp)) {
                    item(content = APODArchiveScreenKt.spacerItemLambda)
                    item(content = APODArchiveScreenKt.progressIndicatorItemLambda)
                    item(content = progressIndicatorItemLambda)
                }
            }
        }
        // onNodeWithText matches whole texts, not substrings, and expects exactly one node:
        // "Apply" does not match "Apply Filters", and a text drawn twice would fail. The icons and
        // spacers are checked only by composing without error.
        listOf(
            "APOD Archive", "Select the date range", "Clear the filter", "Apply", "Switch back to Latest images",
            "Sol", "Apply Filters", "Apply the camera filter", "Cancel",
        ).forEach { composeRule.onNodeWithText(it).assertExists() }
    }
}
