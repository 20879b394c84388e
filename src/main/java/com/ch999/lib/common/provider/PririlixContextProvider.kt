/*
 * Tracks the front activity through lifecycle callbacks registered on install, and hands out the
 * stored Application; the activity is held weakly so that a closed screen is not kept alive by
 * this holder.
 */
package com.ch999.lib.common.provider

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The application and the activity in front, for code that has no context of its own. The
 * Application installs it first thing in onCreate.
 */
class PririlixContextProvider {

    companion object : Application.ActivityLifecycleCallbacks {

        private var application: Application? = null
        private var currentActivity: WeakReference<Activity>? = null

        @JvmStatic
        fun install(app: Application) {
            application = app
            // Unregistering first keeps a repeated install from registering the callbacks twice,
            // which would deliver each event twice.
            app.unregisterActivityLifecycleCallbacks(this)
            app.registerActivityLifecycleCallbacks(this)
        }

        /**
         * Throws when install has not run, so callers before Application.onCreate fail instead of
         * getting null.
         */
        @JvmStatic
        fun getApplication(): Application =
            application ?: throw IllegalStateException("PririlixContextProvider is not installed")

        @JvmStatic
        fun getCurrentApplication(): Application = getApplication()

        @JvmStatic
        fun appContext(): android.content.Context = getApplication()

        @JvmStatic
        fun topContext(): android.content.Context? = getCurrentActivity()

        /** The last resumed activity while it is alive, else null. */
        @JvmStatic
        fun getCurrentActivity(): Activity? =
            currentActivity?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Creation counts as well as resume, so an activity is current before its first
            // resume.
            currentActivity = WeakReference(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Clears only when the destroyed activity is the current one; destroying a background
            // activity leaves the current one in place.
            if (currentActivity?.get() === activity) currentActivity = null
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
