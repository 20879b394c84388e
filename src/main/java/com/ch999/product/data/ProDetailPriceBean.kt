package com.ch999.product.data

/** The price floor. */
class ProDetailPriceBean {
    var price: String? = null
}
