/*
 * Room queries for the topheadlinescache table, which holds one isEndReached column; the update
 * writes every row, while the two reads take the first row or test whether any row exists.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarovik.jetspacer.common.data.local.domain.model.cache.TopHeadlinesCache

@Dao
interface TopHeadlineCacheDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertCache(cacheEntity: TopHeadlinesCache)

    /**
     * An empty table gives no row, so this returns null rather than false.
     */
    @Query("SELECT isEndReached FROM topheadlinescache LIMIT 1")
    suspend fun getIsEndReached(): Boolean?

    @Query("UPDATE topheadlinescache SET isEndReached = :isEndReached")
    suspend fun updateIsEndReached(isEndReached: Boolean)

    /**
     * EXISTS always yields one row holding 0 or 1, so an empty table answers false here.
     */
    @Query("SELECT EXISTS(SELECT isEndReached FROM topheadlinescache)")
    suspend fun hasCache(): Boolean?
}
