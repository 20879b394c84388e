package com.ch999.product.adapter

import com.ch999.jiujibase.data.ProductPackageBean

/** The count and prices of a package. */
class RecommendPackageSummaryItem(val packageBean: ProductPackageBean?, packageIndex: Int) : RecommendPackageItem(packageIndex) {
    /**
     * Fixed view type 2, the same whatever the package index.
     */
    override val itemType: Int get() = 2
}
