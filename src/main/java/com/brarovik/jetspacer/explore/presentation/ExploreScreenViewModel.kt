/*
 * Holds the Compose state for an explore screen: an image search driven by a text query, and an
 * ISS location that refreshes itself. Each edit to searchQueryState cancels the running search and
 * at once shows a cleared or loading state. After 1.5 seconds with no further edits, a new job
 * collects NetworkState results into searchResultState. A separate loop, started at construction,
 * fetches the location every 5 seconds into issLocationState until viewModelScope is cancelled.
 */
package com.brarovik.jetspacer.explore.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarovik.jetspacer.common.network.NetworkState
import com.brarovik.jetspacer.common.presentation.utils.uiEvent.UIEvent
import com.brarovik.jetspacer.common.presentation.utils.uiEvent.UiChannel
import com.brarovik.jetspacer.common.utils.log
import com.brarovik.jetspacer.explore.domain.model.api.iss.modified.ISSLocationModifiedDTO
import com.brarovik.jetspacer.explore.domain.useCase.FetchISSLocationUseCase
import com.brarovik.jetspacer.explore.domain.useCase.FetchImagesFromNasaImageLibraryUseCase
import com.brarovik.jetspacer.explore.presentation.state.SearchResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@OptIn(FlowPreview::class)
class ExploreScreenViewModel : ViewModel() {

    private val fetchImagesUseCase = FetchImagesFromNasaImageLibraryUseCase()
    private val fetchIssLocationUseCase = FetchISSLocationUseCase()
    val searchResultState = mutableStateOf(SearchResultState(emptyList(), false, false, 0, ""))
    val issLocationState = mutableStateOf(ISSLocationModifiedDTO("", "", "", ""))
    val searchQueryState = mutableStateOf("")
    /**
     * The latest debounced search, kept so the next query edit can cancel it before it writes
     * stale results.
     */
    private var searchJob: Job? = null

    private suspend fun CoroutineScope.loadSearchResults(query: Flow<String>) {
        // The flow here carries a single value, so this runs once per search. A blank value is
        // skipped and makes no request.
        query.cancellable().collectLatest { queryValue ->
            if (queryValue.isBlank()) return@collectLatest

            // Launched in the receiver scope, the search job's coroutine, so cancelling searchJob
            // also stops this collection.
            fetchImagesUseCase.fetchImages(query = queryValue).onEach { nasaImageLibraryResult ->
                when (nasaImageLibraryResult) {
                    is NetworkState.Failure -> {
                        // On failure the previous results stay; only the flags and failure fields
                        // change.
                        searchResultState.value = searchResultState.value.copy(
                            isCurrentlyLoading = false,
                            failureDetails = nasaImageLibraryResult.details,
                            failureCode = nasaImageLibraryResult.code,
                            isFailed = true,
                        )
                        UiChannel.pushUiEvent(
                            UIEvent.ShowSnackbar(
                                errorMessage = nasaImageLibraryResult.errorMessage
                            ),
                            this
                        )
                    }

                    is NetworkState.Loading -> {
                        // Loading clears the failure flag but leaves any current results in place.
                        searchResultState.value =
                            searchResultState.value.copy(isCurrentlyLoading = true, isFailed = false)
                    }

                    is NetworkState.Success -> {
                        searchResultState.value = searchResultState.value.copy(
                            isCurrentlyLoading = false,
                            searchResultInformation = nasaImageLibraryResult.data,
                            isFailed = false
                        )
                    }
                }
            }.launchIn(this)
        }
    }

    init {
        snapshotFlow {
            searchQueryState.value
        }.onEach { input ->
            searchJob?.cancel()
            // Example: typing "m", "ma", "mar" quickly cancels the search and shows loading with
            // empty results on each edit, and only "mar" survives the debounce. Clearing the field
            // shows no loading at all.
            if (input.isBlank()) {
                searchResultState.value = searchResultState.value.copy(
                    isCurrentlyLoading = false, searchResultInformation = emptyList(), isFailed = false
                )
            } else {
                searchResultState.value = searchResultState.value.copy(
                    isCurrentlyLoading = true, searchResultInformation = emptyList(), isFailed = false
                )
            }
        }.debounce(1500L).onEach { input ->
            searchJob = viewModelScope.launch {
                loadSearchResults(flowOf(input))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Starts as soon as the view model is built, after init, because initializers run in
     * declaration order.
     */
    private val issLocationJob = viewModelScope.launch {
        while (isActive) {
            log("retrieving issLocation")
            fetchIssLocationUseCase.fetchIssLocation().also {
                when (it) {
                    is NetworkState.Failure -> {
                        // Failure and Loading both reset to empty fields, so the screen never
                        // keeps a stale position.
                        issLocationState.value = ISSLocationModifiedDTO("", "", "", "")
                    }

                    NetworkState.Loading -> {
                        issLocationState.value = ISSLocationModifiedDTO("", "", "", "")
                    }

                    is NetworkState.Success -> {
                        issLocationState.value = it.data
                    }
                }
            }
            // The delay can be cancelled, so the loop ends along with viewModelScope.
            delay(5000)
        }
    }

    companion object {
        /**
         * Because it is in the companion object, every instance of this view model shares this one
         * value.
         */
        val booleanState = mutableStateOf(false)
    }
}
