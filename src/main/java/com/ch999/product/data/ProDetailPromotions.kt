package com.ch999.product.data

/** The promotion tags floor: promotions and the points coupon. */
class ProDetailPromotions(
    val promotions: List<ProCityDetailEntity.PromotionsBean>? = null,
    val pointExchangeCoupon: PointExchangeCoupon? = null
) {
    /**
     * Empty only with no promotions and no coupon tag; either one alone makes it not empty.
     */
    fun isDataEmpty() = promotions.isNullOrEmpty() && pointExchangeCoupon?.maxCoupon.isNullOrEmpty()
}
