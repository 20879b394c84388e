/*
 * Shows a platform progress spinner as the dialog's whole content. The content is built in
 * onCreate, so it exists once the dialog is first shown.
 */
package com.ch999.View

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar

/** A spinner shown while something loads. */
class LoadingDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
        // The back key and taps outside do not close it, so the caller must call dismiss() itself.
        setCancelable(false)
    }
}
