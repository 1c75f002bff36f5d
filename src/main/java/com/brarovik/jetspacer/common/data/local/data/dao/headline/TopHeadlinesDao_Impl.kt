package com.brarovik.jetspacer.common.data.local.data.dao.headline

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.brarovik.jetspacer.common.data.local.domain.model.Headline
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:function-naming", "ktlint:standard:max-line-length", "KotlinRedundantDiagnosticSuppress")
class TopHeadlinesDao_Impl(
    val `database`: RoomDatabase,
) : TopHeadlinesDao {
    /**
     * The adapter and the three shared statements are built once per DAO and reused by every call
     * below.
     */
    val insertionAdapterOfHeadline: EntityInsertionAdapter<Headline> = HeadlineInsertionAdapter(database)
    val setBookmarkedStatement: SharedSQLiteStatement = SetBookmarkedStatement(database)
    val removeBookmarkedStatement: SharedSQLiteStatement = RemoveBookmarkedStatement(database)
    val deleteAllStatement: SharedSQLiteStatement = DeleteAllStatement(database)

    /**
     * Each write runs through a callable that reaches back into this DAO for the database and the
     * shared statements.
     */
    override suspend fun insertAll(headlines: ArrayList<Headline>): Unit = CoroutinesRoom.c(database, InsertAllCallable(this, headlines))

    override suspend fun setBookmarked(headlineId: Long): Unit = CoroutinesRoom.c(database, SetBookmarkedCallable(this, headlineId))

    override suspend fun removeBookmarked(headlineId: Long): Unit = CoroutinesRoom.c(database, RemoveBookmarkedCallable(this, headlineId))

    override suspend fun deleteAll(): Unit = CoroutinesRoom.c(database, DeleteAllCallable(this))

    override fun observeAll(): Flow<List<Headline>> {
        // The query has no placeholders, so nothing is bound before it runs.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.m(0, "SELECT * FROM headline WHERE isBookmarked = 1")
        return CoroutinesRoom.a(database, arrayOf("headline"), ObserveAllCallable(this, _statement))
    }

    override suspend fun getPage(page: Int): Boolean? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.m(1, "SELECT EXISTS(SELECT 1 FROM headline WHERE page = ?)")
        // SQLite parameter indices start at 1, so the single page argument goes to index 1.
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, page.toLong())
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.b(database, _cancellationSignal, GetPageCallable(this, _statement))
    }

    override fun observePage(page: Int): Flow<List<Headline>> {
        // BETWEEN is inclusive at both ends: page = 2 returns rows on pages 0, 1 and 2, and a
        // negative page returns none.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.m(1, "SELECT * FROM headline WHERE page BETWEEN 0 AND ?")
        var _argIndex: Int = 1
        // The page is bound once here, so every later run of this flow uses the same value.
        _statement.bindLong(_argIndex, page.toLong())
        return CoroutinesRoom.a(database, arrayOf("headline"), ObservePageCallable(this, _statement))
    }

    override suspend fun getCount(): List<Headline> {
        // No WHERE clause, so the whole table is loaded into memory on each call.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.m(0, "SELECT * FROM headline")
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.b(database, _cancellationSignal, GetCountCallable(this, _statement))
    }
}
