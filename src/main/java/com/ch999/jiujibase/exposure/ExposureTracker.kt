/*
 * Sends one exposure statistic per track call: at once for an attached view, or on that view's
 * next attach.
 */
package com.ch999.jiujibase.exposure

import android.view.View
import com.ch999.lib.statistics.StatisticsHelper

/** Reports an exposure event once the view is attached to a window. */
object ExposureTracker {
    fun track(view: View, event: String, ppid: String, extra: String?) {
        val report = { StatisticsHelper.reportEvent("exposure", event, ppid, extra) }
        if (view.isAttachedToWindow) {
            report()
            return
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first, so later detach and attach cycles do not
                // report the same event again.
                v.removeOnAttachStateChangeListener(this)
                report()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
