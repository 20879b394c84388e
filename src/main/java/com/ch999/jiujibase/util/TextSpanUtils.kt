package com.ch999.jiujibase.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

object TextSpanUtils {
    /** A price whose leading currency sign is drawn at [textSizeSp]-3 sp and the amount at [textSizeSp] sp. */
    @JvmStatic
    fun priceSpan(price: String, textSizeSp: Int): CharSequence {
        val span = SpannableString(price)
        val start = if (price.startsWith("¥")) 1 else 0
        if (start == 1) span.setSpan(AbsoluteSizeSpan(textSizeSp - 3, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(textSizeSp, true), start, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
