package com.ch999.lib.helper.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Requests one runtime permission. Build it before the activity starts (a field), as the result
 * launcher must be registered then.
 */
class PermissionRequester(
    private val activity: ComponentActivity,
    private val permission: String,
    private val onDenied: () -> Unit,
    private val onGranted: () -> Unit
) {
    /**
     * registerForActivityResult throws once the activity is started, hence the field.
     */
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) onGranted() else onDenied()
    }

    fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** Goes on at once when the permission is held, else asks the user. */
    fun request() {
        // When the permission is held, onGranted runs at once and no dialog is shown.
        if (hasPermission()) onGranted() else launcher.launch(permission)
    }
}
