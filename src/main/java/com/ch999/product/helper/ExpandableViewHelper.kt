/*
 * Animates a view's layout height between its full measured height and a smaller target height.
 * When each animation ends, it flips the optional label-and-icon button and reports the new state.
 * Both heights are captured on the first expand or collapse call, so the view must already be
 * measured by then. While an animation runs, further expand and collapse calls return without
 * effect. During collapse, onHeightChanged can receive the height change of each frame.
 */
package com.ch999.product.helper

import android.animation.ValueAnimator
import android.view.View
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.jiujibase.view.TextImageView
import com.ch999.product.R
import com.scorpio.mylib.Tools.Logger

class ExpandableViewHelper(
    val view: View,
    private val proportion: Float = 0f,
    private val fixedExpandHeight: Int = 0,
    val expandClickTv: TextImageView? = null,
    private val onStateChanged: ((isExpand: Boolean) -> Unit)? = null
) {
    /**
     * 是否展开
     */
    var expanded = false
    var viewHeight = 0
        private set
    /**
     * Set when an animation starts and cleared only when a frame lands exactly on the target
     * height; while it is set, expand and collapse do nothing.
     */
    private var lock = false

    /**
     * 上一次view的高度
     */
    private var lastViewHeight = 0
    var onHeightChanged: ((heightDifference: Int) -> Unit)? = null

    var expandDuration: Long = 800
    var collapseDuration: Long = 500
    /**
     * Target height of a collapse: a positive fixedExpandHeight wins, otherwise initHeights
     * computes it from proportion.
     */
    var expandHeight = 0
        private set

    init {
        expandHeight = if (fixedExpandHeight > 0) fixedExpandHeight else 0
    }

    fun collapse(needAnim: Boolean = true, updateHeight: Boolean = false) {
        initHeights()
        if (lock) return
        lock = true
        expanded = false
        animateHeight(needAnim, updateHeight)
    }

    private fun animateHeight(needAnim: Boolean, updateHeight: Boolean) {
        ValueAnimator.ofFloat(
            if (expanded) expandHeight.toFloat() else viewHeight.toFloat(),
            if (expanded) viewHeight.toFloat() else expandHeight.toFloat()
        ).apply {
            duration = if (needAnim) {
                if (expanded) expandDuration else collapseDuration
            } else {
                0
            }
            lastViewHeight = view.measuredHeight
            addUpdateListener { onAnimationUpdate(needAnim, updateHeight, it) }
            start()
        }
    }

    private fun onAnimationUpdate(
        needAnim: Boolean,
        updateHeight: Boolean,
        it: ValueAnimator
    ) {
        val height = (it.animatedValue as? Float)?.toInt() ?: 0
        // lastViewHeight is reset to 0 after each reported delta, so the next frame uses the
        // height applied on the previous frame as its baseline.
        if (lastViewHeight <= 0) {
            lastViewHeight = view.layoutParams.height
        }
        applyHeight(height)
        Logger.log(
            "ProExpandedViewHelper execution ${if (view.id == View.NO_ID) "" else view.resources.getResourceEntryName(view.id)} $lastViewHeight ${view.layoutParams.height}"
        )
        if (expanded) {
            if (height == viewHeight) {
                lock = false
                updateExpandButton(true)
                onStateChanged?.invoke(true)
            }
        } else {
            // Reports the change since the last frame: measured 600 and a frame at 590 gives -10,
            // then a frame at 575 gives -15.
            if (needAnim || updateHeight) {
                onHeightChanged?.invoke(height - lastViewHeight)
                lastViewHeight = 0
            }

            if (height == expandHeight) {
                lock = false
                updateExpandButton(false)
                onStateChanged?.invoke(false)
            }
        }
    }

    fun expand(needAnim: Boolean = true) {
        initHeights()
        if (lock) return
        lock = true
        expanded = true
        animateHeight(needAnim, false)
    }

    private fun initHeights() {
        if (viewHeight == 0) {
            viewHeight = view.measuredHeight
            // Runs only while viewHeight is 0; measured 600 with proportion 0.5 and no fixed
            // height gives expandHeight 300.
            expandHeight = if (fixedExpandHeight == 0) (viewHeight * proportion).toInt() else fixedExpandHeight
        }
    }

    private fun applyHeight(height: Int) {
        view.layoutParams.height = height
        // Reassigning the same params object makes the view request a new layout, so the new
        // height takes effect.
        view.layoutParams = view.layoutParams
    }

    fun toggle(needAnim: Boolean = true) {
        if (expanded) {
            collapse(needAnim)
        } else {
            expand(needAnim)
        }
    }

    /**
     * 更新展开按钮的文本和图标。
     *
     * @param isExpand 指示当前状态是否为展开状态。若为 true，表示视图已展开；若为 false，表示视图已收起。
     */
    fun updateExpandButton(isExpand: Boolean) {
        expandClickTv?.apply {
            this.text = if (isExpand) {
                setIcon(ResourceUtils.getDrawable(R.mipmap.comment_down_arrow_up), SizeUtils.dp2px(14f))
                "收起"
            } else {
                setIcon(ResourceUtils.getDrawable(R.mipmap.comment_down_arrow_down), SizeUtils.dp2px(14f))
                "展开"
            }
        }
    }

    /**
     * Replaces only the full height; expandHeight keeps its value, and initHeights skips
     * recomputing while this is non-zero.
     */
    fun setViewHeight(height: Int) {
        viewHeight = height
    }
}
