/*
 * Shortcuts callable from Java that pass price parsing and formatting on to PriceFormatter, plus
 * one shared, mutable locating flag.
 */
package com.ch999.jiujibase.util

/** Number helpers for prices. */
object PririlixTools {
    @JvmStatic
    fun stringToDouble(value: String): Double = PriceFormatter.parseDouble(value)

    @JvmStatic
    fun formatPrice(value: String): String = PriceFormatter.formatPrice(value)

    @JvmField
    val locationState = LocationState()

    @JvmStatic
    fun isPririlix(): Boolean = true

    class LocationState {
        var isLocating = false
    }
}
