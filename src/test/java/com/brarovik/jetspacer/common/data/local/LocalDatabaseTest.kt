/*
 * Exercises LocalDatabase's DAOs against a fresh in-memory Room database per test: rows go in
 * through insert calls, come back through queries and flows, and each test pins one rule, such as
 * which flag a flow filters on, how pages are selected, how duplicates abort, and what empty
 * tables answer. runBlocking drives the suspend DAO calls and first() takes one emission from each
 * Flow. The last test uses file databases to show Room rejecting a table of another layout.
 */
package com.brarovik.jetspacer.common.data.local

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.brarovik.jetspacer.common.data.local.domain.model.APOD
import com.brarovik.jetspacer.common.data.local.domain.model.Headline
import com.brarovik.jetspacer.common.data.local.domain.model.cache.TopHeadlinesCache
import com.brarovik.jetspacer.common.data.local.domain.model.rover.RoverImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Rebuilt by open before each test and closed after it, so no rows carry over between tests.
     */
    private lateinit var db: LocalDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    /**
     * Builds rows whose fields depend only on the arguments, so two calls with equal arguments
     * give equal data classes for assertEquals.
     */
    private fun headline(id: Long, page: Int = 0, bookmarked: Boolean = false) =
        Headline(id, "Ann", "Body $id", "Desc", "2024-05-01", "Wire", "Title $id", "https://news.test/$id", "https://news.test/$id.png", bookmarked, page)

    private fun apod(id: Long, date: String, bookmarked: Boolean) =
        APOD(id, "NASA", date, "Explanation", "https://apod.test/$id-hd.jpg", "image", "APOD $id", "https://apod.test/$id.jpg", false, bookmarked)

    private fun roverImage(id: Long, imgUrl: String, bookmarked: Boolean) =
        RoverImage("Front Hazard Avoidance Camera", "FHAZ", "2015-06-03", imgUrl, 5, "Curiosity", 1004, id, bookmarked)

    @Test
    fun headlineStoreKeepsWhatWasInserted() = runBlocking {
        val dao = db.topHeadlinesDao()
        dao.insertAll(arrayListOf(headline(1), headline(2, page = 1)))
        // getCount answers with the stored rows, not a number, and the assertion relies on them
        // coming back in id order.
        assertEquals(listOf(headline(1), headline(2, page = 1)), dao.getCount())
        assertEquals(headline(2, page = 1), dao.getById(2))
        dao.deleteAll()
        assertTrue(dao.getCount().isEmpty())
    }

    @Test
    fun bookmarkFlagsDecideWhatObserveAllEmits() = runBlocking {
        val dao = db.topHeadlinesDao()
        dao.insertAll(arrayListOf(headline(1), headline(2), headline(3, bookmarked = true)))
        dao.setBookmarked(1)
        // observeAll emits only bookmarked rows: row 1 flagged by setBookmarked and row 3 inserted
        // flagged give [1, 3], while row 2 is left out.
        assertEquals(listOf(1L, 3L), dao.observeAll().first().map { it.id })
        dao.removeBookmarked(3)
        // After removeBookmarked(3) only row 1 remains in the flow, now stored with its flag set.
        assertEquals(listOf(headline(1, bookmarked = true)), dao.observeAll().first())
    }

    @Test
    fun pagesExistAndObservePageSpansZeroToN() = runBlocking {
        val dao = db.topHeadlinesDao()
        dao.insertAll(arrayListOf(headline(1, page = 0), headline(2, page = 1), headline(3, page = 2)))
        // getPage answers whether any row carries that page: page 2 exists, page 3 does not.
        assertEquals(true, dao.getPage(2))
        assertEquals(false, dao.getPage(3))
        // observePage(n) covers pages 0 through n, so page 1 yields ids 1 and 2, and a negative n
        // yields nothing.
        assertEquals(listOf(1L, 2L), dao.observePage(1).first().map { it.id })
        assertTrue(dao.observePage(-1).first().isEmpty())
    }

    @Test
    fun duplicateIdAbortsAndWritesNothingOfTheBatch() = runBlocking {
        val dao = db.topHeadlinesDao()
        dao.insertAll(arrayListOf(headline(1)))
        // Inserting row 2 and a second row 1 in one batch throws, and the check below shows row 2
        // was not kept either, so the batch is all or nothing.
        assertThrows(SQLiteConstraintException::class.java) {
            runBlocking { dao.insertAll(arrayListOf(headline(2), headline(1, page = 4))) }
        }
        assertEquals(listOf(headline(1)), dao.getCount())
        db.apodDao().insert(apod(1, "2024-01-01", true))
        assertThrows(SQLiteConstraintException::class.java) {
            runBlocking { db.apodDao().insert(apod(1, "2024-01-02", true)) }
        }
        // The duplicate APOD insert also throws and leaves the first row's date untouched.
        assertEquals(listOf("2024-01-01"), db.apodDao().getBookmarkedAPODs().first().map { it.date })
    }

    @Test
    fun missingRowsAnswerNullOrFalse() = runBlocking {
        assertNull(db.topHeadlinesDao().getById(7))
        assertNull(db.topHeadlineCacheDao().getIsEndReached())
        assertEquals(false, db.topHeadlineCacheDao().hasCache())
        assertEquals(false, db.apodDao().existsByDate("2024-01-01"))
        // A null date is accepted and simply matches no row.
        assertEquals(false, db.apodDao().existsByDate(null))
        assertEquals(false, db.roverDao().existsByImgUrl("https://mars.test/1.jpg"))
    }

    @Test
    fun topHeadlinesCacheFlag() = runBlocking {
        val dao = db.topHeadlineCacheDao()
        dao.insertCache(TopHeadlinesCache(false))
        assertEquals(true, dao.hasCache())
        assertEquals(false, dao.getIsEndReached())
        dao.updateIsEndReached(true)
        assertEquals(true, dao.getIsEndReached())
    }

    @Test
    fun apodBookmarks() = runBlocking {
        val dao = db.apodDao()
        dao.insert(apod(1, "2024-01-01", bookmarked = true))
        dao.insert(apod(2, "2024-01-02", bookmarked = false))
        assertEquals(true, dao.existsByDate("2024-01-02"))
        assertEquals(listOf(apod(1, "2024-01-01", true)), dao.getBookmarkedAPODs().first())
        // deleteByDate removes only the row with that date; the second, unbookmarked APOD
        // survives.
        dao.deleteByDate("2024-01-01")
        assertEquals(false, dao.existsByDate("2024-01-01"))
        assertEquals(true, dao.existsByDate("2024-01-02"))
    }

    @Test
    fun roverImageBookmarks() = runBlocking {
        val dao = db.roverDao()
        dao.insert(roverImage(1, "https://mars.test/1.jpg", bookmarked = true))
        dao.insert(roverImage(2, "https://mars.test/2.jpg", bookmarked = false))
        assertEquals(true, dao.existsByImgUrl("https://mars.test/2.jpg"))
        assertEquals(listOf(roverImage(1, "https://mars.test/1.jpg", true)), dao.getBookmarkedImages().first())
        // deleteByImgUrl drops image 1, emptying the bookmark flow, while the unbookmarked image 2
        // stays.
        dao.deleteByImgUrl("https://mars.test/1.jpg")
        assertTrue(dao.getBookmarkedImages().first().isEmpty())
        assertEquals(true, dao.existsByImgUrl("https://mars.test/2.jpg"))
    }

    @Test
    fun deleteByIdRemovesOnlyThatRow() = runBlocking {
        val dao = db.topHeadlinesDao()
        dao.insertAll(arrayListOf(headline(1), headline(2)))
        dao.deleteById(1)
        assertEquals(listOf(headline(2)), dao.getCount())
    }

    @Test
    fun clearAllTablesEmptiesAllFiveTables() = runBlocking {
        db.topHeadlinesDao().insertAll(arrayListOf(headline(1)))
        db.topHeadlineCacheDao().insertCache(TopHeadlinesCache(true))
        db.apodDao().insert(apod(1, "2024-01-01", true))
        db.roverDao().insert(roverImage(1, "https://mars.test/1.jpg", true))
        // No DAO call is made for Rover here, so a raw statement inserts one row; leaving out id
        // lets SQLite assign it.
        val sql = db.openHelper.writableDatabase
        sql.execSQL(
            "INSERT INTO Rover (cameras, landingDate, launchDate, maxDate, maxSol, name, status, totalImages) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf("FHAZ", "2012-08-06", "2011-11-26", "2024-01-01", 4000, "Curiosity", "active", 690000)
        )
        val tables = listOf("Headline", "APOD", "RoverImage", "Rover", "TopHeadlinesCache")
        // Table names are backquoted, and each count reads the single COUNT(*) column of the first
        // result row.
        fun counts() = tables.map { table -> sql.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); it.getInt(0) } }
        assertEquals(listOf(1, 1, 1, 1, 1), counts())
        // Room's clearAllTables refuses to run on the main thread, which runBlocking occupies
        // under Robolectric, hence the switch to Dispatchers.IO.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        assertEquals(listOf(0, 0, 0, 0, 0), counts())
    }

    @Test
    fun openingValidatesTheSchema() = runBlocking {
        val name = "jetspacer.db"
        // databaseBuilder writes a named file, so a second builder on the same name reads back the
        // row the first one inserted.
        val file = Room.databaseBuilder(context, LocalDatabase::class.java, name).build()
        file.topHeadlinesDao().insertAll(arrayListOf(headline(1)))
        file.close()
        val reopened = Room.databaseBuilder(context, LocalDatabase::class.java, name).build()
        assertEquals(listOf(headline(1)), reopened.topHeadlinesDao().getCount())
        reopened.close()

        // A file that holds a Headline table of another layout is refused rather than used.
        val foreign = context.getDatabasePath("foreign.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(foreign, null).use {
            it.execSQL("CREATE TABLE Headline (id INTEGER PRIMARY KEY, title TEXT)")
        }
        // Room opens the file lazily, so build() succeeds and the schema check fails only at the
        // first query.
        val refused = Room.databaseBuilder(context, LocalDatabase::class.java, "foreign.db").build()
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking { refused.topHeadlinesDao().getCount() }
        }
        assertTrue(error.message!!.contains("invalid schema"))
        refused.close()
    }
}
