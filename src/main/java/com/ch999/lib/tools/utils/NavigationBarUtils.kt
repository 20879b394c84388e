package com.ch999.lib.tools.utils

import android.app.Activity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration

object NavigationBarUtils {
    /** True when the device has no hardware menu/back keys, so the system draws a navigation bar. */
    @JvmStatic
    fun hasNavigationBar(activity: Activity): Boolean {
        // Either hardware key counts as physical navigation; a bar is assumed only when both are
        // absent.
        val hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        return !hasMenuKey && !hasBackKey
    }
}
