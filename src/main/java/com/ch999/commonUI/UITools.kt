package com.ch999.commonUI

import android.app.AlertDialog
import android.content.Context

object UITools {

    /** A plain two-button message dialog. */
    @JvmStatic
    fun showDialog(context: Context, title: String?, msg: String?, ok: String?, cancel: String?): AlertDialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(msg)
            .setPositiveButton(ok, null).setNegativeButton(cancel, null).show()

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
