/*
 * Static UI helpers for plain AlertDialogs, unit conversions and a permission check.
 */
package com.ch999.commonUI

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.app.AlertDialog
import android.content.Context

object UITools {

    /** A plain two-button message dialog. */
    @JvmStatic
    fun showDialog(context: Context, title: String?, msg: String?, ok: String?, cancel: String?): AlertDialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(msg)
            .setPositiveButton(ok, null).setNegativeButton(cancel, null).show()

    /**
     * This delegates to DensityUtils, so results are rounded to the nearest pixel.
     */
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = DensityUtils.dip2px(context, dp)

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun showPermissionDialog(context: Context, type: Int) {
        // One specific type code chooses a different word for the permission, and every other code
        // gets the general wording.
        val what = if (type == 16789508) "相机" else "所需"
        AlertDialog.Builder(context).setTitle("权限申请")
            .setMessage("请在系统设置中开启" + what + "权限").setPositiveButton("知道了", null).show()
    }

    @JvmStatic
    fun px2dip(context: Context, px: Int): Int = Math.round(px / context.resources.displayMetrics.density)

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int = Math.round(sp * context.resources.displayMetrics.scaledDensity)

    @JvmStatic
    fun showNotificationTip(context: Context, code: Int) {
        // The dialog has one button and no listener, so tapping it only closes the dialog.
        AlertDialog.Builder(context).setMessage("通知未开启，开启后才能收到提醒").setPositiveButton("知道了", null).show()
    }
}
