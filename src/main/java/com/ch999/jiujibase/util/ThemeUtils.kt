/*
 * Reads night mode from the context's configuration and picks the main text colour from it:
 * #EBEBEC at night, #333333 by day. isNightMode is another name for isDarkMode.
 */
package com.ch999.jiujibase.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color

object ThemeUtils {

    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** The main text colour of the current theme. */
    @JvmStatic
    fun getTextColor(context: Context): Int = if (isDarkMode(context)) Color.parseColor("#EBEBEC") else Color.parseColor("#333333")

    @JvmStatic
    fun isNightMode(context: Context): Boolean = isDarkMode(context)
}
