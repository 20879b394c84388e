package com.monkeylu.fastandroid.safe

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

/** Stand-in for the vendor's safe-dialog helper (not served): shows a dialog only while its activity lives. */
object SafeDialogUtils {

    fun show(dialog: Dialog?) {
        if (dialog == null || dialog.isShowing) return
        var context = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        dialog.show()
    }
}
