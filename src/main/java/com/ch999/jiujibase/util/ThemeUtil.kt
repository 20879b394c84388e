/*
 * True when the UI_MODE_NIGHT bits of the context's uiMode say night mode is on.
 */
package com.ch999.jiujibase.util

import android.content.Context
import android.content.res.Configuration

/** The app's day/night theme. */
object ThemeUtil {
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
