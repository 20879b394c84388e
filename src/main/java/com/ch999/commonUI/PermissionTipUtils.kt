package com.ch999.commonUI

import android.app.Activity

/** Tells the user that a permission the screen needs was refused. */
object PermissionTipUtils {

    @JvmStatic
    fun showDeniedTip(activity: Activity, type: Int) {
        // A short toast through CommonToast.show, the same text whatever the type.
        CommonToast.show(activity, "权限被拒绝，请在设置中开启相关权限")
    }
}
