package com.ch999.product.data

import com.ch999.jiujibase.data.ProductPackageBean

/** The product's detail in the user's city: accessories, packages, trade-in subsidy, and the part never cached. */
class ProCityDetailEntity {
    var noCache: DetailNoCacheEntity? = null
    var accessories: RecommendBean? = null
    var packages: List<ProductPackageBean>? = null
    var tradeIn: TradeIn? = null

    class TradeIn {
        var subsidyAppUrl: String? = null
    }

    class ProductAdBean {
        var title: String? = null
        var imageUrl: String? = null
    }

    class InstalmentBean {
        var detail: List<String>? = null
    }

    class RecommendBean {
        var list: List<String>? = null
    }

    class PromotionsBean {
        var promotionType: Int = 0
        var title: String? = null
        var isIntegralExchange: Boolean = false
        /**
         * Starts as an empty string rather than null.
         */
        var priceText: String = ""
        var price: String? = null
        var style: Int = 0
    }

    /** The recommended products under the detail (its waterfall); a product may have a video. */
    class GuessYouLike {
        var list: List<Product>? = null

        class Product {
            /**
             * A string; a click opens the product only if it parses as an integer.
             */
            var ppid: String? = null
            var name: String? = null
            var price: String? = null
            var imagePath: String? = null
            /**
             * Null when the product has no video.
             */
            var videoUrl: String? = null
        }
    }
}
