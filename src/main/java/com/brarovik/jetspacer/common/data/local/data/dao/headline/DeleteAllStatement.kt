/*
 * Supplies the SQL for the shared statement that deletes every row of the headline table.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteAllStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM headline"
}
