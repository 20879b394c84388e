package com.ch999.live.bean

/** The products shown in the live room's window. */
class LiveProductListBean {
    /**
     * A null list shows as an empty product line, not as a failure.
     */
    var list: List<Product>? = null

    class Product {
        var ppid = 0
        var name: String? = null
        var price: String? = null
    }
}
