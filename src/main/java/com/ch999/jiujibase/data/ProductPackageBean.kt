package com.ch999.jiujibase.data

/** A package of goods sold together: its goods, its group id and its prices. */
class ProductPackageBean {
    var groupId: String? = null
    var name: String? = null
    /**
     * Starts as an empty list, and ppid as an empty string, rather than null.
     */
    var goodsList: List<GoodsBean> = emptyList()
    var reducedPrice: String? = null
    var originalPrice: String? = null

    class GoodsBean {
        var ppid: String = ""
        var name: String? = null
        var picUrl: String? = null
    }
}
