package dialog.extension

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ch999.lib.view.dialog.DialogHelper

/**
 * A message with cancel and confirm buttons; confirm runs onConfirm.
 */
fun DialogHelper.showConfirmDialog(activity: Activity, message: String, onConfirm: () -> Unit) {
    // Cancel has no listener, so it only dismisses. onConfirm runs on the main thread when OK is
    // tapped.
    AlertDialog.Builder(activity)
        .setMessage(message)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        .show()
}
