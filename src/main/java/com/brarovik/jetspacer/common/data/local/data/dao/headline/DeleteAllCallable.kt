package com.brarovik.jetspacer.common.data.local.data.dao.headline

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("ClassName", "ktlint:standard:class-naming")
internal class DeleteAllCallable(
    private val dao: TopHeadlinesDao_Impl,
) : Callable<Unit> {
    override fun call() {
        // The delete has no placeholders, so the statement runs without anything bound.
        val _stmt: SupportSQLiteStatement = this@DeleteAllCallable.dao.deleteAllStatement.acquire()
        try {
            this@DeleteAllCallable.dao.database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Reached only when the delete itself did not throw.
                this@DeleteAllCallable.dao.database.setTransactionSuccessful()
            } finally {
                this@DeleteAllCallable.dao.database.endTransaction()
            }
        } finally {
            // Hands the shared statement back even when the delete fails.
            this@DeleteAllCallable.dao.deleteAllStatement.release(_stmt)
        }
    }
}
