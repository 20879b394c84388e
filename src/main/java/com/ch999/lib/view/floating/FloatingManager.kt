/*
 * Overlay button built on DraggableFloatingFactory. createFloatingView makes a round, dark 56 dp
 * button whose tap opens the floating list. onBindHelper gives the helper its default size and
 * position. showFloatingButtonFor keeps the button in step with the page list: it shows the button
 * only when pages exist and hides it when none do. Temporary hiding and restoring go through
 * setFloatingTemporarily.
 */
package com.ch999.lib.view.floating

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.ch999.lib.view.swipeback.R
import com.ch999.lib.view.swipeback.SwipeBackFacade

/**
 * The floating button: a draggable overlay shown while the floating list holds pages; a tap opens
 * the list.
 */
class FloatingManager : DraggableFloatingFactory<TextView>(floatingTag = "FloatingButton"),
    FloatingButtonController {

    override val isFloatingButtonShowing: Boolean
        get() = getFloatingViewHelper()?.isAttachedToWindow == true

    override fun dismissFloatingWindow() = setHiddenTemporarily(false)

    override fun showFloatingButtonFor(activity: Activity) {
        // Only the page list decides; the activity passed in plays no part in the choice.
        if (SwipeBackFacade.getFloatingActivities().isEmpty()) {
            if (isFloatingButtonShowing) dismissFloatingWindow()
        } else if (!isFloatingButtonShowing) {
            showFloatingButton()
        }
    }

    override fun showFloatingButton() = show()

    override fun setFloatingTemporarily(isTemporarily: Boolean) {
        // Passing false brings the button back only when it was hidden temporarily; otherwise
        // nothing changes.
        if (isTemporarily) setHiddenTemporarily(true) else if (isHiddenTemporarily()) show()
    }

    override val floatingButtonLayoutParams: WindowManager.LayoutParams
        get() = ensureFloatingViewHelper().lp

    override fun createFloatingView(): TextView {
        // Converts 56 dp to pixels; on a screen with density 3 this is 168 px.
        val size = (56 * getContext().resources.displayMetrics.density).toInt()
        return TextView(getContext()).apply {
            text = getContext().getString(R.string.floating_button_text)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            width = size
            height = size
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#E6333333"))
            }
            setOnClickListener { SwipeBackFacade.showLayout() }
        }
    }

    override fun onBindHelper(helper: DraggableFloatingView) {
        val size = (56 * getContext().resources.displayMetrics.density).toInt()
        // The same size as the view from createFloatingView, computed the same way.
        helper.defaultWidth = size
        helper.defaultHeight = size
        helper.defaultX = Int.MAX_VALUE
        helper.defaultY = getContext().resources.displayMetrics.heightPixels / 2
    }
}
