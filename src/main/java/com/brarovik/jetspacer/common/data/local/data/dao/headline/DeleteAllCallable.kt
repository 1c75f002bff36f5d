/*
 * Empties the headline table through the DAO's shared delete statement inside a transaction. The
 * statement is handed back in the outer finally, even when the delete or the commit throws, and an
 * already empty table simply deletes nothing.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteAllCallable(
    private val dao: TopHeadlinesDao_Impl,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.deleteAllStatement.acquire()
        try {
            dao.database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            dao.deleteAllStatement.release(_stmt)
        }
    }
}
