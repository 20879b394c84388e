package com.ch999.jiujibase.util

import android.content.Context
import android.os.Bundle
import com.scorpio.mylib.Routers.Router

object ActivityNavigator {
    /** The route of the product detail screen. */
    const val PRODUCT_DETAIL = "productDetail"

    /** Opens the product detail of [ppid] through the router, with the list's image, name, price and source. */
    @JvmStatic
    fun openProduct(context: Context, ppid: String, imagePath: String, name: String, price: String, source: String) {
        val args = Bundle().apply {
            putString("ppid", ppid)
            putString("imagePath", imagePath)
            putString("name", name)
            putString("price", price)
            putString("source", source)
        }
        Router.RouterBuilder().build(PRODUCT_DETAIL).bind(args).create(context).go()
    }
}
