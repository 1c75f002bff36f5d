package com.brarovik.jetspacer.explore.domain.model.api.iss.modified

/**
 * The ISS answer flattened to the strings the screen shows.
 */
data class ISSLocationModifiedDTO(
    val latitude: String,
    val longitude: String,
    val timestamp: String,
    val message: String,
)
