/*
 * Room row for one astronomy picture; isCurrentAPOD and isBookmarked are plain flags, and an id of
 * 0 lets SQLite assign the key.
 */
package com.brarovik.jetspacer.common.data.local.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class APOD(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val copyright: String,
    val date: String,
    val explanation: String,
    val hdUrl: String,
    val mediaType: String,
    val title: String,
    val url: String,
    val isCurrentAPOD: Boolean,
    val isBookmarked: Boolean,
)
