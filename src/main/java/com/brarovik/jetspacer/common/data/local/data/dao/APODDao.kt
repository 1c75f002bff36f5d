/*
 * Room data-access contract for saved APOD rows keyed by date. Callers check whether a date exists
 * or delete it, and observe bookmarked rows as a Flow. Inserts use ABORT, so a conflicting row
 * throws instead of replacing.
 */
package com.brarovik.jetspacer.common.data.local.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarovik.jetspacer.common.data.local.domain.model.APOD
import kotlinx.coroutines.flow.Flow

@Dao
interface APODDao {

    @Query("SELECT COUNT(*) > 0 FROM apod WHERE date = :date")
    suspend fun existsByDate(date: String?): Boolean?

    @Query("SELECT * FROM apod WHERE isBookmarked = 1")
    fun getBookmarkedAPODs(): Flow<List<APOD>>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(apod: APOD)

    @Query("DELETE FROM apod WHERE date = :date")
    suspend fun deleteByDate(date: String?)
}
