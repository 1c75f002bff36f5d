/*
 * Room row for one rover; cameras and all dates are single Strings, and an id of 0 lets SQLite
 * assign the key.
 */
package com.brarovik.jetspacer.common.data.local.domain.model.rover

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Rover(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val cameras: String,
    val landingDate: String,
    val launchDate: String,
    val maxDate: String,
    val maxSol: Int,
    val name: String,
    val status: String,
    val totalImages: Int,
)
