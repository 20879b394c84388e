/*
 * Shows a dialog saying a permission was refused. The title is a common tip string and the message
 * is the given resource. Confirming launches the system details page of this app, found through a
 * package URI built from the activity's own package name. Cancel has no listener, so it only
 * closes the dialog.
 */
package com.ch999.commonUI

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import ch999.app.UI.R
import com.ch999.lib.common.extension.startActivitySafely

/**
 * Tells the user that a permission was refused and offers the app's settings page.
 */
object PermissionTips {

    @JvmStatic
    fun showPermissionDenied(activity: Activity, @StringRes messageRes: Int) {
        // The dialog is cancelable, so back or an outside tap closes it without opening settings.
        CommonToast.showConfirmDialog(
            activity,
            activity.getString(R.string.common_tip),
            activity.getString(messageRes),
            activity.getString(R.string.permission_denied_settings),
            activity.getString(android.R.string.cancel),
            true,
            { _, _ ->
                activity.startActivitySafely(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                )
            },
            null
        )
    }
}
