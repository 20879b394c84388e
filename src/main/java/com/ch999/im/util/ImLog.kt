/*
 * Writes debug messages to the platform log under the tag ImLog.
 */
package com.ch999.im.util

import android.util.Log

object ImLog {
    fun log(msg: String) {
        Log.d("ImLog", msg)
    }
}
