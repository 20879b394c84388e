package cn.bingoogolapple.swipebacklayout

import android.app.Activity
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The swipe-back layout: put between an Activity's window and its content, it lets the user drag
 * the page to the right from its left edge while the page beneath (from [SwipeBackActivityTracker])
 * shows in the uncovered strip. Let go past a third of the width, the page leaves as by a back
 * press; otherwise it slides back.
 */
class SwipeBackLayout(private val activity: Activity) : FrameLayout(activity) {

    /**
     * The edge is 24dp, e.g. 72px at density 3; only a touch that starts within it is tracked.
     */
    private val edgeWidth = 24 * resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var downX = 0f
    private var tracking = false
    private var dragging = false

    /** Moves the window's content into this layout. */
    fun attachToActivity() {
        val decor = activity.window.decorView as ViewGroup
        // The decor view's first child is the window content. It is moved into this layout, and
        // this layout takes its place.
        val content = decor.getChildAt(0)
        decor.removeView(content)
        addView(content)
        decor.addView(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        track(ev)
        // Children get the events until the drag passes the touch slop; from then on this layout
        // takes the gesture.
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        track(ev)
        // The rest of the gesture is consumed only while an edge swipe is being tracked.
        return tracking
    }

    private fun track(ev: MotionEvent) {
        val content = getChildAt(0) ?: return
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                dragging = false
                tracking = ev.x <= edgeWidth && SwipeBackActivityTracker.isSwipeBackEnable
            }
            MotionEvent.ACTION_MOVE -> if (tracking) {
                if (!dragging && ev.x - downX > touchSlop) dragging = true
                if (dragging) {
                    // The content never moves left of its resting place.
                    content.translationX = (ev.x - downX).coerceAtLeast(0f)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (tracking) {
                tracking = false
                dragging = false
                // With a width of 1080, letting go past 360px leaves the page.
                if (content.translationX > width / 3f) {
                    activity.onBackPressed()
                    // A page moved to the back instead of finished comes back unshifted.
                    if (!activity.isFinishing) content.translationX = 0f
                } else {
                    // Short of the threshold, the content animates back to 0.
                    content.animate().translationX(0f)
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val shift = getChildAt(0)?.translationX ?: 0f
        val below = if (shift > 0f) SwipeBackActivityTracker.getPreviousActivity(activity) else null
        below?.window?.decorView?.let {
            canvas.save()
            // Only the uncovered strip left of the content is painted.
            canvas.clipRect(0f, 0f, shift, height.toFloat())
            // The page below starts a third of the width to the left and slides in with the drag.
            // With width 1080 and shift 540 it sits at -180px.
            canvas.translate((shift - width) / 3f, 0f)
            it.draw(canvas)
            canvas.restore()
        }
        // The content is drawn last, so it covers everything right of the strip.
        super.dispatchDraw(canvas)
    }
}
