package com.scorpio.mylib.Tools

object StringUtils {

    @JvmStatic
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()
}
