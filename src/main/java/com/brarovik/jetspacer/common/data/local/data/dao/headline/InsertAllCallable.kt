/*
 * Inserts a whole list of headlines as one transaction, so either every row is stored or, if any
 * insert throws, endTransaction rolls all of them back.
 */
package com.brarovik.jetspacer.common.data.local.data.dao.headline

import com.brarovik.jetspacer.common.data.local.domain.model.Headline
import java.util.concurrent.Callable

internal class InsertAllCallable(
    private val dao: TopHeadlinesDao_Impl,
    private val headlines: ArrayList<Headline>,
) : Callable<Unit> {
    override fun call() {
        dao.database.beginTransaction()
        try {
            dao.insertionAdapterOfHeadline.insert(headlines)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
