package com.ch999.jiujibase.view.selectcity

import android.content.Context
import com.scorpio.mylib.Routers.Router

/** Opens the select-city screen (route "City") from any context; anything else is ignored. */
object SelectCityViewHelper {
    const val ROUTE = "City"

    /**
     * A non-Context argument, null included, opens nothing.
     */
    fun handle(context: Any?) {
        if (context is Context) Router.RouterBuilder().build(ROUTE).create(context).go()
    }
}
