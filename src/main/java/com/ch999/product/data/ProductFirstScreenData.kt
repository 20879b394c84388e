/*
 * Holds, as nullable properties left null until set, what the product detail's first screen shows;
 * only mobile has a non-null default, false. Several properties reuse nested beans of
 * DetailNoCacheEntity, ProCityDetailEntity and DetailStaticEntity.
 */
package com.ch999.product.data

/** What the first screen of the product detail shows. */
class ProductFirstScreenData {
    var name: String? = null
    /** The image shown before the name, and the main images. */
    var tagImgLink: String? = null
    var images: List<String>? = null
    var price: String? = null
    var discountAfterPrice: DetailNoCacheEntity.DiscountAfterPriceBean? = null
    var mobile: Boolean = false
    var rank: RankBean? = null
    var dynamicAdSlot: ProDetailCouponAdBean? = null
    var productAd: ProCityDetailEntity.ProductAdBean? = null
    var promotions: List<ProCityDetailEntity.PromotionsBean>? = null
    var pointExchangeCoupon: PointExchangeCoupon? = null
    var reminder: String? = null
    var params: List<DetailStaticEntity.ParamsBean>? = null
    var tradeIn: DetailNoCacheEntity.TradeInBean? = null
    var instalment: ProCityDetailEntity.InstalmentBean? = null
    var showConfigs: List<ShowConfigBean>? = null

    /**
     * Reads mobile; Kotlin names that property's getter getMobile, so this is-style name adds an
     * accessor without a clash.
     */
    fun isMobile() = mobile

    class RankBean {
        var text: String? = null
        var link: String? = null
    }
}
