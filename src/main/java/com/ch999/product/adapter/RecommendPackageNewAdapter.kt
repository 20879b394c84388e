/*
 * Hosts the package strip rows through four item providers. Each row's view type is its own
 * itemType, e.g. 4 for a RecommendPackageDividerItem, so every item added must be a
 * MultiItemEntity or the cast in getItemType fails.
 */
package com.ch999.product.adapter

import com.ch999.product.adapter.provider.RecommendPackageAndProvider
import com.ch999.product.adapter.provider.RecommendPackageDividerProvider
import com.ch999.product.adapter.provider.RecommendPackageProductProvider
import com.ch999.product.adapter.provider.RecommendPackageSummaryProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/** The recommended package strip: goods, "+", summary and spacer rows. */
class RecommendPackageNewAdapter : BaseProviderMultiAdapter<Any>() {
    init {
        addItemProvider(RecommendPackageProductProvider())
        addItemProvider(RecommendPackageAndProvider())
        addItemProvider(RecommendPackageSummaryProvider())
        addItemProvider(RecommendPackageDividerProvider())
    }

    override fun getItemType(data: List<Any>, position: Int): Int = (data[position] as MultiItemEntity).itemType
}
