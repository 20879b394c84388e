package com.ch999.lib.view.swipeback

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import cn.bingoogolapple.swipebacklayout.SwipeBackActivityTracker
import cn.bingoogolapple.swipebacklayout.SwipeBackLayout
import com.ch999.lib.view.activity.ActivityTaskHelper

/**
 * Tracks the activity stack and gives swipe-back capable pages the swipe-back layout and a back handler that moves a page
 * in its own task to the back instead of finishing it.
 */
class DefaultSwipeBackManager : SwipeBackManager {

    override fun setup(application: Application) {
        SwipeBackActivityTracker.register(application, null)
    }

    override fun trySwipeBackAttachTo(activity: Activity, addOnBackCallback: Boolean) {
        // Pages that are not swipe-back capable get neither the layout nor the back handler.
        if (!SwipeBackCapable.isSwipeBackCapable(activity)) return
        SwipeBackLayout(activity).attachToActivity()
        // The back handler needs a ComponentActivity's dispatcher; other activities get only the
        // swipe layout.
        if (!addOnBackCallback || activity !is ComponentActivity) return
        // Registered with the activity as lifecycle owner, so it goes away when the activity is
        // destroyed.
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabled while it runs, so the plain back press below is not handled here again.
                isEnabled = false
                ActivityTaskHelper.finishOrMoveToBack(activity)
                // Re-enabled so the next back press comes here again.
                isEnabled = true
            }
        })
    }
}
