package com.scorpio.mylib.Tools

import android.util.Log

object Logger {

    @JvmStatic
    fun log(msg: String?) = Log.d("Logger", msg ?: "null")
}
