package com.ch999.lib.common.extension

import android.content.res.Resources
import kotlin.math.roundToInt

/** dp to px on the device's display. */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()
