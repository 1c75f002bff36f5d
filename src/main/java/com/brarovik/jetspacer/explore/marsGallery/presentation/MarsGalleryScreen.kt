/*
 * Holds reusable Mars gallery screen content as top-level composable lambda values instead of
 * functions, so each is built once and the same instance is handed to any slot that takes it. The
 * receiver type decides where each fits: no receiver for plain slots, RowScope for button content,
 * and LazyStaggeredGridItemScope for staggered grid items.
 */
package com.brarovik.jetspacer.explore.marsGallery.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CameraFront
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each icon here has a null contentDescription, so any label for screen readers must come from the
 * control around it.
 */
val arrowBackIconLambda: @Composable () -> Unit =
    @Composable { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
val infoIconLambda: @Composable () -> Unit =
    @Composable { Icon(imageVector = Icons.Filled.Info, contentDescription = null) }
val tuneIconLambda: @Composable () -> Unit =
    @Composable { Icon(imageVector = Icons.Filled.Tune, contentDescription = null) }

val refreshRowLambda: @Composable () -> Unit = @Composable {
    // The 15dp padding sits around the icon and label, the 5dp spacer keeps them apart, and
    // vertical centring lines them up.
    Row(
        modifier = Modifier.padding(15.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
        Spacer(modifier = Modifier.width(5.dp))
        Text("Switch back to Latest images", style = MaterialTheme.typography.titleSmall)
    }
}

/**
 * fillMaxWidth asks for the full width that the grid gives this item.
 */
val progressIndicatorItemLambda: @Composable LazyStaggeredGridItemScope.() -> Unit =
    @Composable { CircularProgressIndicator(modifier = Modifier.fillMaxWidth()) }

/**
 * The type is inferred as a composable lambda with no receiver, while its neighbours declare
 * theirs.
 */
val solTextLambda = @Composable { Text("Sol", style = MaterialTheme.typography.titleSmall) }
val cameraFrontIconLambda: @Composable () -> Unit =
    @Composable { Icon(imageVector = Icons.Filled.CameraFront, contentDescription = null) }
/**
 * The RowScope receiver matches the content parameter of Material3 Button, so these three can be
 * passed straight in as button content.
 */
val applyFiltersButtonLambda: @Composable RowScope.() -> Unit =
    @Composable { Text("Apply Filters", style = MaterialTheme.typography.titleSmall) }
val applyCameraFilterButtonLambda: @Composable RowScope.() -> Unit =
    @Composable { Text("Apply the camera filter", style = MaterialTheme.typography.titleSmall) }
val cancelButtonLambda: @Composable RowScope.() -> Unit =
    @Composable { Text("Cancel", style = MaterialTheme.typography.titleSmall) }
