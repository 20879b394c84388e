/*
 * Carries the product-detail parts from the static response: maintenance quotation, comment count
 * and text, a question, and the monopoly bean, plus hedge and parameter beans used by other
 * floors.
 */
package com.ch999.product.data

/** The parts of the product detail that change rarely. */
class DetailStaticEntity {
    /**
     * A non-null value makes the warranty floor visible through ProWarranty.isVisible, and its
     * title is the line that floor shows.
     */
    var maintenanceQuotationBO: MaintenanceQuotationBO? = null
    var comment: CommentBean? = null
    var askEveryOne: AskEveryOneBean? = null
    var monopoly: MonopolyBean? = null

    class MaintenanceQuotationBO {
        var title: String? = null
    }

    class CommentBean {
        var count: Int = 0
        var content: String? = null
    }

    class AskEveryOneBean {
        var question: String? = null
    }

    class MonopolyBean {
        var name: String? = null
    }

    /**
     * ProDetailRankFloorData holds a list of these beside the first-screen data.
     */
    class HedgeBean {
        var content: String? = null
        var link: String? = null
    }

    class ParamsBean {
        var name: String? = null
        var value: String? = null
        var imgPath: String? = null
        var detailShow: Boolean = false

        fun isDetailShow() = detailShow
    }
}
