/*
 * Marks one headline as bookmarked by running the DAO's shared update with the given id inside a
 * transaction. The statement goes back to the DAO in the outer finally whether or not the update
 * succeeds, and an unknown id changes no rows.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetBookmarkedCallable(
    private val dao: TopHeadlinesDao_Impl,
    private val headlineId: Long,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setBookmarkedStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, headlineId)
        try {
            dao.database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            dao.setBookmarkedStatement.release(_stmt)
        }
    }
}
