package com.scorpio.mylib.Routers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import router.Route
import router.RoutePath

/**
 * The app's router: a path names an activity of this app through its [Route] or [RoutePath]
 * annotation (every activity in the manifest is read once); query parameters and the bound bundle
 * go to the activity as extras. A path that names no activity is handed to the system as a VIEW link.
 */
object Router {

    /**
     * Filled on the first lookup and kept for the life of the process, so routes are read from the
     * manifest once.
     */
    private var routes: Map<String, String>? = null

    @JvmStatic
    fun findActivity(context: Context, path: String): String? {
        val table = routes ?: loadRoutes(context).also { routes = it }
        // The query and outer slashes are dropped, so "/shop/list/?id=3" looks up "shop/list".
        return table[path.substringBefore('?').trim('/')]
    }

    private fun loadRoutes(context: Context): Map<String, String> {
        val table = HashMap<String, String>()
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        // The activities array can be null for a package that declares none.
        for (activity in info.activities.orEmpty()) {
            val type = try {
                Class.forName(activity.name)
            } catch (e: ClassNotFoundException) {
                // Manifest entries whose class cannot be loaded are skipped, not fatal.
                continue
            }
            // Both annotations can add paths; when two activities claim one path, the later one in
            // the manifest wins.
            type.getAnnotation(Route::class.java)?.let { table[it.value.trim('/')] = activity.name }
            type.getAnnotation(RoutePath::class.java)?.value?.forEach { table[it.trim('/')] = activity.name }
        }
        return table
    }

    class RouterBuilder {
        private var url: String = ""
        private var context: Context? = null
        private val bundle = Bundle()

        /**
         * A null url becomes "", which makes go() return false.
         */
        fun build(url: String?) = apply { this.url = url ?: "" }

        fun setUrl(url: String?) = build(url)

        fun bind(bundle: Bundle?) = apply { bundle?.let { this.bundle.putAll(it) } }

        fun create(context: Context?) = apply { this.context = context }

        fun setContext(context: Context?) = create(context)

        /** Starts the activity the path names; false when there is no context, path or target. */
        fun go(): Boolean {
            val context = context ?: return false
            if (url.isBlank()) return false
            val uri = Uri.parse(url)
            // A path with no routed activity becomes an implicit VIEW intent on the whole url.
            val intent = findActivity(context, url)?.let { Intent().setClassName(context, it) }
                ?: Intent(Intent.ACTION_VIEW, uri)
            // Opaque URIs such as mailto: cannot list query parameters, so they are skipped. Every
            // query value goes in as a String extra.
            uri.takeIf { it.isHierarchical }?.let { u ->
                u.queryParameterNames.forEach { intent.putExtra(it, u.getQueryParameter(it)) }
            }
            // The bound bundle goes in last, so its keys replace query parameters of the same
            // name.
            intent.putExtras(bundle)
            // A non-activity context has no task to start into, so it needs a new one.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return try {
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }
    }
}
