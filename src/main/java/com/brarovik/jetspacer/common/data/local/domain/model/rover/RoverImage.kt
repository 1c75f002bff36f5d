/*
 * Room row for one rover photo, tied to its rover only by roverId and roverName with no declared
 * foreign key; id is the eighth constructor argument.
 */
package com.brarovik.jetspacer.common.data.local.domain.model.rover

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RoverImage(
    val cameraFullName: String,
    val cameraAbbreviation: String,
    val earthDate: String,
    val imgUrl: String,
    val roverId: Long,
    val roverName: String,
    val sol: Int,
    @PrimaryKey(autoGenerate = true) val id: Long,
    val isBookmarked: Boolean,
)
