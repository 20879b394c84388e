package com.ch999.statistics

import android.content.Context
import android.util.Log

/** The app's event statistics: records what the user clicked or was shown. */
class Statistics private constructor() {

    fun recordClickView(context: Context?, name: String, values: Map<String, String>) {
        Log.i("Statistics", "$name $values")
    }

    companion object {
        private val instance = Statistics()

        @JvmStatic
        fun getInstance(): Statistics = instance
    }
}
