/*
 * Search result adapter for store stock. It reuses the recommend search adapter and changes only
 * its paging.
 */
package com.ch999.product.helper

import android.content.Context
import com.ch999.jiujibase.adapter.CommonLoadMoreModule
import com.ch999.product.adapter.SearchListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

class StoreStockSearchAdapter(
    context: Context,
    searchType: String,
    callBack: SearchListAdapter.SearchListCallback?
) : RecommendSearchAdapter(context, searchType, callBack) {

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        // Loads pages of 30 items and asks for the next page when five items remain before the end
        // of the list.
        return CommonLoadMoreModule(baseQuickAdapter, pageSize = 30).apply {
            preLoadNumber = 5
        }
    }
}
