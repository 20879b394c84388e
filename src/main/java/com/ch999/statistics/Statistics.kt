/*
 * A process-wide singleton that, in the code shown, only writes each event to logcat under the
 * "Statistics" tag: clicks and order steps at info level, activity start and stop at debug level.
 */
package com.ch999.statistics

import android.app.Activity
import android.content.Context
import android.util.Log

/** The app's event statistics: records what the user clicked or was shown. */
class Statistics private constructor() {

    fun recordClickView(context: Context?, name: String, values: Map<String, String>) {
        Log.i("Statistics", "$name $values")
    }

    fun onStart(activity: Activity) = Log.d("Statistics", "start " + activity.javaClass.simpleName)

    fun onStop(activity: Activity) = Log.d("Statistics", "stop " + activity.javaClass.simpleName)

    companion object {
        // Created when the companion is first loaded; getInstance always returns this same object.
        private val instance = Statistics()

        @JvmStatic
        fun getInstance(): Statistics = instance
    }

    fun recordClickView(context: Context?, name: String) = Log.i("Statistics", name)

    fun recordOrderProcess(page: Class<*>, values: Map<String, String>) = Log.i("Statistics", "process:" + page.simpleName + values)
}
