package com.scorpio.mylib.Routers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.ch999.jiujibase.util.LinkRouter
import router.Route

/**
 * Opens a screen by its route: the app's activity whose @Route names the path, with the bound
 * extras; any other path is opened as a link.
 */
class Router private constructor(private val context: Context, private val path: String, private val extras: Bundle?) {

    fun go() {
        val target = routeTarget(context, path)
        if (target == null) {
            LinkRouter.openLink(context, path)
            return
        }
        val intent = Intent(context, target)
        extras?.let { intent.putExtras(it) }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    class RouterBuilder {
        private var path = ""
        private var extras: Bundle? = null

        fun build(path: String?) = apply { this.path = path.orEmpty() }

        fun bind(extras: Bundle?) = apply { this.extras = extras }

        fun create(context: Context) = Router(context, path, extras)
    }

    companion object {
        /** The declared activity whose @Route is [path], or null. */
        @JvmStatic
        fun routeTarget(context: Context, path: String): Class<*>? {
            val activities = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities ?: return null
            return activities.asSequence()
                .mapNotNull { runCatching { Class.forName(it.name) }.getOrNull() }
                .firstOrNull { it.getAnnotation(Route::class.java)?.value == path }
        }
    }
}
