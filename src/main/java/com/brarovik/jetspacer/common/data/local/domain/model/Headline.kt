/*
 * Room row for one news headline, also serializable with kotlinx; page groups rows for the paged
 * queries LocalDatabaseTest exercises, and id 0 lets SQLite assign the key.
 */
package com.brarovik.jetspacer.common.data.local.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class Headline(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val author: String,
    val content: String,
    val description: String,
    val publishedAt: String,
    val sourceName: String,
    val title: String,
    val url: String,
    val imageUrl: String,
    val isBookmarked: Boolean,
    val page: Int,
)
