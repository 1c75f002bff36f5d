/*
 * Draws the explore screen from three view-model states: a search field bound to searchQueryState,
 * a line with the ISS position, and a two-column staggered grid of image results with a spinner or
 * empty-result row above them. Errors reach the screen not through those states but as
 * UIEvent.ShowSnackbar events from UiChannel, which a single collector shows one at a time. The
 * screen only reads states and writes the query; it starts no fetch itself.
 */
package com.brarovik.jetspacer.explore.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.brarovik.jetspacer.common.presentation.utils.uiEvent.UIEvent
import com.brarovik.jetspacer.common.presentation.utils.uiEvent.UiChannel

@Composable
fun ExploreScreen(viewModel: ExploreScreenViewModel = viewModel()) {
    // remember keeps one SnackbarHostState for this composition, so the collector below and
    // SnackbarHost share the same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // The channel has no buffer: each pushUiEvent waits until this collector takes the event.
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed, so the next event is not taken
        // before then; every other UIEvent type is dropped.
        UiChannel.events.collect { event ->
            if (event is UIEvent.ShowSnackbar) snackbarHostState.showSnackbar(event.errorMessage)
        }
    }
    val query = viewModel.searchQueryState.value
    val result = viewModel.searchResultState.value
    val issLocation = viewModel.issLocationState.value

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { innerPadding ->
        Column(Modifier.padding(innerPadding).fillMaxSize()) {
            // Typing and the clear button overwrite searchQueryState.value directly; clearing sets
            // it to the empty string.
            OutlinedTextField(
                value = query,
                onValueChange = { viewModel.searchQueryState.value = it },
                modifier = Modifier.fillMaxWidth().padding(15.dp),
                placeholder = ComposableSingletons.searchPlaceholderLambda,
                leadingIcon = ComposableSingletons.searchIconLambda,
                trailingIcon = {
                    IconButton(onClick = { viewModel.searchQueryState.value = "" }, content = ComposableSingletons.clearIconLambda)
                },
                singleLine = true,
            )
            // A blank latitude means no position yet; latitude "51.5000" and longitude "-0.1200"
            // show "ISS position: 51.5000, -0.1200".
            Text(
                text = if (issLocation.latitude.isBlank()) "ISS position: retrieving…"
                else "ISS position: ${issLocation.latitude}, ${issLocation.longitude}",
                modifier = Modifier.padding(start = 15.dp),
                style = MaterialTheme.typography.titleMedium,
            )
            ComposableSingletons.refreshInfoRowLambda(this)
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 15.dp),
                verticalItemSpacing = 10.dp,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The spinner and the empty-result row exclude each other and come first; while
                // loading, any results already in the state still draw below the spinner.
                if (result.isCurrentlyLoading) {
                    item(span = StaggeredGridItemSpan.FullLine) {
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                    }
                } else if (query.isNotBlank() && !result.isFailed && result.searchResultInformation.isEmpty()) {
                    // This row needs a non-blank query, no failure and zero items, so a blank
                    // query or a failed search with no items shows only the trailing spacer.
                    item(span = StaggeredGridItemSpan.FullLine, content = ComposableSingletons.nothingFoundItemLambda)
                }
                items(result.searchResultInformation) { item ->
                    Column {
                        // The first link's href is the preview; an item with no links passes a
                        // null model, and a missing title falls back to the empty string.
                        AsyncImage(
                            model = item.links.firstOrNull()?.href,
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(15.dp)),
                        )
                        Text(text = item.data.firstOrNull()?.title.orEmpty(), style = MaterialTheme.typography.titleSmall)
                    }
                }
                // This FullLine item is always the grid's last entry, after every result.
                item(span = StaggeredGridItemSpan.FullLine, content = ComposableSingletons.spacerItemLambda)
            }
        }
    }
}
