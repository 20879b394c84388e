package com.ch999.product.adapter

import com.ch999.jiujibase.data.ProductPackageBean

/** A goods image of a package. */
class RecommendPackageProductItem(val goods: ProductPackageBean.GoodsBean?, packageIndex: Int) : RecommendPackageItem(packageIndex) {
    /**
     * Must equal the goods provider's item type. goods may be null.
     */
    override val itemType: Int get() = 0
}
