package com.ch999.jiujibase.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ch999.lib.common.extension.startActivitySafely
import com.ch999.lib.view.swipeback.SwipeBackFacade

/**
 * Opens the app's pages.
 */
object ActivityNavigator {

    /**
     * Back to the home page, closing the pages above it; enterAnim and exitAnim are the transition
     * (0, 0: none).
     */
    @JvmStatic
    fun openPrevious(context: Context, enterAnim: Int, exitAnim: Int) {
        val home = SwipeBackFacade.homeActivityClassName ?: return
        val intent = Intent().setClassName(context, home)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context.startActivitySafely(intent) && context is Activity) {
            context.overridePendingTransition(enterAnim, exitAnim)
        }
    }
}
