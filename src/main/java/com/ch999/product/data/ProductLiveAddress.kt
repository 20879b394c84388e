package com.ch999.product.data

/** The product's live room, shown on the detail while it is live. */
class ProductLiveAddress {
    /**
     * The only field carried, and it stays null until set.
     */
    var title: String? = null
}
