package com.ch999.lib.statistics

import android.util.Log

/** The in-house event statistics: events are written to the log, where the collector reads them. */
object StatisticsHelper {
    fun reportEvent(event: String, type: String, desc: String, extra: Any? = null) {
        Log.i("Statistics", "$event|$type|$desc|${extra ?: ""}")
    }
}
