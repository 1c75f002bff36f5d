/*
 * Room access to the headline table: bulk insert, setting and clearing the bookmark flag by id,
 * deleting rows, and lookups by page or by id. observeAll and observePage return Flows; every
 * other call is a one-shot suspend query.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarovik.jetspacer.common.data.local.domain.model.Headline
import kotlinx.coroutines.flow.Flow

@Dao
interface TopHeadlinesDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(headlines: ArrayList<Headline>)

    /**
     * An id with no matching row updates nothing and raises no error.
     */
    @Query("UPDATE headline SET isBookmarked = 1 WHERE id = :headlineId")
    suspend fun setBookmarked(headlineId: Long)

    @Query("UPDATE headline SET isBookmarked = 0 WHERE id = :headlineId")
    suspend fun removeBookmarked(headlineId: Long)

    @Query("DELETE FROM headline")
    suspend fun deleteAll()

    @Query("SELECT * FROM headline WHERE isBookmarked = 1")
    fun observeAll(): Flow<List<Headline>>

    /**
     * EXISTS yields 1 or 0, so this reports whether any row has the given page.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM headline WHERE page = :page)")
    suspend fun getPage(page: Int): Boolean?

    @Query("SELECT * FROM headline WHERE page BETWEEN 0 AND :page")
    fun observePage(page: Int): Flow<List<Headline>>

    /**
     * Returns the full list of rows, not a number.
     */
    @Query("SELECT * FROM headline")
    suspend fun getCount(): List<Headline>

    @Query("SELECT * FROM headline WHERE id=:id")
    suspend fun getById(id: Long): Headline?

    @Query("DELETE FROM headline WHERE id = :id")
    suspend fun deleteById(id: Long)
}
