/*
 * Converts dp to pixels as a float, with no rounding. For example, 10 dp at density 2.75 gives
 * 27.5.
 */
package com.ch999.commonUI

import android.content.Context

/** dp to pixels. */
object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
