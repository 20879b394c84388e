/*
 * Touch handling for a window-level floating view. Once movement passes touchSlop, it drags the
 * view by raw pointer deltas, and on release it animates the view horizontally to the nearer
 * screen edge before saving the position. A press held past longPressStartThreshold arms a delayed
 * check that calls customLongClickListener; a shorter press becomes performClick. The flags
 * isDrag, ignoreNextUpEvent and hasPerformedLongPress are set across DOWN, MOVE, UP and CANCEL and
 * decide whether click, long click or drag wins.
 */
package com.ch999.lib.view.floating

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import kotlin.math.abs

open class DraggableFloatingView(
  context: Context,
  floatingView: View,
  floatingTag: String,
  layoutParamsConfig: (WindowManager.LayoutParams.() -> Unit)? = null
) : SwipeBackFloatingView(context, floatingView, floatingTag, layoutParamsConfig), View.OnTouchListener {

  /**
   * Raw screen coordinates of the pointer at the last applied move; they change only when a move
   * is applied, so small movements add up against touchSlop.
   */
  private var lastX = 0f
  private var lastY = 0f
  /**
   * Becomes true once a move passes touchSlop and stays true until UP or CANCEL, so later moves
   * skip the slop check.
   */
  private var isDrag = false

  /**
   * 是否可拖动，如果此参数为false，则只响应点击事件
   */
  var isDraggable = false

  /**
   * 是否贴边
   */
  var isEdgeSticky = false

  /**
   * 触摸多长时间后才开始检测长按
   * 从[MotionEvent.ACTION_DOWN]开始计时
   */
  var longPressStartThreshold = 0L

  /**
   * 拖动多少距离后才可以移动View
   * 使用[ViewConfiguration.getScaledTouchSlop]获取默认值
   */
  var touchSlop = 0

  /**
   * 覆盖系统设定的LongClick时间
   */
  var customLongPressTimeout = 0L

  companion object {
    private const val EDGE_STICKY_DURATION = 300L
  }

  var customLongClickListener: View.OnLongClickListener? = null
  private var pendingCheckForLongPress: Runnable? = null
  private var hasPerformedLongPress = false
  /**
   * Set when the tap check fires or a drag starts, and makes ACTION_UP skip performClick; with the
   * default 100 ms threshold, any press held longer than that gives no click.
   */
  private var ignoreNextUpEvent = false
  private var pendingCheckForTap: Runnable? = null


  /**
   * The init block runs after the property initializers, so these values replace the declared zero
   * defaults.
   */
  init {
    floatingView.setOnTouchListener(this)
    isDraggable = true
    isEdgeSticky = true
    longPressStartThreshold = 100L
    touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    customLongPressTimeout = 2000L
  }

  private fun animateToEdge() {
    if (isEdgeSticky) {
      // Picks the edge by the view's centre, e.g. screenWidth 1080 and defaultWidth 200: lp.x 400
      // gives centre 500 < 540, so it goes to leftmost; lp.x 450 gives 550, so it goes to
      // rightmost.
      val valueAnimator = if (lp.x + defaultWidth / 2.0f < screenWidth / 2.0f) {
        ValueAnimator.ofInt(lp.x, leftmost)
      } else {
        ValueAnimator.ofInt(lp.x, rightmost)
      }
      valueAnimator.duration = EDGE_STICKY_DURATION
      valueAnimator.addUpdateListener {
        val x = it.animatedValue as Int
        lp.x = x
        windowManager?.updateViewLayout(floatingView, lp)
      }
      // The position is saved only when the snap ends, so saveCachedPosition sees the final lp.x
      // rather than a mid-animation value.
      valueAnimator.addListener(object: Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
          saveCachedPosition()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

      })
      valueAnimator.start()
    } else {
      saveCachedPosition()
    }
  }

  private fun checkForTap(view: View) {
    hasPerformedLongPress = false
    if (customLongClickListener == null) return
    scheduleLongPress(view)
  }

  private fun performLongClick(view: View) {
    // Call the listener
    customLongClickListener?.let {
      hasPerformedLongPress = it.onLongClick(view)
      if (hasPerformedLongPress) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
      }
    }
  }

  private fun cancelTapCheck(view: View) {
    pendingCheckForTap?.let {
      view.removeCallbacks(it)
    }
  }

  /**
   * The runnable is created once and reused, so cancelLongPress removes the same instance; its
   * delay starts when the tap check fires, so a long press needs longPressStartThreshold +
   * customLongPressTimeout, 2100 ms by default.
   */
  protected open fun scheduleLongPress(v: View) {
    // Post a runnable to check for a long click
    val pendingCheckForLongPress = if (pendingCheckForLongPress == null) {
      Runnable { performLongClick(v) }.also {
        pendingCheckForLongPress = it
      }
    } else {
      pendingCheckForLongPress!!
    }
    v.postDelayed(pendingCheckForLongPress, customLongPressTimeout)
  }

  protected open fun cancelLongPress(v: View) {
    hasPerformedLongPress = false
    pendingCheckForLongPress?.let { r ->
      v.removeCallbacks(r)
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        // handle drag
        if (isDraggable) {
          lastX = event.rawX
          lastY = event.rawY
          isDrag = false
          // handle click.
          ignoreNextUpEvent = false
          val checkForTap = pendingCheckForTap ?: Runnable {
            checkForTap(v)
            ignoreNextUpEvent = true
          }.also {
            pendingCheckForTap = it
          }
          v.postDelayed(checkForTap, longPressStartThreshold)
        }
      }
      MotionEvent.ACTION_MOVE -> {
        // handle drag
        if (isDraggable) {
          // Example with touchSlop 8: two 5 px moves give dx 5 (ignored, lastX kept) and then dx
          // 10, which passes the slop and moves the view 10 px.
          val dx = (event.rawX - lastX).toInt()
          val dy = (event.rawY - lastY).toInt()
          if (isDrag || abs(dx) > touchSlop || abs(dy) > touchSlop) {
            lastX = event.rawX
            lastY = event.rawY
            clampPosition(lp, lp.x + dx, lp.y + dy)
            windowManager?.updateViewLayout(v, lp)
            isDrag = true
            ignoreNextUpEvent = true
            cancelTapCheck(v)
            cancelLongPress(v)
          }
        }
      }
      MotionEvent.ACTION_UP -> {
        if (isDrag) {
          // if drag, animate layout
          animateToEdge()
        } else {
          // if click, perform click action
          if (!hasPerformedLongPress && !ignoreNextUpEvent) {
            v.performClick()
          }
        }

        isDrag = false
        ignoreNextUpEvent = false
        cancelTapCheck(v)
        cancelLongPress(v)

      }
      // Cancel removes the tap check too, so a pending tap runnable cannot schedule a long press
      // afterwards.
      MotionEvent.ACTION_CANCEL -> {
        isDrag = false
        ignoreNextUpEvent = false
        v.isPressed = false
        cancelTapCheck(v)
        cancelLongPress(v)
      }

    }
    // Returning isDraggable consumes the gesture only while dragging is enabled; otherwise the
    // view's own touch handling runs.
    return isDraggable
  }
}
