package com.ch999.jiujibase.view

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.ch999.lib.common.extension.dp

/** Lifts smaller text so that it sits centred beside text of [alignSizeDp] dp. */
class SizeAlignSpan(private val alignSizeDp: Int) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) = shift(paint)

    override fun updateDrawState(paint: TextPaint) = shift(paint)

    private fun shift(paint: TextPaint) {
        // Example: 20 dp at density 2 is 40 px. Text of 28 px gives (40 - 28) / 2 = 6, halved to a
        // 3 px shift. Text as large or larger gets none.
        paint.baselineShift += ((alignSizeDp.dp - paint.textSize) / 2).toInt().coerceAtLeast(0) / 2
    }
}
