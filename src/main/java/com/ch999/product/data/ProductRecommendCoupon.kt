package com.ch999.product.data

/** A coupon recommended in a popup. */
class ProductRecommendCoupon {
    /**
     * PromotionCouponBean is a typealias of this class, so a field changed here changes both.
     */
    var title: String? = null
    var content: String? = null
    var ruleCode: String? = null
}
