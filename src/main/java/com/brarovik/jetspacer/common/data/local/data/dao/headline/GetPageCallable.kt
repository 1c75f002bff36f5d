/*
 * Answers whether any headline row has the page bound into the query by getPage. The EXISTS query
 * yields one row holding 0 or 1, so page 4 with stored rows gives 1, read as true, and page 9 with
 * none gives false; a NULL cell or no row at all gives null. Both the cursor and the query are
 * given back after the single run.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class GetPageCallable(
    private val dao: TopHeadlinesDao_Impl,
    private val query: RoomSQLiteQuery,
    private val cancellationSignal: CancellationSignal?,
) : Callable<Boolean?> {
    override fun call(): Boolean? {
        val _cursor: Cursor = DBUtil.query(dao.database, query, false, cancellationSignal)
        try {
            val _result: Boolean?
            if (_cursor.moveToFirst()) {
                val _tmp: Int?
                if (_cursor.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(0)
                }
                _result = _tmp?.let { it != 0 }
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            query.release()
        }
    }
}
