package com.ch999.jiujibase.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ch999.lib.common.extension.dp

/** Drawables sized for text. */
object TextSpanUtils {
    /** The drawable [resId] with its bounds set to [sizeDp] square. */
    @JvmStatic
    fun scaledDrawable(context: Context, resId: Int, sizeDp: Int): Drawable? =
        ContextCompat.getDrawable(context, resId)?.apply { setBounds(0, 0, sizeDp.dp, sizeDp.dp) }
}
