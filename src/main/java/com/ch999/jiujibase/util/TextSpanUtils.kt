/*
 * Static helpers for drawables and price text sized for display, AlertDialogs built from server
 * data, location prompts, and a ViewPager2 swipe tweak. Both location dialogs go through ask,
 * which passes 0 for the positive button and 1 for the negative one to the caller's listener.
 * locationDialogShown is a process-wide flag, changed only through setLocationDialogShown.
 */
package com.ch999.jiujibase.util

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.scorpio.mylib.Routers.Router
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
        // "¥99" at size 16 draws "¥" at 13 and "99" at 16; without a leading "¥", the whole string
        // takes size 16.
        val start = if (price.startsWith("¥")) 1 else 0
        if (start == 1) span.setSpan(AbsoluteSizeSpan(textSizeSp - 3, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(textSizeSp, true), start, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * 70% of the display's pixel height, truncated: 2000 px gives 1400.
     */
    @JvmStatic
    fun getDialogHeight(context: Context): Int = (getScreenHeight(context) * 0.7f).toInt()

    /** The server-given confirm dialog; null shows nothing. */
    @JvmStatic
    fun showDialog(context: Context, bean: DialogBean?, confirm: DialogInterface.OnClickListener?, cancel: DialogInterface.OnClickListener?): AlertDialog? {
        bean ?: return null
        // Null or empty button texts fall back to the fixed confirm and cancel labels.
        return AlertDialog.Builder(context).setTitle(bean.title).setMessage(bean.content)
            .setPositiveButton(bean.confirmText.takeUnless { it.isNullOrEmpty() } ?: "确定", confirm)
            .setNegativeButton(bean.cancelText.takeUnless { it.isNullOrEmpty() } ?: "取消", cancel)
            .show()
    }

    private var locationDialogShown = false

    /** Makes a horizontal pager need a longer swipe (four times the touch slop). */
    @JvmStatic
    fun reduceDragSensitivity(pager: ViewPager2) {
        try {
            // The pager's first child is its inner RecyclerView. Its private mTouchSlop is read
            // and multiplied by 4 through reflection. Any failure, such as a missing field or a
            // different child, is swallowed, and the pager keeps its default slop.
            val recyclerView = pager.getChildAt(0) as RecyclerView
            val slop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            slop.isAccessible = true
            slop.set(recyclerView, slop.get(recyclerView) as Int * 4)
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    fun isLocationDialogShown(): Boolean = locationDialogShown

    @JvmStatic
    fun setLocationDialogShown(shown: Boolean) {
        locationDialogShown = shown
    }

    /** The server-given notice; its button opens the notice's link. */
    @JvmStatic
    fun showDialog(context: Context, bean: DialogBean) {
        // The two-argument overload needs a non-null bean; tapping its button always routes to
        // bean.link.
        AlertDialog.Builder(context).setTitle(bean.title).setMessage(bean.content)
            .setPositiveButton(bean.buttonText ?: "知道了") { _, _ -> Router.RouterBuilder().build(bean.link).create(context).go() }
            .show()
    }

    /**
     * The listener gets 0 or 1, not DialogInterface's BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE
     * (-2), so listeners must test these numbers.
     */
    private fun ask(context: Context, msg: String, yes: String, cancelable: Boolean, listener: DialogInterface.OnClickListener): Dialog =
        AlertDialog.Builder(context).setMessage(msg).setCancelable(cancelable)
            .setPositiveButton(yes) { d, _ -> listener.onClick(d, 0) }
            .setNegativeButton("暂不") { d, _ -> listener.onClick(d, 1) }
            .show()

    @JvmStatic
    fun showLocationPermissionDialog(context: Context, listener: DialogInterface.OnClickListener) {
        // The permission prompt can't be cancelled by back or an outside tap, so a button must be
        // chosen; its Dialog is not returned.
        ask(context, "开启定位权限，为您推荐附近门店与本地商品", "去开启", false, listener)
    }

    /**
     * The caller decides whether back or an outside tap closes this prompt, and gets the Dialog
     * back to dismiss later.
     */
    @JvmStatic
    fun showLocationServiceDialog(context: Context, cancelable: Boolean, listener: DialogInterface.OnClickListener): Dialog =
        ask(context, "系统定位服务未开启，开启后可为您推荐附近门店", "去设置", cancelable, listener)
}
