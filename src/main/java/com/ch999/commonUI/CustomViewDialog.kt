package com.ch999.commonUI

import android.app.Dialog
import android.content.Context

/** A dialog holding a custom view; tells when it is showing and who hears of its dismissal. */
class CustomViewDialog(context: Context) : Dialog(context) {

    fun isDialogShowing(): Boolean = isShowing

    fun setOnDismissCallback(callback: () -> Unit) = setOnDismissListener { callback() }
}
