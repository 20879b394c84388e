package com.ch999.jiujibase.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/** The lists' load-more module, for pages of [pageSize] items. */
open class CommonLoadMoreModule(adapter: BaseQuickAdapter<*, *>, val pageSize: Int = 20) : BaseLoadMoreModule(adapter)
