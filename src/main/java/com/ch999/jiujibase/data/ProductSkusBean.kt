package com.ch999.jiujibase.data

/** One SKU of a product. */
class ProductSkusBean {
    /**
     * Both start null; here ppid is text, not a number.
     */
    var ppid: String? = null
    var name: String? = null
}
