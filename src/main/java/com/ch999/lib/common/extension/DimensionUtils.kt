/*
 * Converts dp to pixels with the system density; the Int forms add 0.5 and truncate, so 10 dp at
 * density 2.75 gives 28 px.
 */
package com.ch999.lib.common.extension

import android.content.res.Resources

/** dp to px with the system density. */
object DimensionUtils {

    @JvmStatic
    fun dpToPxFloat(dp: Double): Float = (dp * Resources.getSystem().displayMetrics.density).toFloat()

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dpToPxFloat(dp.toDouble()) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)
}
