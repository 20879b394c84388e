package com.ch999.lib.statistics

import android.util.Log

/** The app's analytics events; the analytics service itself is not here, so events are logged. */
object Statistics {
    /**
     * Each method only writes an info line under the tag "Statistics".
     */
    fun trackEvent(eventId: String, value: String, desc: String) {
        Log.i("Statistics", "$eventId $value $desc")
    }

    fun trackEventWithParams(eventId: String, value: String, desc: String, immediate: Boolean, params: Map<String, Any>) {
        Log.i("Statistics", "$eventId $value $desc $params")
    }

    fun reportEvent(eventId: String, pageId: String, eventName: String, params: Map<String, String> = emptyMap()) {
        Log.i("Statistics", "$eventId $pageId $eventName $params")
    }
}
