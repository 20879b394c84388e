package com.ch999.baseres.permission

import android.app.Activity

/** Asks for the permissions registered under a request code in PermissionManager's table. */
class PermissionHelper(private val activity: Activity) {

    fun request(code: Int, callback: (Boolean) -> Unit) {
        PermissionManager(activity).requestPermissions(
            PermissionManager.getPermissionConfig(code)?.perms.orEmpty(), callback
        )
    }
}
