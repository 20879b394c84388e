/*
 * Converts this Int of dp to pixels through DimensionUtils.dpToPx.
 */
package com.ch999.lib.common.extension

fun Int.dp2px(): Int = DimensionUtils.dpToPx(this)
