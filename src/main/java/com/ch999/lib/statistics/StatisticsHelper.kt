/*
 * Sends each search report and click through reportEvent, which logs one line with event, type,
 * description and extra joined by |.
 */
package com.ch999.lib.statistics

import android.util.Log
import androidx.fragment.app.Fragment

/** The app's analytics events; the analytics service itself is not here, so events are logged. */
class StatisticsHelper {
    fun reportSearchKeyword(keyword: String) = reportEvent("searchKeyword", "", keyword)

    /**
     * isEnd becomes the type text, "true" or "false".
     */
    fun reportPpids(ppids: String, isEnd: Boolean, extra: Any?) = reportEvent("searchPpids", "$isEnd", ppids, extra)

    fun reportProductIds(ids: String) = reportEvent("searchProductIds", "", ids)

    fun reportProductExposure(ids: String, isEnd: Boolean) = reportEvent("searchExposure", "$isEnd", ids)

    companion object {
        fun reportEvent(event: String, type: String, desc: String, extra: Any? = null) {
            // A null extra prints as empty: reportEvent("searchKeyword", "", "phone") logs
            // searchKeyword||phone|.
            Log.i("Statistics", "$event|$type|$desc|${extra ?: ""}")
        }

        fun trackClick(event: String, value: String, name: String) = reportEvent(event, value, name)

        fun onPageResume(fragment: Fragment) = Log.i("Statistics", "page:" + fragment.javaClass.simpleName)
    }
}
