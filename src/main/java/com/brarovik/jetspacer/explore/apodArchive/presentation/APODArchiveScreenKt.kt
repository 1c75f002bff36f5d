/*
 * Holds fixed pieces of the APOD archive screen's interface as composable lambdas in one object:
 * the top bar title, back and date-range icons, grid spacer and loading items, and texts for the
 * filter, apply and date-range controls. Each lambda is created once, when the object is
 * initialized, so callers reuse the same instance instead of building a new one each time.
 */
package com.brarovik.jetspacer.explore.apodArchive.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object APODArchiveScreenKt {
    val topBarTitleLambda = @Composable {
        Text(
            text = "APOD Archive", fontSize = 16.sp, style = MaterialTheme.typography.titleSmall
        )
    }
    val backIconLambda = @Composable {
        // contentDescription is null, so screen readers get no label from the icon itself.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null
        )
    }
    val dateRangeIconLambda = @Composable {
        Icon(
            imageVector = Icons.Filled.DateRange, contentDescription = null
        )
    }
    /**
     * The LazyStaggeredGridItemScope receiver lets this be passed directly as item content in a
     * lazy staggered grid, where it adds 10 dp of empty space.
     */
    val spacerItemLambda: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(10.dp))
    }
    val progressIndicatorItemLambda: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so this text can be
     * given to a button as its content.
     */
    val clearFilterButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "Clear the filter", style = MaterialTheme.typography.titleSmall)
    }
    val selectDateRangeTextLambda = @Composable {
        Text(
            text = "Select the date range",
            modifier = Modifier.padding(start = 15.dp, top = 15.dp),
            fontSize = 16.sp,
            style = MaterialTheme.typography.titleMedium
        )
    }
    val applyButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "Apply", style = MaterialTheme.typography.titleSmall)
    }
}
