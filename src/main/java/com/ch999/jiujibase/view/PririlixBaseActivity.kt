package com.ch999.jiujibase.view

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: holds the context and a loading dialog; subclasses fill in the
 * findViewById / setUp / refreshView / loadData steps they need. Taps that follow each other
 * within 500 ms are dropped unless the screen turns that off.
 */
abstract class PririlixBaseActivity : AppCompatActivity() {

    @JvmField
    var context: Context? = null

    /** The loading dialog shown while a request runs. */
    @JvmField
    var dialog: Dialog? = null

    private var interceptFastClick = true
    private var lastTap = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // The dialog is only built here, never shown; callers show and dismiss it.
        dialog = ProgressDialog(this).apply { setMessage("加载中...") }
    }

    /**
     * Keeps only the night bits of uiMode. An undefined night mode counts as light.
     */
    fun isDarkMode(): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    open fun findViewById() {}

    open fun loadData() {}

    open fun refreshView() {}

    open fun setUp() {}

    fun setbInterceptFastClick(intercept: Boolean) {
        interceptFastClick = intercept
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (interceptFastClick && ev.action == MotionEvent.ACTION_DOWN) {
            // Only the down of a touch is timed. Uptime does not follow changes to the wall clock.
            val now = SystemClock.uptimeMillis()
            // A down within 500 ms of the last accepted one is consumed and reaches no view.
            if (now - lastTap < 500) return true
            lastTap = now
        }
        return super.dispatchTouchEvent(ev)
    }
}
