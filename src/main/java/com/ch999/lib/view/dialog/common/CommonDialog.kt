package com.ch999.lib.view.dialog.common

import android.app.Dialog
import android.content.Context

/** The app's common dialog: a plain dialog whose content view its maker sets. */
open class CommonDialog(context: Context) : Dialog(context)
