package com.ch999.lib.common.extension

object TextExtensions {
    /** The value as text; null gives "". */
    fun toSafeString(value: Any?): String = value?.toString() ?: ""
}
