package com.ch999.product.data

/** The product name floor. */
class ProDetailName {
    var name: String? = null
}
