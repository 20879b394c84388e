package com.ch999.commonUI

import android.content.Context

/** dp to whole pixels. */
object DisplayUtil {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
