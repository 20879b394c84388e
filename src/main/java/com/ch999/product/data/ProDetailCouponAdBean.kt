package com.ch999.product.data

/** The coupon ad slot under the main image. */
class ProDetailCouponAdBean {
    var title: String? = null
    var imageUrl: String? = null

    /**
     * Empty only when both title and image are null or empty; either one alone makes it not empty.
     */
    fun isDataEmpty() = title.isNullOrEmpty() && imageUrl.isNullOrEmpty()
}
