package com.scorpio.mylib.Tools

import android.util.Log

/** Debug log of the app. */
object Logger {
    @JvmStatic
    fun log(msg: String) {
        Log.d("Logger", msg)
    }
}
