package com.ch999.lib.common.provider

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The application and the activity in front, for code that has no context of its own.
 * [init] is called by the Application.
 */
class PririlixContextProvider {
    companion object {
        private var application: Application? = null
        private var currentActivity: WeakReference<Activity>? = null

        @JvmStatic
        fun init(app: Application) {
            application = app
            currentActivity = null
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    currentActivity = WeakReference(activity)
                }
                override fun onActivityResumed(activity: Activity) {
                    currentActivity = WeakReference(activity)
                }
                override fun onActivityDestroyed(activity: Activity) {
                    if (currentActivity?.get() === activity) currentActivity = null
                }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            })
        }

        @JvmStatic
        fun getCurrentActivity(): Activity? = currentActivity?.get()?.takeUnless { it.isFinishing }

        @JvmStatic
        fun getCurrentApplication(): Application = application!!
    }
}
