/*
 * Decodes the ISS answer; the coordinates stay JSON strings, and with no defaults a missing field
 * fails decoding, which fetchJson reports as a Failure.
 */
package com.brarovik.jetspacer.explore.domain.model.api.iss

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ISS position service's answer: {"message", "timestamp" in seconds, "iss_position"}.
 */
@Serializable
data class ISSLocationDTO(
    val message: String,
    val timestamp: Long,
    @SerialName("iss_position") val issPosition: ISSPosition,
)

@Serializable
data class ISSPosition(val latitude: String, val longitude: String)
