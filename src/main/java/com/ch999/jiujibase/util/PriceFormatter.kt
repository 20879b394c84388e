package com.ch999.jiujibase.util

import java.math.BigDecimal

object PriceFormatter {

    /** Drops trailing zeros of a price ("12.50" -> "12.5", "8.00" -> "8"); text that is no number stays as it is. */
    @JvmStatic
    fun format(price: String?): String {
        val value = price?.trim()?.toBigDecimalOrNull() ?: return price ?: ""
        return value.stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }.toPlainString()
    }
}
