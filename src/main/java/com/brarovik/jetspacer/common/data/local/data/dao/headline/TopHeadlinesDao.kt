package com.brarovik.jetspacer.common.data.local.data.dao.headline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarovik.jetspacer.common.data.local.domain.model.cache.TopHeadlines
import kotlinx.coroutines.flow.Flow

@Dao
interface TopHeadlinesDao {
    /**
     * A row whose key already exists is replaced rather than failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: ArrayList<TopHeadlines>)

    /**
     * Pages are 1-based with 20 rows each: page 1 reads rows 0 to 19, and page 3 skips 40 rows.
     */
    @Query(
        "SELECT * FROM TopHeadlines ORDER BY crawlTimeStamp ASC LIMIT 20 OFFSET (:page - 1) * 20"
    )
    /**
     * Emits again whenever the TopHeadlines table changes.
     */
    fun observePage(page: Int): Flow<List<TopHeadlines>>

    @Query(
        "SELECT * FROM TopHeadlines ORDER BY crawlTimeStamp ASC LIMIT 20 OFFSET (:page - 1) * 20"
    )
    suspend fun getPage(page: Int): List<TopHeadlines>

    @Query("SELECT COUNT(*) FROM TopHeadlines")
    suspend fun getCount(): Int

    @Query("SELECT * FROM TopHeadlines ORDER BY crawlTimeStamp ASC")
    fun observeAll(): Flow<List<TopHeadlines>>

    @Query("SELECT * FROM TopHeadlines WHERE id=:id")
    suspend fun getById(id: Long): TopHeadlines?

    @Query("DELETE FROM TopHeadlines WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM TopHeadlines")
    suspend fun deleteAll()
}
