/*
 * Keeps fixed pieces of Compose UI as lambda values in one object: a scrolling search hint, search
 * and clear icons, an empty-result message, a spacer and an info row. Because each is a val of an
 * object, each lambda is built once and the same instance is handed out wherever it is used. The
 * receiver types limit where a piece can be called: two only inside a staggered-grid item and one
 * only inside a Column. The object holds no state and needs no call order.
 */
package com.brarovik.jetspacer.explore.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletons {
    /**
     * The opt-in is required because basicMarquee is an experimental foundation API; the marquee
     * scrolls the hint sideways when it is wider than its space.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val searchPlaceholderLambda: @Composable () -> Unit = {
        Text(
            text = "Search in NASA Image Library",
            modifier = Modifier.basicMarquee(),
            style = MaterialTheme.typography.titleSmall
        )
    }
    /**
     * contentDescription is null, so accessibility services give this icon no label.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Search, contentDescription = null
        )
    }
    val clearIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Clear, contentDescription = null
        )
    }
    /**
     * The LazyStaggeredGridItemScope receiver means this can only run as the content of a
     * staggered-grid item.
     */
    val nothingFoundItemLambda: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier.padding(start = 15.dp, top = 75.dp), contentAlignment = Alignment.CenterStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The end padding of 50.dp keeps the 32.sp text from reaching the right edge, so
                // long wording wraps earlier.
                Text(
                    text = "Nothing found here",
                    modifier = Modifier.padding(end = 50.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 32.sp,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
    /**
     * A 25.dp square spacer used as a grid item for empty space.
     */
    val spacerItemLambda: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        Spacer(Modifier.size(25.dp))
    }
    /**
     * The ColumnScope receiver means this row must be placed inside a Column.
     */
    val refreshInfoRowLambda: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.CenterStart) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp)
                )
            }
            // The text only states the refresh interval; nothing in this row runs a refresh.
            Text(
                text = "Data will be refreshed after every 5 seconds",
                modifier = Modifier.padding(end = 10.dp),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
