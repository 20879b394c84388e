/*
 * Returns true only for null or zero length, so a string of spaces counts as not empty.
 */
package com.scorpio.mylib.Tools

object StringUtils {

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
