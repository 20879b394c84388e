/*
 * Configures a floating-activity library for swipe-back windows when it is invoked with the
 * library's configuration object. invoke sets fixed sizes and timings and the home activity, then
 * installs a handler with three overrides. The handler sends back navigation through
 * ActivityNavigator, reads window titles from an MDToolbar found by a depth-first view search, and
 * opens linked items according to their type. Both link paths take the current activity as
 * context, or the application when there is none.
 */
package com.ch999.jiujibase.view.swipeback

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ch999.View.MDToolbar
import com.ch999.jiujibase.R
import com.ch999.jiujibase.util.ActivityNavigator
import com.ch999.lib.common.extension.LinkOpener
import com.ch999.lib.common.extension.startActivitySafely
import com.ch999.lib.common.provider.PririlixContextProvider
import com.ch999.lib.view.activity.DefaultFloatingActivityHandler
import com.ch999.lib.view.activity.FloatingActivityConfiguration
import com.ch999.lib.view.activity.FloatingActivityData
import com.scorpio.mylib.ottoBusProvider.BusEvent
import com.scorpio.mylib.ottoBusProvider.EventBus

/**
 * Implemented as a function type so it can be passed wherever a configuration lambda is expected.
 * webViewActivityClassName must be a fully qualified name, since it is compared with runtime class
 * names and used with setClassName.
 */
class SwipeBackFloatingConfiguration(
    private val homeActivityClassName: String,
    private val webViewActivityClassName: String,
) : (FloatingActivityConfiguration) -> Unit {
    override fun invoke(configuration: FloatingActivityConfiguration) {
        configuration.setEmptyViewLayout(R.layout.layout_floating_window_empty_view)
        configuration.setSizeRatio(0.6f)
        configuration.setAnimationDuration(400)
        configuration.setDelayTime(700)
        configuration.setMaxCount(10)
        configuration.setHomeActivity(homeActivityClassName)
        configuration.addExcludedActivity(homeActivityClassName)
        configuration.setHandler(object : DefaultFloatingActivityHandler() {
            override fun openPreviousActivity() {
                ActivityNavigator.openPrevious(
                    PririlixContextProvider.getCurrentActivity() ?: PririlixContextProvider.getApplication(),
                    0,
                    0
                )
            }

            override fun getActivityTitle(activity: Activity): String {
                // An empty toolbar title counts as missing, so the base class title is used
                // instead.
                return findToolbarTitle(activity)?.takeIf { it.isNotEmpty() }
                    ?: super.getActivityTitle(activity)
            }

            override fun startLinkedActivity(data: FloatingActivityData?) {
                // Type 2 opens a path in the web view activity and type 3 goes through LinkOpener.
                // Null data or any other type falls back to the default behaviour.
                when (data?.type) {
                    2 -> {
                        openPath(data.link)
                    }
                    3 -> {
                        openLink(data.title, data.link)
                    }
                    else -> {
                        super.startLinkedActivity(data)
                    }
                }
            }
        })
    }

    private fun findToolbarTitle(activity: Activity): String? {
        val toolbar = findViewByType<MDToolbar>(activity.window.decorView) ?: return null
        return toolbar.findViewById<TextView>(R.id.title)?.text?.toString()
    }

    private fun openLink(title: String?, url: String?) {
        // Null or empty URLs are ignored without any feedback.
        if (url.isNullOrEmpty()) {
            return
        }
        val context = PririlixContextProvider.getCurrentActivity() ?: PririlixContextProvider.getApplication()
        LinkOpener.open(context, url)
    }

    private fun openPath(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        val context = PririlixContextProvider.getCurrentActivity() ?: PririlixContextProvider.getApplication()
        // Compares exact runtime class names, so a subclass of the web view activity does not
        // match and a new activity is started.
        if (context::class.java.name == webViewActivityClassName) {
            // 当前已在网页页面，通过事件传递地址
            EventBus.getInstance().post(BusEvent(10055).apply { setData(url) })
        } else {
            val intent = Intent()
                .setClassName(context, webViewActivityClassName)
                .putExtra("pathUrl", url)
            context.startActivitySafely(intent)
        }
    }

    /**
     * The reified type lets the `is T` check run at runtime, which the non-inline findView could
     * not do on its own.
     */
    private inline fun <reified T : View> findViewByType(view: View): T? {
        return findView(view) { it is T }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findView(view: View, predicate: (View) -> Boolean): T? {
        if (predicate(view)) {
            return view as? T
        }

        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val find = findView<T>(view.getChildAt(index), predicate)
                if (find != null) {
                    return find
                }
            }
        }

        return null
    }
}
