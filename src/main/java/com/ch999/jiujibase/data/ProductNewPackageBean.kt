package com.ch999.jiujibase.data

import java.io.Serializable

/** A product package (Gson bean). */
class ProductNewPackageBean : Serializable {

    /** One product of the package. */
    class GoodsBean : Serializable {
        /**
         * Here ppid is a Long and the prices are Doubles, unlike the string fields of
         * ProductPackageBean.
         */
        var ppid: Long = 0
        var name: String? = null
        var picUrl: String? = null
        var price: Double = 0.0
        var originalPrice: Double = 0.0
    }
}
