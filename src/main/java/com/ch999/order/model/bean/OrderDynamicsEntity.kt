/*
 * Holds the order-dynamics response as mutable fields with nullable defaults, so any part the
 * server leaves out stays null and a missing subId stays 0. The nested types carry the area,
 * express, related-order, product and node parts of the response.
 */
package com.ch999.order.model.bean

/** An order's status, products, delivery nodes and express info, as the server sends them. */
class OrderDynamicsEntity {
    var subId: Long = 0
    var subIdText: String? = null
    var subStatusText: String? = null
    var productCountText: String? = null
    var areaInfo: AreaInfo? = null
    var expressInfo: ExpressInfo? = null
    var relatedOrders: List<RelatedOrder>? = null
    var products: MutableList<ProductsBean>? = null
    var dynamicsNodes: List<DynamicsNode>? = null

    class AreaInfo {
        var id: Int = 0
        var name: String? = null
    }

    class ExpressInfo {
        var name: String? = null
        var number: String? = null
        var tel: String? = null
    }

    class RelatedOrder {
        var subId: String? = null
        var text: String? = null
    }

    class ProductsBean {
        var ppid: String? = null
        var imagePath: String? = null
    }

    class DynamicsNode {
        var title: String? = null
        var time: String? = null
    }
}
