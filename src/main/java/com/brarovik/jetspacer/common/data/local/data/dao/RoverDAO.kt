/*
 * Room data-access contract for saved rover images, using the image URL as the lookup key. It
 * supports an existence check, a delete and an insert that throws on conflict rather than
 * overwriting. Bookmarked images are exposed as a Flow.
 */
package com.brarovik.jetspacer.common.data.local.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarovik.jetspacer.common.data.local.domain.model.rover.RoverImage
import kotlinx.coroutines.flow.Flow

@Dao
interface RoverDAO {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(roverImage: RoverImage)

    @Query("SELECT COUNT(*) > 0 FROM roverimage WHERE imgUrl = :imgUrl")
    suspend fun existsByImgUrl(imgUrl: String?): Boolean?


    @Query("SELECT * FROM roverimage WHERE isBookmarked = 1")
    fun getBookmarkedImages(): Flow<List<RoverImage>>

    @Query("DELETE FROM roverimage WHERE imgUrl = :imgUrl")
    suspend fun deleteByImgUrl(imgUrl: String?)
}
