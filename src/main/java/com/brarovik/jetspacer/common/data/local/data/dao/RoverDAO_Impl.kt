/*
 * Backs the rover-image data access with hand-written Room statements keyed on the image URL. The
 * insertion adapter and the delete statement are created once in the constructor and shared by
 * later calls. The existence check builds its own query each time and frees it when done. Both
 * write methods run through CoroutinesRoom.execute inside a transaction. getBookmarkedImages
 * returns a Flow that reloads bookmarked rows each time the roverimage table is invalidated.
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
import com.brarovik.jetspacer.common.data.local.domain.model.rover.RoverImage
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
public class RoverDAO_Impl(
  __db: RoomDatabase,
) : RoverDAO {
  private val __db: RoomDatabase

  /**
   * Caches the INSERT for RoverImage and binds its nine fields; the column list puts id eighth, so
   * placeholder 8 carries the id.
   */
  private val __insertionAdapterOfRoverImage: EntityInsertionAdapter<RoverImage>

  /**
   * Pooled DELETE keyed on imgUrl; acquire and release must be paired around each use.
   */
  private val __preparedStmtOfDeleteByImgUrl: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfRoverImage = object : EntityInsertionAdapter<RoverImage>(__db) {
      // Only the id placeholder is wrapped in nullif, so id 0 is written as NULL, while other ids,
      // e.g. 15, are written unchanged.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `RoverImage` (`cameraFullName`,`cameraAbbreviation`,`earthDate`,`imgUrl`,`roverId`,`roverName`,`sol`,`id`,`isBookmarked`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)"

      // Each binding index must match the column position in the INSERT text, from cameraFullName
      // at 1 through isBookmarked at 9.
      protected override fun bind(statement: SupportSQLiteStatement, value: RoverImage) {
        if (value.cameraFullName == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, value.cameraFullName)
        }
        if (value.cameraAbbreviation == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.cameraAbbreviation)
        }
        if (value.earthDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.earthDate)
        }
        if (value.imgUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.imgUrl)
        }
        // roverId and id are non-null Longs and bind directly; sol is an Int widened to Long, e.g.
        // 1000 → 1000L.
        statement.bindLong(5, value.roverId)
        if (value.roverName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.roverName)
        }
        statement.bindLong(7, value.sol.toLong())
        statement.bindLong(8, value.id)
        // isBookmarked is stored as 1 or 0, which is the value the bookmarked query's isBookmarked
        // = 1 filter selects on.
        val _tmp: Int = if (value.isBookmarked) 1 else 0
        statement.bindLong(9, _tmp.toLong())
      }
    }
    this.__preparedStmtOfDeleteByImgUrl = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM roverimage WHERE imgUrl = ?"
    }
  }

  /**
   * Inserts within a write transaction; a thrown conflict skips setTransactionSuccessful, so
   * endTransaction discards the change.
   */
  public override suspend fun insert(roverImage: RoverImage): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfRoverImage.insert(roverImage)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes every row whose imgUrl equals the argument. The statement is bound before the
   * transaction begins and released in the outer finally, whatever happens inside.
   */
  public override suspend fun deleteByImgUrl(imgUrl: String?): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByImgUrl.acquire()
      // A null imgUrl compares as unknown in SQL, so no row is removed.
      if (imgUrl == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, imgUrl)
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
        __preparedStmtOfDeleteByImgUrl.release(_stmt)
      }
    }
  })

  /**
   * Binds imgUrl into a query taken from Room's pool and returns it to the pool in finally once
   * the cursor is closed.
   */
  public override suspend fun existsByImgUrl(imgUrl: String?): Boolean? {
    val _sql: String = "SELECT COUNT(*) > 0 FROM roverimage WHERE imgUrl = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (imgUrl == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, imgUrl)
    }
    // Lets cancellation of the suspending caller stop the SQLite query.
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
   * Returns a Flow observing the roverimage table. Each invalidation re-runs the same acquired
   * statement and emits a fresh list of bookmarked images.
   */
  public override fun getBookmarkedImages(): Flow<List<RoverImage>> {
    val _sql: String = "SELECT * FROM roverimage WHERE isBookmarked = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("roverimage"),
        object : Callable<List<RoverImage>> {
      public override fun call(): List<RoverImage> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Indexes are resolved by column name on each run; a missing column throws instead of
          // reading the wrong field.
          val _cursorIndexOfCameraFullName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraFullName")
          val _cursorIndexOfCameraAbbreviation: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAbbreviation")
          val _cursorIndexOfEarthDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "earthDate")
          val _cursorIndexOfImgUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl")
          val _cursorIndexOfRoverId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roverId")
          val _cursorIndexOfRoverName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roverName")
          val _cursorIndexOfSol: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sol")
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsBookmarked: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "isBookmarked")
          val _result: MutableList<RoverImage> = ArrayList<RoverImage>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RoverImage
            val _tmpCameraFullName: String?
            if (_cursor.isNull(_cursorIndexOfCameraFullName)) {
              _tmpCameraFullName = null
            } else {
              _tmpCameraFullName = _cursor.getString(_cursorIndexOfCameraFullName)
            }
            val _tmpCameraAbbreviation: String?
            if (_cursor.isNull(_cursorIndexOfCameraAbbreviation)) {
              _tmpCameraAbbreviation = null
            } else {
              _tmpCameraAbbreviation = _cursor.getString(_cursorIndexOfCameraAbbreviation)
            }
            val _tmpEarthDate: String?
            if (_cursor.isNull(_cursorIndexOfEarthDate)) {
              _tmpEarthDate = null
            } else {
              _tmpEarthDate = _cursor.getString(_cursorIndexOfEarthDate)
            }
            val _tmpImgUrl: String?
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl)
            }
            val _tmpRoverId: Long
            _tmpRoverId = _cursor.getLong(_cursorIndexOfRoverId)
            val _tmpRoverName: String?
            if (_cursor.isNull(_cursorIndexOfRoverName)) {
              _tmpRoverName = null
            } else {
              _tmpRoverName = _cursor.getString(_cursorIndexOfRoverName)
            }
            val _tmpSol: Int
            // sol is read as Int and id as Long, matching how they were bound.
            _tmpSol = _cursor.getInt(_cursorIndexOfSol)
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpIsBookmarked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsBookmarked)
            _tmpIsBookmarked = _tmp != 0
            // Each !! throws NullPointerException when its column is NULL, ending that emission
            // with an error.
            _item =
                RoverImage(_tmpCameraFullName!!,_tmpCameraAbbreviation!!,_tmpEarthDate!!,_tmpImgUrl!!,_tmpRoverId,_tmpRoverName!!,_tmpSol,_tmpId,_tmpIsBookmarked)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Frees the shared statement only when the callable is garbage collected, since the Flow can
      // run it again on any later table change.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
