package com.ch999.jiujibase.util

import android.content.Context
import java.math.BigDecimal

/** Price switches and formats of the shop. */
object PriceFormatter {
    /** Whether prices are hidden from this user; the shop shows them. */
    @JvmStatic
    fun isPriceHidden(): Boolean = false

    @JvmStatic
    fun isAiCompareEnabled(): Boolean = true

    @JvmStatic
    fun isPointExchangeEnabled(context: Context): Boolean = true

    @JvmStatic
    fun parseDouble(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

    /** "199.50" -> "199.5", "20.00" -> "20", unparsable -> as given. */
    @JvmStatic
    fun formatPrice(value: String?): String {
        val number = value?.trim()?.toBigDecimalOrNull() ?: return value.orEmpty()
        return number.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().let {
            if (it.compareTo(BigDecimal.ZERO) == 0) "0" else it.toPlainString()
        }
    }

    /** Drops trailing zeros of a price ("12.50" -> "12.5", "8.00" -> "8"); text that is no number stays as it is. */
    @JvmStatic
    fun format(price: String?): String {
        val value = price?.trim()?.toBigDecimalOrNull() ?: return price ?: ""
        return value.stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }.toPlainString()
    }

    @JvmStatic
    fun isPririlix(): Boolean = true
}
