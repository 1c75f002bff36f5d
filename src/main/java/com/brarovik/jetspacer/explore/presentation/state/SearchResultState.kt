/*
 * One search's outcome for the explore grid; ExploreScreen reads the items and both flags but
 * never failureCode or failureDetails.
 */
package com.brarovik.jetspacer.explore.presentation.state

import com.brarovik.jetspacer.explore.domain.model.api.nasaImageLibrary.NasaImageLibraryItem

data class SearchResultState(
    val searchResultInformation: List<NasaImageLibraryItem>,
    val isCurrentlyLoading: Boolean,
    val isFailed: Boolean,
    val failureCode: Int,
    val failureDetails: String,
)
