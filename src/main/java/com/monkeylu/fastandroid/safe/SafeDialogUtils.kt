/*
 * Before a show or dismiss, unwraps the dialog's context down to its Activity and skips the call
 * when that activity is finishing or destroyed. A context that is not an activity counts as alive.
 */
package com.monkeylu.fastandroid.safe

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

/** Shows and dismisses dialogs only while their activity is alive. */
object SafeDialogUtils {
    private fun alive(dialog: Dialog): Boolean {
        var context = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context !is Activity || !(context.isFinishing || context.isDestroyed)
    }

    @JvmStatic
    fun show(dialog: Dialog) {
        if (!dialog.isShowing && alive(dialog)) dialog.show()
    }

    @JvmStatic
    fun dismiss(dialog: Dialog) {
        if (dialog.isShowing && alive(dialog)) dialog.dismiss()
    }
}
