/*
 * Shows FloatingActivityLayout as a full-screen, non-draggable overlay on top of the current
 * activity. showLayout prepares the window helper, shows the base host's helper and then notifies
 * the layout. Dismissing from inside the layout plays its dismiss animation and then calls
 * hideLayout, which drops the helper and view so the next show builds fresh ones.
 */
package com.ch999.lib.view.floating

import android.content.Context
import android.view.WindowManager
import com.ch999.lib.common.provider.PririlixContextProvider
import com.ch999.lib.view.swipeback.SwipeBackFacade
import v4.WindowHelper

/**
 * 全页悬浮布局托管类。
 *
 * 以全屏浮层的方式显示 FloatingActivityLayout。
 */
class FloatingActivityHost : DraggableFloatingFactory<FloatingActivityLayout>(
    floatingTag = "FloatingActivityLayout"
), FloatingLayoutController {

    /**
     * True only when a helper exists and is attached to a window; a released helper reads as
     * false.
     */
    override val isFloatingLayoutShowing: Boolean
        get() = getFloatingViewHelper()?.isAttachedToWindow == true

    /**
     * Order matters: the window is prepared for the current activity before the helper is created
     * and shown.
     */
    override fun showLayout() {
        WindowHelper.prepare(PririlixContextProvider.getCurrentActivity())
        show()
        // Runs after show(), so the view has been created by then.
        getFloatingView()?.onShow()
    }

    /**
     * Passing false clears the hidden flag and releases the helper and view in the base host.
     */
    override fun hideLayout() {
        setHiddenTemporarily(false)
    }

    override fun getContext(): Context {
        // Falls back to the base host's application context when no activity is current.
        return PririlixContextProvider.getCurrentActivity() ?: super.getContext()
    }

    override fun createFloatingView(): FloatingActivityLayout {
        return FloatingActivityLayout(getContext()).also { layout ->
            layout.setOnDismiss { layout.startDismiss { hideLayout() } }
            // A ratio of 0.5 on a 2000-pixel screen caps content at 1000 pixels; toInt truncates.
            val screenHeight = layout.context.resources.displayMetrics.heightPixels.toFloat()
            val swipeBack = SwipeBackFacade
            layout.setMaxContentHeight((screenHeight * swipeBack.floatingActivityLayoutMaxHeightRatio).toInt())
            layout.setMaxShowItemCount(swipeBack.floatingActivityLayoutMaxShowItemCount)
        }
    }

    /**
     * Called once for each newly created helper.
     */
    override fun onBindHelper(helper: DraggableFloatingView) {
        super.onBindHelper(helper)
        // 浮层不可拖动。
        helper.isDraggable = false
    }

    override fun onCreateLayoutParams(lp: WindowManager.LayoutParams) {
        super.onCreateLayoutParams(lp)
        // 全屏浮层占满屏幕。
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        // Replaces whatever flags the base host set rather than adding to them.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    }
}
