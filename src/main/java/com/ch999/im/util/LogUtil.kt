/*
 * Writes debug messages to the platform log under the tag LogUtil.
 */
package com.ch999.im.util

import android.util.Log

object LogUtil {
    fun log(msg: String) {
        Log.d("LogUtil", msg)
    }
}
