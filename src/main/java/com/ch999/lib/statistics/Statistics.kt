package com.ch999.lib.statistics

import android.util.Log

/** The app's analytics events; the analytics service itself is not here, so events are logged. */
object Statistics {
    fun reportEvent(eventId: String, pageId: String, eventName: String, params: Map<String, String> = emptyMap()) {
        Log.i("Statistics", "$eventId $pageId $eventName $params")
    }
}
