/*
 * Reads every row of a bound RoomSQLiteQuery into a list of Headline objects, for getCount and
 * getById in TopHeadlinesDao_Impl. The DAO acquires and binds the query and makes a
 * CancellationSignal, then CoroutinesRoom.execute runs call() once. Column positions are found by
 * name before the rows are read, and each row is then read field by field into a Headline. The
 * cursor and the query are both given back in the finally block, so each instance serves a single
 * run.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.brarovik.jetspacer.common.data.local.domain.model.Headline
import java.util.concurrent.Callable

/**
 * Owns the query it is given, because call() releases it; the signal is the same one the DAO
 * passed to CoroutinesRoom.execute.
 */
internal class GetCountCallable(
    private val dao: TopHeadlinesDao_Impl,
    private val query: RoomSQLiteQuery,
    private val cancellationSignal: CancellationSignal?,
) : Callable<List<Headline>> {
    override fun call(): List<Headline> {
        // The signal is passed on so that cancelling the calling coroutine can stop this query
        // while it runs.
        val _cursor: Cursor = DBUtil.query(dao.database, query, false, cancellationSignal)
        try {
            // Indices are looked up by name once, before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if the query leaves a column out, so a narrower SELECT
            // fails here rather than mid-row.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfAuthor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "author")
            val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content")
            val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfPublishedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt")
            val _cursorIndexOfSourceName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName")
            val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfImageUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")
            val _cursorIndexOfIsBookmarked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked")
            val _cursorIndexOfPage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "page")
            // The list is sized to the row count, so 20 rows allocate 20 slots up front; no rows
            // gives an empty list, not null.
            val _result: MutableList<Headline> = ArrayList<Headline>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Headline
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                // Each text column is checked for SQL NULL and held as a nullable String; the !!
                // in the constructor below then throws NullPointerException for a NULL in any of
                // the eight text columns, which ends the whole read.
                val _tmpAuthor: String?
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor)
                }
                val _tmpContent: String?
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpPublishedAt: String?
                if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
                    _tmpPublishedAt = null
                } else {
                    _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt)
                }
                val _tmpSourceName: String?
                if (_cursor.isNull(_cursorIndexOfSourceName)) {
                    _tmpSourceName = null
                } else {
                    _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName)
                }
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                val _tmpImageUrl: String?
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                }
                val _tmpIsBookmarked: Boolean
                val _tmp: Int
                // isBookmarked is stored as an integer: 0 reads as false and any other value as
                // true, so 1 and 2 both give true.
                _tmp = _cursor.getInt(_cursorIndexOfIsBookmarked)
                _tmpIsBookmarked = _tmp != 0
                val _tmpPage: Int
                _tmpPage = _cursor.getInt(_cursorIndexOfPage)
                // Named arguments tie each column value to its field, so the order of Headline's
                // parameters does not matter here.
                _item =
                    Headline(
                        id = _tmpId,
                        author = _tmpAuthor!!,
                        content = _tmpContent!!,
                        description = _tmpDescription!!,
                        publishedAt = _tmpPublishedAt!!,
                        sourceName = _tmpSourceName!!,
                        title = _tmpTitle!!,
                        url = _tmpUrl!!,
                        imageUrl = _tmpImageUrl!!,
                        isBookmarked = _tmpIsBookmarked,
                        page = _tmpPage,
                    )
                _result.add(_item)
            }
            // The finally block still runs after this return, so the list reaches the caller with
            // the cursor already closed; it holds plain values and stays usable.
            return _result
        } finally {
            // The cursor is closed before the query is released, on success and on any exception
            // from the reads above.
            _cursor.close()
            // Each getCount call builds its own query, so query.release() is called here once reading is
            // done, on every exit.
            query.release()
        }
    }
}
