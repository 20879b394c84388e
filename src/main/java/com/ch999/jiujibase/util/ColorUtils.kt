package com.ch999.jiujibase.util

import android.graphics.Color

/** Parses the colour texts the server sends ("#RRGGBB", "#AARRGGBB"). */
object ColorUtils {

    @JvmStatic
    fun parseColorOrElse(color: String?, orElse: () -> Int): Int =
        try {
            // A null colour throws here and, like any unparsable text, falls back to orElse.
            Color.parseColor(color!!.trim())
        } catch (e: Exception) {
            orElse()
        }

    /** Transparent when [color] is missing or no colour. */
    @JvmStatic
    fun parseColor(color: String?): Int = parseColorOrElse(color) { Color.TRANSPARENT }
}
