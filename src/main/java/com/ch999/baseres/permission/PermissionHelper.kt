package com.ch999.baseres.permission

import android.Manifest
import android.app.Activity

/**
 * Asks for the permissions registered under a request code (see PermissionManager's table).
 */
class PermissionHelper(private val activity: Activity) {

    /** An unregistered code asks for nothing and gives false. */
    fun request(requestCode: Int, callback: (Boolean) -> Unit) {
        val info = PermissionManager.getPermissionConfig(requestCode)
        if (info == null) {
            callback(false)
            return
        }
        PermissionManager(activity).requestPermissions(info.permissions, callback)
    }

    /**
     * Same as request.
     */
    fun requestPermission(requestCode: Int, callback: (Boolean) -> Unit) = request(requestCode, callback)

    /** As request, asking for the camera when the code is not registered. */
    fun requestCameraPermission(requestCode: Int, callback: (Boolean) -> Unit) {
        // A registered code keeps its own list, even when that list leaves out the camera.
        val permissions = PermissionManager.getPermissionConfig(requestCode)?.permissions
            ?: listOf(Manifest.permission.CAMERA)
        PermissionManager(activity).requestPermissions(permissions, callback)
    }

    /**
     * A callback for Java callers; the overloads below wrap it into the lambda form.
     */
    fun interface Callback {
        fun onResult(granted: Boolean)
    }

    fun requestPermission(requestCode: Int, callback: Callback) = request(requestCode) { callback.onResult(it) }

    fun request(requestCode: Int, callback: Callback) = request(requestCode) { callback.onResult(it) }
}
