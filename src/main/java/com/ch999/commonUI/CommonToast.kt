package com.ch999.commonUI

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

/** The app's toasts: plain ones and a toast-like dialog that reports its dismissal. */
object CommonToast {

    @JvmStatic
    fun show(context: Context?, msg: String?) {
        context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, msg: String?) = show(context, msg)

    /** Shows [msg] in a small dialog that closes itself after two seconds; null without a context. */
    @JvmStatic
    fun showCustomToastDilaog(context: Context?, msg: String?): CustomViewDialog? {
        context ?: return null
        val dialog = CustomViewDialog(context)
        val text = TextView(context).apply { text = msg; gravity = Gravity.CENTER; setPadding(48, 32, 48, 32) }
        dialog.setContentView(text)
        dialog.show()
        text.postDelayed({ if (dialog.isShowing) dialog.dismiss() }, 2000)
        return dialog
    }
}
