/*
 * Concrete database behind LocalDatabase: it creates, validates and clears the five tables and
 * supplies the DAO instances. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks run
 * as SQLite opens the file: createAllTables on a fresh file, onValidateSchema to compare each
 * table with its expected layout, then onOpen, which stores the connection and starts invalidation
 * tracking. Registered RoomDatabase.Callback listeners are forwarded on create, open and
 * destructive migration. createInvalidationTracker names the same five tables so query observers
 * learn of writes. Each DAO is built lazily on first request, with this database as its owner.
 */
package com.brarovik.jetspacer.common.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.brarovik.jetspacer.common.data.local.data.dao.APODDao
import com.brarovik.jetspacer.common.data.local.data.dao.APODDao_Impl
import com.brarovik.jetspacer.common.data.local.data.dao.RoverDAO
import com.brarovik.jetspacer.common.data.local.data.dao.RoverDAO_Impl
import com.brarovik.jetspacer.common.data.local.data.dao.headline.TopHeadlineCacheDao
import com.brarovik.jetspacer.common.data.local.data.dao.headline.TopHeadlineCacheDao_Impl
import com.brarovik.jetspacer.common.data.local.data.dao.headline.TopHeadlinesDao
import com.brarovik.jetspacer.common.data.local.data.dao.headline.TopHeadlinesDao_Impl
import java.util.Collections

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class LocalDatabase_Impl : LocalDatabase() {
  /**
   * Each DAO is created on first access through its getter below and then reused. The default lazy
   * mode is synchronized, so concurrent first calls still share one instance, and each DAO
   * receives this database to run its queries.
   */
  private val _topHeadlinesDao: Lazy<TopHeadlinesDao> = lazy {
    TopHeadlinesDao_Impl(this)
  }

  private val _topHeadlineCacheDao: Lazy<TopHeadlineCacheDao> = lazy {
    TopHeadlineCacheDao_Impl(this)
  }

  private val _aPODDao: Lazy<APODDao> = lazy {
    APODDao_Impl(this)
  }

  private val _roverDao: Lazy<RoverDAO> = lazy {
    RoverDAO_Impl(this)
  }

  /**
   * RoomDatabase calls this with the builder's configuration. The returned helper owns the actual
   * SQLite file, and the delegate below supplies every schema-level step.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate is built for version 1, matching the @Database version. The two strings passed
    // after it are the identity hash, identical to the one written into room_master_table, and the
    // legacy hash; RoomOpenHelper compares both with the stored value when an existing file is
    // opened.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs when the file has no schema yet, and IF NOT EXISTS makes a repeat harmless. Every
      // column is NOT NULL, and every table except TopHeadlinesCache has an autoincrementing
      // integer id.
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Headline` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `author` TEXT NOT NULL, `content` TEXT NOT NULL, `description` TEXT NOT NULL, `publishedAt` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `isBookmarked` INTEGER NOT NULL, `page` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `APOD` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `copyright` TEXT NOT NULL, `date` TEXT NOT NULL, `explanation` TEXT NOT NULL, `hdUrl` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `isCurrentAPOD` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL)")
        // RoverImage declares id after its data columns. Column order does not affect validation,
        // which matches columns by name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoverImage` (`cameraFullName` TEXT NOT NULL, `cameraAbbreviation` TEXT NOT NULL, `earthDate` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `roverId` INTEGER NOT NULL, `roverName` TEXT NOT NULL, `sol` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isBookmarked` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Rover` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cameras` TEXT NOT NULL, `landingDate` TEXT NOT NULL, `launchDate` TEXT NOT NULL, `maxDate` TEXT NOT NULL, `maxSol` INTEGER NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `totalImages` INTEGER NOT NULL)")
        // isEndReached is itself the primary key, so the table can hold at most one row per
        // distinct value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TopHeadlinesCache` (`isEndReached` INTEGER NOT NULL, PRIMARY KEY(`isEndReached`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the schema identity hash in a single fixed-id row. INSERT OR REPLACE overwrites
        // that row rather than adding a second one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93142b7b29efd1d9220ee83a3ab4a080')")
      }

      // Drops all five tables along with their rows, then notifies each registered callback
      // through onDestructiveMigration. IF EXISTS lets this run even when some tables are absent.
      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `Headline`")
        connection.execSQL("DROP TABLE IF EXISTS `APOD`")
        connection.execSQL("DROP TABLE IF EXISTS `RoverImage`")
        connection.execSQL("DROP TABLE IF EXISTS `Rover`")
        connection.execSQL("DROP TABLE IF EXISTS `TopHeadlinesCache`")
        // mCallbacks is nullable, so it is checked before iterating. This holds for all three
        // forwarding methods.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            with(_callback) {
              onDestructiveMigration(connection)
            }
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file. It only forwards the event
      // to the registered callbacks.
      public override fun onCreate(connection: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            with(_callback) {
              onCreate(connection)
            }
          }
        }
      }

      public override fun onOpen(connection: SupportSQLiteDatabase) {
        // The connection is stored before the invalidation tracker is initialized and before
        // callbacks run. Code reached from those steps can therefore already use the database.
        mDatabase = connection
        internalInitInvalidationTracker(connection)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            with(_callback) {
              onOpen(connection)
            }
          }
        }
      }

      // Before migrations are applied, DBUtil drops any full-text-search sync triggers in the
      // file. The invalidation tracker below registers no FTS shadow tables for these five tables.
      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
      }

      // For each table in turn, builds the expected TableInfo, reads the live one with
      // TableInfo.read and compares the two. The first mismatch returns a failed result whose
      // message prints both, so later tables are not checked. Column arguments are name, SQL type,
      // not-null flag, primary-key position (1 for the key, 0 otherwise) and default value.
      public override fun onValidateSchema(connection: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsHeadline: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHeadline.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHeadline.put("author", TableInfo.Column("author", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHeadline.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHeadline.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHeadline.put("publishedAt", TableInfo.Column("publishedAt", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHeadline.put("sourceName", TableInfo.Column("sourceName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHeadline.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHeadline.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHeadline.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHeadline.put("isBookmarked", TableInfo.Column("isBookmarked", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHeadline.put("page", TableInfo.Column("page", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected, so a file table that has either one fails the
        // comparison.
        val _foreignKeysHeadline: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHeadline: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHeadline: TableInfo = TableInfo("Headline", _columnsHeadline, _foreignKeysHeadline,
            _indicesHeadline)
        val _existingHeadline: TableInfo? = TableInfo.read(connection, "Headline")
        // For example, a file whose Headline.page column allows NULL differs in the not-null flag.
        // Validation fails here, before APOD is read.
        if (!_infoHeadline.equals(_existingHeadline)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |Headline(com.brarovik.jetspacer.common.data.local.domain.model.Headline).
              | Expected:
              |${_infoHeadline}
              | Found:
              |${_existingHeadline}
              """.trimMargin())
        }
        // APOD is checked next with its ten columns, including the two NOT NULL integer flags
        // isCurrentAPOD and isBookmarked.
        val _columnsAPOD: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAPOD.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAPOD.put("copyright", TableInfo.Column("copyright", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAPOD.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAPOD.put("explanation", TableInfo.Column("explanation", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAPOD.put("hdUrl", TableInfo.Column("hdUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAPOD.put("mediaType", TableInfo.Column("mediaType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAPOD.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAPOD.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAPOD.put("isCurrentAPOD", TableInfo.Column("isCurrentAPOD", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAPOD.put("isBookmarked", TableInfo.Column("isBookmarked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAPOD: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAPOD: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAPOD: TableInfo = TableInfo("APOD", _columnsAPOD, _foreignKeysAPOD, _indicesAPOD)
        val _existingAPOD: TableInfo? = TableInfo.read(connection, "APOD")
        if (!_infoAPOD.equals(_existingAPOD)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |APOD(com.brarovik.jetspacer.common.data.local.domain.model.APOD).
              | Expected:
              |${_infoAPOD}
              | Found:
              |${_existingAPOD}
              """.trimMargin())
        }
        // RoverImage's id is put last in the map but still carries primary-key position 1. Map
        // equality ignores insertion order.
        val _columnsRoverImage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoverImage.put("cameraFullName", TableInfo.Column("cameraFullName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoverImage.put("cameraAbbreviation", TableInfo.Column("cameraAbbreviation", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoverImage.put("earthDate", TableInfo.Column("earthDate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoverImage.put("imgUrl", TableInfo.Column("imgUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoverImage.put("roverId", TableInfo.Column("roverId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoverImage.put("roverName", TableInfo.Column("roverName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoverImage.put("sol", TableInfo.Column("sol", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoverImage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoverImage.put("isBookmarked", TableInfo.Column("isBookmarked", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoverImage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoverImage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoverImage: TableInfo = TableInfo("RoverImage", _columnsRoverImage,
            _foreignKeysRoverImage, _indicesRoverImage)
        val _existingRoverImage: TableInfo? = TableInfo.read(connection, "RoverImage")
        if (!_infoRoverImage.equals(_existingRoverImage)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |RoverImage(com.brarovik.jetspacer.common.data.local.domain.model.rover.RoverImage).
              | Expected:
              |${_infoRoverImage}
              | Found:
              |${_existingRoverImage}
              """.trimMargin())
        }
        // Rover must match with id as its only primary key. roverId in RoverImage is not declared
        // as a foreign key to it, so no link between the two tables is verified.
        val _columnsRover: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRover.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRover.put("cameras", TableInfo.Column("cameras", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRover.put("landingDate", TableInfo.Column("landingDate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRover.put("launchDate", TableInfo.Column("launchDate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRover.put("maxDate", TableInfo.Column("maxDate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRover.put("maxSol", TableInfo.Column("maxSol", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRover.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRover.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRover.put("totalImages", TableInfo.Column("totalImages", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRover: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRover: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRover: TableInfo = TableInfo("Rover", _columnsRover, _foreignKeysRover,
            _indicesRover)
        val _existingRover: TableInfo? = TableInfo.read(connection, "Rover")
        if (!_infoRover.equals(_existingRover)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |Rover(com.brarovik.jetspacer.common.data.local.domain.model.rover.Rover).
              | Expected:
              |${_infoRover}
              | Found:
              |${_existingRover}
              """.trimMargin())
        }
        val _columnsTopHeadlinesCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The only column is also the primary key at position 1, matching the PRIMARY KEY clause
        // in createAllTables.
        _columnsTopHeadlinesCache.put("isEndReached", TableInfo.Column("isEndReached", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTopHeadlinesCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTopHeadlinesCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTopHeadlinesCache: TableInfo = TableInfo("TopHeadlinesCache",
            _columnsTopHeadlinesCache, _foreignKeysTopHeadlinesCache, _indicesTopHeadlinesCache)
        val _existingTopHeadlinesCache: TableInfo? = TableInfo.read(connection, "TopHeadlinesCache")
        if (!_infoTopHeadlinesCache.equals(_existingTopHeadlinesCache)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |TopHeadlinesCache(com.brarovik.jetspacer.common.data.local.domain.model.cache.TopHeadlinesCache).
              | Expected:
              |${_infoTopHeadlinesCache}
              | Found:
              |${_existingTopHeadlinesCache}
              """.trimMargin())
        }
        // Reached only after all five tables matched, so no message is needed.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "93142b7b29efd1d9220ee83a3ab4a080", "25bba7a3c4e11280b9bf995dab19b5fd")
    // The SQLite configuration takes its file name from the Room configuration; a null name gives
    // an in-memory database. The helper factory, also taken from the configuration, decides which
    // SQLite implementation opens the file.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists all five tables so observers of them are notified after writes. Both maps are empty
   * because there are no FTS shadow tables and no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Headline", "APOD",
        "RoverImage", "Rover", "TopHeadlinesCache")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries, because
    // the deletes and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All five deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the others back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Headline`")
      _db.execSQL("DELETE FROM `APOD`")
      _db.execSQL("DELETE FROM `RoverImage`")
      _db.execSQL("DELETE FROM `Rover`")
      _db.execSQL("DELETE FROM `TopHeadlinesCache`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction sits in finally, so the transaction is closed on every path. The checkpoint
      // then flushes the write-ahead log, and VACUUM reclaims freed pages only when no outer
      // transaction is still open, because SQLite rejects VACUUM inside a transaction.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO is listed with an empty list, meaning none of them needs a type converter supplied
   * through the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = mutableMapOf()
    _typeConvertersMap.put(TopHeadlinesDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(TopHeadlineCacheDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(APODDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(RoverDAO::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so Room applies no automatic migrations to this database.
   */
  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter returns the lazily created DAO, so repeated calls hand back the same instance.
   */
  public override fun topHeadlinesDao(): TopHeadlinesDao = _topHeadlinesDao.value

  public override fun topHeadlineCacheDao(): TopHeadlineCacheDao = _topHeadlineCacheDao.value

  public override fun apodDao(): APODDao = _aPODDao.value

  public override fun roverDao(): RoverDAO = _roverDao.value
}
