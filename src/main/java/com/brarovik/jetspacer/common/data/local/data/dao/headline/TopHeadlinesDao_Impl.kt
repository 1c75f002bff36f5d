/*
 * Implements TopHeadlinesDao on a RoomDatabase by handing each operation to CoroutinesRoom. Writes
 * run as callables with inTransaction set to true; each one acquires a shared statement from the
 * fields, binds it and hands it back. One-shot reads acquire a fresh RoomSQLiteQuery and pass a
 * CancellationSignal. observeAll and observePage wrap a callable in a Flow that reruns on changes
 * to the headline table. The fields are public so the callables in this package can reach the
 * database and the statements.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.brarovik.jetspacer.common.data.local.domain.model.Headline
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("ktlint:standard:function-naming", "ktlint:standard:max-line-length", "KotlinRedundantDiagnosticSuppress")
class TopHeadlinesDao_Impl(
    val database: RoomDatabase,
) : TopHeadlinesDao {
    /**
     * The adapter and the four shared statements are built once per DAO and reused by every call
     * below.
     */
    val insertionAdapterOfHeadline: EntityInsertionAdapter<Headline> = HeadlineInsertionAdapter(database)
    val setBookmarkedStatement: SharedSQLiteStatement = SetBookmarkedStatement(database)
    val removeBookmarkedStatement: SharedSQLiteStatement = RemoveBookmarkedStatement(database)
    val deleteAllStatement: SharedSQLiteStatement = DeleteAllStatement(database)
    /**
     * Declared inline rather than as its own class; deleteById acquires it and binds the id at
     * placeholder 1.
     */
    val deleteByIdStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM headline WHERE id = ?"
    }

    /**
     * true sends the callable to the database's transaction dispatcher; the callable begins and
     * ends the transaction itself.
     */
    override suspend fun insertAll(headlines: ArrayList<Headline>): Unit = CoroutinesRoom.execute(database, true, InsertAllCallable(this, headlines))

    override suspend fun setBookmarked(headlineId: Long): Unit = CoroutinesRoom.execute(database, true, SetBookmarkedCallable(this, headlineId))

    override suspend fun removeBookmarked(headlineId: Long): Unit = CoroutinesRoom.execute(database, true, RemoveBookmarkedCallable(this, headlineId))

    override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true, DeleteAllCallable(this))

    override fun observeAll(): Flow<List<Headline>> {
        // No arguments are bound; the query stays acquired for the Flow's lifetime and is not
        // released here.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM headline WHERE isBookmarked = 1", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("headline"), ObserveAllCallable(this, _statement))
    }

    override suspend fun getPage(page: Int): Boolean? {
        // EXISTS yields exactly one row, so getPage(5) with no page-5 rows gives false rather than
        // null.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM headline WHERE page = ?)", 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, page.toLong())
        // The same signal goes to execute and to the callable, so cancelling the coroutine can
        // stop the running query.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, GetPageCallable(this, _statement, _cancellationSignal))
    }

    override fun observePage(page: Int): Flow<List<Headline>> {
        // BETWEEN is inclusive: observePage(2) emits every row with page 0, 1 or 2, and a negative
        // page matches no rows.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM headline WHERE page BETWEEN 0 AND ?", 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, page.toLong())
        return CoroutinesRoom.createFlow(database, false, arrayOf("headline"), ObservePageCallable(this, _statement))
    }

    override suspend fun getCount(): List<Headline> {
        // Reads every row of the table into a list through GetCountCallable; an empty table gives
        // an empty list.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM headline", 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, GetCountCallable(this, _statement, _cancellationSignal))
    }

    override suspend fun getById(id: Long): Headline? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM headline WHERE id=?", 1)
        _statement.bindLong(1, id)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // The list reader releases the query; the id is the primary key, so it holds one row at most.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, GetCountCallable(this, _statement, _cancellationSignal)).firstOrNull()
    }

    override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(database, true, Callable {
        // Follows the same steps as the other writes: bind the id, run between beginTransaction
        // and endTransaction, and hand the statement back in the outer finally; an id with no row
        // deletes nothing.
        val _stmt: SupportSQLiteStatement = deleteByIdStatement.acquire()
        _stmt.bindLong(1, id)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteByIdStatement.release(_stmt)
        }
    })
}
