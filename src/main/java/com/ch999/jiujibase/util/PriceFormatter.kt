package com.ch999.jiujibase.util

import java.math.BigDecimal
import java.math.RoundingMode

object PriceFormatter {
    /** "12.50" -> "12.5", "3.0" -> "3": at most two decimals, no trailing zeros; a non-number stays as it is. */
    @JvmStatic
    fun formatPrice(price: String): String {
        val value = price.trim().toBigDecimalOrNull() ?: return price
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().let {
            if (it.signum() == 0) BigDecimal.ZERO else it
        }.toPlainString()
    }
}
