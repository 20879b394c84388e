package com.ch999.product.data

/** The product name floor: the name and the tag image before it. */
class ProDetailName {
    var name: String? = null
    var tagImgLink: String? = null
}
