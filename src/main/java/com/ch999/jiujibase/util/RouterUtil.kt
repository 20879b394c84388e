package com.ch999.jiujibase.util

import android.content.Context
import android.os.Bundle
import com.scorpio.mylib.Routers.Router

/** Opens the screen a route names through the app's router, handing it the bundle as extras. */
class RouterUtil {
    companion object {
        /**
         * Returns go()'s own result to the caller unchanged.
         */
        @JvmStatic
        fun navigate(context: Context, path: String, bundle: Bundle?): Boolean =
            Router.RouterBuilder().build(path).bind(bundle).create(context).go()
    }
}
