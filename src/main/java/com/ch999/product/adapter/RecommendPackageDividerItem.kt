package com.ch999.product.adapter

/** A coloured spacer of [width] px with rounded left and right corners. */
class RecommendPackageDividerItem(
    val width: Int,
    val bgColor: Int,
    val leftRadius: Int,
    val rightRadius: Int,
    packageIndex: Int
) : RecommendPackageItem(packageIndex) {
    /**
     * Must equal the item type of the provider that draws spacers.
     */
    override val itemType: Int get() = 4
}
