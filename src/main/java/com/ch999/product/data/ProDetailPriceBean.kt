package com.ch999.product.data

/** The price floor: the price and its subsidy badge. */
class ProDetailPriceBean {
    var price: String? = null
    var subsidy: DetailNoCacheEntity.DiscountAfterPriceBean? = null
}
