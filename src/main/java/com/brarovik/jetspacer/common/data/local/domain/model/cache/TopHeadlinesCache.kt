/*
 * Room table whose sole column is its Boolean key, so it holds at most two distinct rows.
 */
package com.brarovik.jetspacer.common.data.local.domain.model.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TopHeadlinesCache(
    @PrimaryKey val isEndReached: Boolean,
)
