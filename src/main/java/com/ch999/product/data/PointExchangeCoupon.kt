package com.ch999.product.data

/** Coupons to exchange for points; [maxCoupon] is the tag text of the best one. */
class PointExchangeCoupon {
    /**
     * Null or empty means there is no points coupon tag (see ProDetailPromotions.isDataEmpty).
     */
    var maxCoupon: String? = null
    var couponList: List<Coupon>? = null

    class Coupon {
        var confId: String = ""
    }
}
