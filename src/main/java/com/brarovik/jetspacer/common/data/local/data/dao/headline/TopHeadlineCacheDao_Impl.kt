/*
 * Runs the cache flag DAO against a RoomDatabase. The constructor builds one reusable insert
 * adapter and one shared update statement. Each suspend method passes a Callable to
 * CoroutinesRoom.execute: writes run inside an explicit transaction, and reads run through a
 * cursor that can be cancelled. Booleans are stored as 1 or 0 and read back with nonzero meaning
 * true. Both reads turn an empty cursor or a NULL column into null.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.brarovik.jetspacer.common.data.local.domain.model.cache.TopHeadlinesCache
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_OPEN_IN_INTERFACE")
public class TopHeadlineCacheDao_Impl(
  __db: RoomDatabase,
) : TopHeadlineCacheDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTopHeadlinesCache: EntityInsertionAdapter<TopHeadlinesCache>

  /**
   * One compiled UPDATE reused across calls; every acquire must be matched by a release so that
   * later calls can use it again.
   */
  private val __updateAdapterOfbooleanAsInt: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertAdapterOfTopHeadlinesCache = object : EntityInsertionAdapter<TopHeadlinesCache>(__db) {
      // With OR ABORT, a constraint clash makes the insert throw instead of replacing the existing
      // row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `TopHeadlinesCache` (`isEndReached`) VALUES (?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TopHeadlinesCache) {
        // SQLite has no boolean type, so true is bound as 1 and false as 0.
        val _tmp: Int = if (entity.isEndReached) 1 else 0
        statement.bindLong(1, _tmp.toLong())
      }
    }
    this.__updateAdapterOfbooleanAsInt = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "UPDATE topheadlinescache SET isEndReached = ?"
    }
  }

  /**
   * The true flag marks this call as a transaction, and the body also opens one explicitly;
   * endTransaction in finally rolls back if insert throws before setTransactionSuccessful.
   */
  public override suspend fun insertCache(cacheEntity: TopHeadlinesCache): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfTopHeadlinesCache.insert(cacheEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getIsEndReached(): Boolean? {
    val _sql: String = "SELECT isEndReached FROM topheadlinescache LIMIT 1"
    // No bind arguments. The query object comes from a pool and is released in the finally block
    // below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Lets coroutine cancellation abort a query that is still running.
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
            // Any nonzero value reads as true: 1 gives true, 0 gives false, and NULL gives null.
            _result = _tmp?.let { it != 0 }
          } else {
            // No row means the table is empty, which is reported as null rather than false.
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
   * The UPDATE has no WHERE clause, so it changes every row, and an empty table is left unchanged.
   */
  public override suspend fun updateIsEndReached(isEndReached: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __updateAdapterOfbooleanAsInt.acquire()
      val _tmp: Int = if (isEndReached) 1 else 0
      _stmt.bindLong(1, _tmp.toLong())
      // The outer finally returns the statement to the shared adapter even if beginTransaction
      // throws.
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __updateAdapterOfbooleanAsInt.release(_stmt)
      }
    }
  })

  /**
   * Cursor handling matches getIsEndReached, but EXISTS always returns one non-null 0 or 1, so
   * this path never yields null.
   */
  public override suspend fun hasCache(): Boolean? {
    val _sql: String = "SELECT EXISTS(SELECT isEndReached FROM topheadlinescache)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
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
}
