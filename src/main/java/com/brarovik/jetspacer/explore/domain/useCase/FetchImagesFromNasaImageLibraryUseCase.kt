/*
 * Searches the NASA Image Library for images matching a query and exposes the progress as a cold
 * Flow, so every new collection sends a fresh request.
 */
package com.brarovik.jetspacer.explore.domain.useCase

import com.brarovik.jetspacer.common.network.NetworkState
import com.brarovik.jetspacer.common.network.apiJson
import com.brarovik.jetspacer.common.network.fetchJson
import com.brarovik.jetspacer.explore.domain.model.api.nasaImageLibrary.NasaImageLibraryDTO
import com.brarovik.jetspacer.explore.domain.model.api.nasaImageLibrary.NasaImageLibraryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.URLEncoder

class FetchImagesFromNasaImageLibraryUseCase {
    /**
     * Emits Loading, then the search's Success or Failure. The system property
     * jetspacer.nasaImageLibrary.baseUrl points the search at another server.
     */
    fun fetchImages(query: String): Flow<NetworkState<List<NasaImageLibraryItem>>> = flow {
        emit(NetworkState.Loading)
        val baseUrl = System.getProperty("jetspacer.nasaImageLibrary.baseUrl", "https://images-api.nasa.gov")
        // URLEncoder escapes the query as a form parameter: "mars & moon" becomes "mars+%26+moon",
        // so an ampersand cannot start another parameter; of the decoded answer only
        // collection.items is kept.
        emit(fetchJson("$baseUrl/search?q=${URLEncoder.encode(query, "UTF-8")}&media_type=image") {
            apiJson.decodeFromString<NasaImageLibraryDTO>(it).collection.items
        })
    }
}
