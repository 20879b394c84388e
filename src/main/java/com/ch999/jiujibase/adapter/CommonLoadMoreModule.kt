package com.ch999.jiujibase.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/**
 * Load-more of a list that pages by [pageSize]: a full page means more may follow, a shorter one
 * is the last. The row is the app's own load-more view.
 */
open class CommonLoadMoreModule(
    baseQuickAdapter: BaseQuickAdapter<*, *>,
    val pageSize: Int = 20
) : BaseLoadMoreModule(baseQuickAdapter) {

    init {
        loadMoreView = PririlixLoadMoreView()
    }

    /** Ends the load that brought [count] items: complete after a full page, else the end. */
    fun onPageLoaded(count: Int) {
        // With pageSize 20, a load of 20 keeps loading and 13 or 0 ends the list. A full last page
        // costs one more, empty, load.
        if (count < pageSize) loadMoreEnd() else loadMoreComplete()
    }
}
