package com.ch999.statistics

import android.app.Activity
import android.util.Log

/** Page statistics: logs when a screen is shown and left. */
class Statistics private constructor() {

    fun onStart(activity: Activity) = Log.d("Statistics", "start " + activity.javaClass.simpleName)

    fun onStop(activity: Activity) = Log.d("Statistics", "stop " + activity.javaClass.simpleName)

    companion object {
        private val instance = Statistics()

        @JvmStatic
        fun getInstance(): Statistics = instance
    }
}
