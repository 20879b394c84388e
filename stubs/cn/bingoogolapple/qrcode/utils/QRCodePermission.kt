package cn.bingoogolapple.qrcode.utils

import android.app.Activity

/**
 * Stand-in for the QR scanner library's permission hook (the library is not served): the app
 * installs a handler, and the scanner asks it for the camera before it opens.
 */
object QRCodePermission {

    interface PermissionHandler {
        /** true when the request was taken; the result comes through callback. */
        fun requestPermissions(activity: Activity, permissions: List<String>, callback: (Boolean) -> Unit): Boolean
    }

    @Volatile
    private var handler: PermissionHandler? = null

    @JvmStatic
    fun setPermissionHandler(handler: PermissionHandler?) {
        this.handler = handler
    }

    /** What the scanner calls; false when no handler is installed. */
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: List<String>, callback: (Boolean) -> Unit): Boolean =
        handler?.requestPermissions(activity, permissions, callback) ?: false
}
