package com.ch999.product.adapter

/** The "+" between two goods of a package. */
class RecommendPackageAndItem(packageIndex: Int) : RecommendPackageItem(packageIndex) {
    /**
     * Must equal the item type of the provider that draws the "+".
     */
    override val itemType: Int get() = 1
}
