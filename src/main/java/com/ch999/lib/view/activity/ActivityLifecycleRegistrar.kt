/*
 * Connects the floating pages feature to the activity lifecycle. Only onActivityResumed does any
 * work. It first records the page through SwipeBackFacade, then lets the facade show or hide the
 * floating button.
 */
package com.ch999.lib.view.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ch999.lib.view.swipeback.SwipeBackFacade

/**
 * Records each shown page in the floating list and offers the floating button while the list
 * holds pages.
 */
object ActivityLifecycleRegistrar : Application.ActivityLifecycleCallbacks {

    fun install(application: Application) {
        // Unregistering first means that calling install more than once still leaves a single
        // registration.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        // This must run before the button check, which reads the list and so counts the page that
        // was just resumed.
        SwipeBackFacade.attachActivity(activity)
        SwipeBackFacade.showFloatingButtonFor(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
