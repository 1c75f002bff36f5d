/*
 * Fetches the current ISS position once per call and flattens the decoded answer into display
 * strings; any Failure comes back from fetchJson unchanged.
 */
package com.brarovik.jetspacer.explore.domain.useCase

import com.brarovik.jetspacer.common.network.NetworkState
import com.brarovik.jetspacer.common.network.apiJson
import com.brarovik.jetspacer.common.network.fetchJson
import com.brarovik.jetspacer.explore.domain.model.api.iss.ISSLocationDTO
import com.brarovik.jetspacer.explore.domain.model.api.iss.modified.ISSLocationModifiedDTO

class FetchISSLocationUseCase {
    /**
     * The system property jetspacer.iss.baseUrl points the request at another server.
     */
    suspend fun fetchIssLocation(): NetworkState<ISSLocationModifiedDTO> {
        val baseUrl = System.getProperty("jetspacer.iss.baseUrl", "http://api.open-notify.org")
        return fetchJson("$baseUrl/iss-now.json") { body ->
            val dto = apiJson.decodeFromString<ISSLocationDTO>(body)
            // timestamp is turned into its decimal text, so 42 becomes "42"; latitude and
            // longitude pass through untouched.
            ISSLocationModifiedDTO(dto.issPosition.latitude, dto.issPosition.longitude, dto.timestamp.toString(), dto.message)
        }
    }
}
