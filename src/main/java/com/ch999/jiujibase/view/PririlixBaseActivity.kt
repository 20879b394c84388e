package com.ch999.jiujibase.view

import android.view.MotionEvent
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: setUp and refreshView are the screen's own steps; taps that follow
 * each other within 500 ms are dropped unless the screen turns that off.
 */
abstract class PririlixBaseActivity : AppCompatActivity() {
    private var interceptFastClick = true
    private var lastTap = 0L

    abstract fun setUp()

    abstract fun refreshView()

    fun setbInterceptFastClick(intercept: Boolean) {
        interceptFastClick = intercept
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (interceptFastClick && ev.action == MotionEvent.ACTION_DOWN) {
            val now = SystemClock.uptimeMillis()
            if (now - lastTap < 500) return true
            lastTap = now
        }
        return super.dispatchTouchEvent(ev)
    }
}
