package com.ch999.jiujibase.util

import android.content.Context
import android.os.Bundle
import router.RoutePaths

object ActivityNavigator {

    /** Opens the product page for [ppid]; image, name and price fill it until it has loaded. */
    @JvmStatic
    fun openProductDetail(context: Context, ppid: String, img: String?, name: String?, price: String?, tag: String?, source: String?) {
        val b = Bundle()
        b.putString("ppid", ppid)
        b.putString("img", img)
        b.putString("name", name)
        b.putString("price", price)
        b.putString("tag", tag)
        b.putString("source", source)
        RouterUtil.navigate(context, RoutePaths.PRODUCT_DETAIL, b)
    }
}
