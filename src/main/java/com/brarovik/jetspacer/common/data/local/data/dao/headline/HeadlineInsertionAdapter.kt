/*
 * Binds one Headline into the DAO's insert statement; EntityInsertionAdapter compiles the SQL from
 * createQuery, calls bind for each entity and runs the insert. Placeholders are numbered from 1 in
 * the same order as the column list, so adding or moving a column means changing both the SQL and
 * the bind order together.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.brarovik.jetspacer.common.data.local.domain.model.Headline

internal class HeadlineInsertionAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<Headline>(database) {
    /**
     * nullif(?, 0) turns an id of 0 into NULL, so such a row reaches the table with a NULL id and
     * the key follows the database's rule for that column, while an id of 7 is stored as 7. OR
     * ABORT makes a conflict such as a duplicate id throw and undo the current statement.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `Headline` (`id`,`author`,`content`,`description`,`publishedAt`,`sourceName`,`title`,`url`,`imageUrl`,`isBookmarked`,`page`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: Headline,
    ) {
        statement.bindLong(1, entity.id)
        val _tmpAuthor: String? = entity.author
        // Each text field binds NULL when absent and its string otherwise, at the placeholder
        // matching its column.
        if (_tmpAuthor == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpAuthor)
        }
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpContent)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpDescription)
        }
        val _tmpPublishedAt: String? = entity.publishedAt
        if (_tmpPublishedAt == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpPublishedAt)
        }
        val _tmpSourceName: String? = entity.sourceName
        if (_tmpSourceName == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpSourceName)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpTitle)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpUrl)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpImageUrl)
        }
        // The Boolean is stored as 1 or 0, the encoding the readers turn back with != 0.
        val _tmp: Int = if (entity.isBookmarked) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.page.toLong())
    }
}
