package com.brarovik.jetspacer.common.data.local.data.dao.headline

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("ClassName", "ktlint:standard:class-naming")
internal class DeleteAllCallable(
    private val dao: TopHeadlinesDao_Impl,
) : Callable<Unit> {
    override fun call() {
        // The delete has no placeholders, so the statement runs without anything bound.
        val _stmt: SupportSQLiteStatement = this@DeleteAllCallable.dao.deleteAllStatement.a()
        try {
            this@DeleteAllCallable.dao.database.b()
            try {
                _stmt.z()
                // Reached only when the delete itself did not throw.
                this@DeleteAllCallable.dao.database.n()
            } finally {
                this@DeleteAllCallable.dao.database.f()
            }
        } finally {
            // Hands the shared statement back even when the delete fails.
            this@DeleteAllCallable.dao.deleteAllStatement.release(_stmt)
        }
    }
}
