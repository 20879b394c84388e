/*
 * Recommendation list data: each named entry carries a recommend flag and its SKUs, each with a
 * ppid, name, price text and image path.
 */
package com.ch999.jiujibase.model

class RecommendProductBean {
    var list: List<ListBean>? = null

    class ListBean {
        var name: String? = null
        var isRecommend: Boolean = false
        var sku: List<Sku> = emptyList()
    }

    class Sku {
        var ppid: String? = null
        var name: String? = null
        var price: String? = null
        var imagePath: String? = null
    }
}
