package com.ch999.jiujibase.util

import android.graphics.Color
import config.AppConfig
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
        // Unparsable text comes back as given, and null comes back as "".
        val number = value?.trim()?.toBigDecimalOrNull() ?: return value.orEmpty()
        // Rounds half-up to two places before stripping, e.g. "19.995" -> "20". The zero check
        // makes zero of any scale print "0".
        return number.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().let {
            if (it.compareTo(BigDecimal.ZERO) == 0) "0" else it.toPlainString()
        }
    }

    /** Drops trailing zeros of a price ("12.50" -> "12.5", "8.00" -> "8"); text that is no number stays as it is. */
    @JvmStatic
    fun format(price: String?): String {
        // Null comes back as "".
        val value = price?.trim()?.toBigDecimalOrNull() ?: return price ?: ""
        // Stripping can leave a negative scale ("1200.00" -> 1.2E+3, scale -2); setScale(0)
        // restores it, giving "1200".
        return value.stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }.toPlainString()
    }

    @JvmStatic
    fun isPririlix(): Boolean = true

    @JvmStatic
    fun isLogin(context: Context?): Boolean = context != null &&
        context.getSharedPreferences("base_info", Context.MODE_PRIVATE).getString("userid", "").orEmpty().isNotEmpty()

    @JvmStatic
    fun isMember(): Boolean = AppConfig.getBoolean("isMember", false)

    @JvmStatic
    fun parseColor(color: String?, def: Int): Int =
        if (color.isNullOrEmpty()) def else try { Color.parseColor(color) } catch (e: IllegalArgumentException) { def }

    @JvmStatic
    fun parseInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

    @JvmStatic
    fun putValue(key: String, value: Long) = AppConfig.putLong(key, value)

    /** True when the refresh interval has passed since the time stored under the key. */
    @JvmStatic
    fun isIntervalPassed(key: String): Boolean =
        System.currentTimeMillis() - AppConfig.getLong(key, 0L) > RefreshConfig.getRefreshInterval() * 1000L
}
