package com.ch999.commonUI

import android.content.Context

/** dp to whole pixels. */
object DisplayUtil {
    /**
     * Rounds to nearest, unlike DensityUtil.dp2px, which keeps the fraction.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = DensityUtils.dip2px(context, dp)
}
