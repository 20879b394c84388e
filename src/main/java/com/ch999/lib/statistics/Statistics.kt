package com.ch999.lib.statistics

import android.util.Log

/** Records stats events (id, value, description and optional params) to the log. */
object Statistics {
    fun trackEvent(eventId: String, value: String, desc: String) {
        Log.i("Statistics", "$eventId $value $desc")
    }

    fun trackEventWithParams(eventId: String, value: String, desc: String, immediate: Boolean, params: Map<String, Any>) {
        Log.i("Statistics", "$eventId $value $desc $params")
    }
}
