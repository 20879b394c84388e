package com.ch999.lib.view.floating

import android.app.Activity
import android.view.WindowManager

/**
 * The small overlay button that opens the floating pages list.
 */
interface FloatingButtonController {
    val isFloatingButtonShowing: Boolean
    fun dismissFloatingWindow()
    /**
     * In FloatingManager, shows the button while the list holds pages and hides it when empty.
     */
    fun showFloatingButtonFor(activity: Activity)
    fun showFloatingButton()
    fun setFloatingTemporarily(isTemporarily: Boolean)
    val floatingButtonLayoutParams: WindowManager.LayoutParams
}
