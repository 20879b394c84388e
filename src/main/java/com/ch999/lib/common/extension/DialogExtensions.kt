/*
 * Shows a dialog only when it is hidden and dismisses it only when it is showing; a null dialog is
 * ignored.
 */
package com.ch999.lib.common.extension

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

object DialogExtensions {

    @JvmStatic
    fun showDialog(dialog: Dialog?) {
        if (dialog != null && !dialog.isShowing) dialog.show()
    }

    @JvmStatic
    fun dismissDialog(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) dialog.dismiss()
    }
}

/** Shows the dialog unless the activity it belongs to is finishing or gone. */
fun Dialog.showSafely() {
    var context = context
    // Unwraps ContextWrapper layers until an Activity is reached; a context that is neither gives
    // null, and the dialog is then shown anyway.
    while (context !is Activity && context is ContextWrapper) context = context.baseContext
    val activity = context as? Activity
    if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
    show()
}
