/*
 * Holds the SQL that sets isBookmarked to 1 for the row whose id is bound at placeholder 1.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetBookmarkedStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE headline SET isBookmarked = 1 WHERE id = ?"
}
