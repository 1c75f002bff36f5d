/*
 * Implements the APOD data-access contract over a RoomDatabase by binding SQL statements by hand
 * and mapping cursor rows back into APOD objects. Writes go through CoroutinesRoom.execute with
 * the transaction flag set and wrap each statement in begin, setTransactionSuccessful and end, so
 * a thrown error rolls the change back. The insert adapter and the delete statement are built once
 * in init and reused by later calls. The existence query acquires and releases its own statement
 * on every call. The bookmarked-rows Flow re-runs its query whenever Room reports that the apod
 * table changed.
 */
package com.brarovik.jetspacer.common.data.local.data.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.brarovik.jetspacer.common.data.local.domain.model.APOD
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
public class APODDao_Impl(
  __db: RoomDatabase,
) : APODDao {
  private val __db: RoomDatabase

  /**
   * Caches the INSERT text and binds an APOD's ten fields to it; created once and shared by every
   * insert call.
   */
  private val __insertionAdapterOfAPOD: EntityInsertionAdapter<APOD>

  /**
   * Pooled DELETE statement: each delete acquires it, binds the date and must release it
   * afterwards.
   */
  private val __preparedStmtOfDeleteByDate: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfAPOD = object : EntityInsertionAdapter<APOD>(__db) {
      // nullif(?, 0) writes an id of 0 as NULL and any other id unchanged, e.g. id 0 → NULL, id 42
      // → 42. OR ABORT makes a constraint conflict throw and back out this statement.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `APOD` (`id`,`copyright`,`date`,`explanation`,`hdUrl`,`mediaType`,`title`,`url`,`isCurrentAPOD`,`isBookmarked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery, so reordering one side
      // without the other stores fields in the wrong columns. Each nullable string binds NULL when
      // absent.
      protected override fun bind(statement: SupportSQLiteStatement, value: APOD) {
        statement.bindLong(1, value.id)
        if (value.copyright == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.copyright)
        }
        if (value.date == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.date)
        }
        if (value.explanation == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.explanation)
        }
        if (value.hdUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.hdUrl)
        }
        if (value.mediaType == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.mediaType)
        }
        if (value.title == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.title)
        }
        if (value.url == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.url)
        }
        // Booleans are stored as 1 or 0, e.g. isCurrentAPOD true → 1; the reader turns any
        // non-zero value back into true.
        val _tmp: Int = if (value.isCurrentAPOD) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (value.isBookmarked) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
      }
    }
    this.__preparedStmtOfDeleteByDate = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM apod WHERE date = ?"
    }
  }

  /**
   * If the adapter throws, for example on an ABORT conflict, setTransactionSuccessful is skipped
   * and endTransaction rolls the insert back.
   */
  public override suspend fun insert(apod: APOD): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfAPOD.insert(apod)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Binds the date into the shared statement before opening the transaction, then deletes every
   * row with that date. The outer finally returns the statement to Room even when the delete
   * throws.
   */
  public override suspend fun deleteByDate(date: String?): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByDate.acquire()
      // A null date binds SQL NULL, and date = NULL matches no row, so nothing is deleted.
      if (date == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, date)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByDate.release(_stmt)
      }
    }
  })

  /**
   * Acquires a fresh query object per call and releases it after the cursor closes, so each call
   * owns its bound argument.
   */
  public override suspend fun existsByDate(date: String?): Boolean? {
    val _sql: String = "SELECT COUNT(*) > 0 FROM apod WHERE date = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // With a null date the WHERE clause matches nothing, so COUNT(*) is 0 and the method returns
    // false rather than null.
    if (date == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, date)
    }
    // Passed to both execute and query, so cancelling the calling coroutine can stop the running
    // query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, _cancellationSignal)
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Builds a Flow that runs the query when collected and again whenever Room invalidates the apod
   * table, emitting a new list each time; the same statement object is reused across these runs.
   */
  public override fun getBookmarkedAPODs(): Flow<List<APOD>> {
    val _sql: String = "SELECT * FROM apod WHERE isBookmarked = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("apod"), object : Callable<List<APOD>> {
      public override fun call(): List<APOD> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name on each run, so the column order of SELECT *
          // does not matter; a missing column throws.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCopyright: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright")
          val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfExplanation: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation")
          val _cursorIndexOfHdUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "hdUrl")
          val _cursorIndexOfMediaType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType")
          val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfIsCurrentAPOD: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "isCurrentAPOD")
          val _cursorIndexOfIsBookmarked: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "isBookmarked")
          val _result: MutableList<APOD> = ArrayList<APOD>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: APOD
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCopyright: String?
            if (_cursor.isNull(_cursorIndexOfCopyright)) {
              _tmpCopyright = null
            } else {
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright)
            }
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpExplanation: String?
            if (_cursor.isNull(_cursorIndexOfExplanation)) {
              _tmpExplanation = null
            } else {
              _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation)
            }
            val _tmpHdUrl: String?
            if (_cursor.isNull(_cursorIndexOfHdUrl)) {
              _tmpHdUrl = null
            } else {
              _tmpHdUrl = _cursor.getString(_cursorIndexOfHdUrl)
            }
            val _tmpMediaType: String?
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType)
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
            val _tmpIsCurrentAPOD: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrentAPOD)
            _tmpIsCurrentAPOD = _tmp != 0
            val _tmpIsBookmarked: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked)
            _tmpIsBookmarked = _tmp_1 != 0
            // Each !! throws NullPointerException if a bookmarked row holds NULL in that column,
            // which fails that run of the Flow.
            _item = APOD(_tmpId,_tmpCopyright!!,_tmpDate!!,_tmpExplanation!!,_tmpHdUrl!!,_tmpMediaType!!,_tmpTitle!!,_tmpUrl!!,_tmpIsCurrentAPOD,_tmpIsBookmarked)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when this callable is finalized, because the Flow may
      // re-run the query at any time while the callable is still referenced.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
