package com.brarovik.jetspacer.common.data.local.data.dao.headline

import com.brarovik.jetspacer.common.data.local.domain.model.Headline
import java.util.concurrent.Callable

@Suppress("ClassName", "ktlint:standard:class-naming")
internal class InsertAllCallable(
    private val dao: TopHeadlinesDao_Impl,
    private val headlines: ArrayList<Headline>,
) : Callable<Unit> {
    override fun call() {
        this@InsertAllCallable.dao.database.beginTransaction()
        try {
            // The whole list goes through one insert call; a duplicate id throws out of here.
            this@InsertAllCallable.dao.insertionAdapterOfHeadline.insert(headlines)
            // Reached only when the insert returned without throwing.
            this@InsertAllCallable.dao.database.setTransactionSuccessful()
        } finally {
            // Runs whether or not the insert threw.
            this@InsertAllCallable.dao.database.endTransaction()
        }
    }
}
