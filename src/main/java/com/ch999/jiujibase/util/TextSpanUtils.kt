package com.ch999.jiujibase.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import com.ch999.lib.common.extension.dp

/** Text spans and drawables sized for text. */
object TextSpanUtils {
    /** The drawable [resId] with its bounds set to [sizeDp] square. */
    @JvmStatic
    fun scaledDrawable(context: Context, resId: Int, sizeDp: Int): Drawable? =
        ContextCompat.getDrawable(context, resId)?.apply { setBounds(0, 0, sizeDp.dp, sizeDp.dp) }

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
