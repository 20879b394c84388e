/*
 * Wraps one lazily created, non-cancelable dialog that holds a spinner for an activity. Show and
 * dismiss both check the current state first, so repeated calls do nothing.
 */
package com.ch999.lib.view.dialog.loading

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** One loading dialog (a spinner) per activity. */
class PririlixLoadingDialogHelper(private val activity: Activity) {

    private val dialog by lazy {
        Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
        }
    }

    fun showLoadingDialog() {
        // The dialog is not shown while the activity is finishing.
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }

    fun dismissLoadingDialog() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
