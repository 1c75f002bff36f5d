/*
 * Clears the bookmark flag of one headline by id, using the DAO's shared update statement inside a
 * transaction. The id is bound before the transaction starts, and an id with no matching row
 * updates nothing and raises no error.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class RemoveBookmarkedCallable(
    private val dao: TopHeadlinesDao_Impl,
    private val headlineId: Long,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.removeBookmarkedStatement.acquire()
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
            dao.removeBookmarkedStatement.release(_stmt)
        }
    }
}
