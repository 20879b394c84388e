/*
 * Holds the product-detail fields that come back with every request: limited-time sale text, city
 * stock with its deposit step bar, brand service text and repair sites, plus nested beans that
 * other floors reuse.
 */
package com.ch999.product.data

/** The parts of the product detail that are never cached: sale, stock, repair sites. */
class DetailNoCacheEntity {
    /**
     * ProRushState is built from this, and its floor shows only when this is non-null.
     */
    var limitbuy: LimitBuyBean? = null
    var cityStock: CityStockBean? = null
    var brandServiceBo2: String? = null
    var maintainStation: String? = null

    class LimitBuyBean {
        var text: String? = null
    }

    class TradeInBean {
        var link: String? = null
    }

    class ShopStockBean {
        class ShopListBean {
            var name: String? = null
            var address: String? = null
        }
    }

    class CityStockBean {
        /**
         * ProDownPayment takes its steps from this bar's items.
         */
        var depositBar: DepositBar? = null

        class DepositBar {
            var barItems: List<BarItem>? = null

            class BarItem {
                var text: String? = null
                var isSelected: Boolean = false
            }
        }
    }

    /**
     * The subsidy badge of the price floor. getTag puts the discount text before a yuan sign and
     * the formatted package price. For example, text "补贴后" with 2999.0 gives "补贴后¥" followed by
     * PriceFormatter's form of "2999.0", and a null text adds nothing before the sign.
     */
    class DiscountAfterPriceBean {
        var tag: String? = null
        var discountText: String? = null
        var action: String? = null
        var labelLink: String? = null
        var governmentCouponWindow: GovernmentCouponWindowBean? = null

        /** The discount text with the package price after it. */
        fun getTag(pkgPrice: Double): String = "${discountText.orEmpty()}¥${com.ch999.jiujibase.util.PriceFormatter.formatPrice(pkgPrice.toString())}"
    }
}
