package com.ch999.jiujibase.util

import android.app.AlertDialog
import android.content.DialogInterface
import com.ch999.jiujibase.model.DialogBean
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

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getDialogHeight(context: Context): Int = (getScreenHeight(context) * 0.7f).toInt()

    /** The server-given confirm dialog; null shows nothing. */
    @JvmStatic
    fun showDialog(context: Context, bean: DialogBean?, confirm: DialogInterface.OnClickListener?, cancel: DialogInterface.OnClickListener?): AlertDialog? {
        bean ?: return null
        return AlertDialog.Builder(context).setTitle(bean.title).setMessage(bean.content)
            .setPositiveButton(bean.confirmText.takeUnless { it.isNullOrEmpty() } ?: "确定", confirm)
            .setNegativeButton(bean.cancelText.takeUnless { it.isNullOrEmpty() } ?: "取消", cancel)
            .show()
    }
}
