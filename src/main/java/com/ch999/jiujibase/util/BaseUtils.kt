/*
 * Clipboard copy, plus a tap debounce that every caller shares through one timestamp.
 */
package com.ch999.jiujibase.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock

object BaseUtils {

    private var lastClick = 0L

    @JvmStatic
    fun copyText(text: String?, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }

    /** False for a second tap within 500 ms of the last accepted one. */
    @JvmStatic
    fun isClickable(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Example: after a tap accepted at 1000 ms, a tap at 1300 is refused and one at 1600
        // passes. Refused taps leave lastClick unchanged, and elapsedRealtime ignores changes to
        // the wall clock.
        if (lastClick != 0L && now - lastClick < 500) return false
        lastClick = now
        return true
    }
}
