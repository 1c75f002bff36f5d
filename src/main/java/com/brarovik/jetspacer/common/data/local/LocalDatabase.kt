/*
 * Declares the Room database that stores five entity tables at schema version 1 and exposes four
 * DAO getters. All table access goes through those getters on an instance obtained from Room's
 * builder.
 */
package com.brarovik.jetspacer.common.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.brarovik.jetspacer.common.data.local.data.dao.APODDao
import com.brarovik.jetspacer.common.data.local.data.dao.RoverDAO
import com.brarovik.jetspacer.common.data.local.data.dao.headline.TopHeadlineCacheDao
import com.brarovik.jetspacer.common.data.local.data.dao.headline.TopHeadlinesDao
import com.brarovik.jetspacer.common.data.local.domain.model.APOD
import com.brarovik.jetspacer.common.data.local.domain.model.Headline
import com.brarovik.jetspacer.common.data.local.domain.model.cache.TopHeadlinesCache
import com.brarovik.jetspacer.common.data.local.domain.model.rover.Rover
import com.brarovik.jetspacer.common.data.local.domain.model.rover.RoverImage

@Database(
    entities = [Headline::class, APOD::class, RoverImage::class, Rover::class, TopHeadlinesCache::class],
    version = 1
)
abstract class LocalDatabase : RoomDatabase() {
    abstract fun topHeadlinesDao(): TopHeadlinesDao
    abstract fun topHeadlineCacheDao(): TopHeadlineCacheDao
    abstract fun apodDao(): APODDao
    abstract fun roverDao(): RoverDAO

    /**
     * Empty; it gives LocalDatabase a companion object that extension functions can be declared
     * on.
     */
    companion object
}
