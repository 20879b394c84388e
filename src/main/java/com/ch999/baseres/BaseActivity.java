/*
 * Base activity that can swallow a second touch-down arriving within 500 ms of the one before. It
 * also holds one process-wide scroll-state value that any code can set or read through the static
 * accessors. A subclass can switch the tap filter off per instance with setbInterceptFastClick.
 */
package com.ch999.baseres;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activity base: drops a second tap that follows the first within 500 ms. */
public class BaseActivity extends AppCompatActivity {
    /**
     * The field is static, so all activities share this one value.
     */
    private static int recyclerViewScrollState;
    private boolean bInterceptFastClick = true;
    /**
     * This holds the uptime of the last touch-down, including downs that were swallowed.
     */
    private long lastDownTime;

    public static void setRecyclerViewScrollState(int state) {
        recyclerViewScrollState = state;
    }

    public static int getRecyclerViewScrollState() {
        return recyclerViewScrollState;
    }

    public void setbInterceptFastClick(boolean intercept) {
        this.bInterceptFastClick = intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            long now = SystemClock.uptimeMillis();
            // The last-down time is updated even when the tap is dropped, so a run of quick taps
            // keeps being dropped. For example, downs at 1000, 1400 and 1800 ms: the 1400 down is
            // dropped (400 < 500), and the 1800 down is dropped too (400 < 500).
            boolean fast = now - lastDownTime < 500;
            lastDownTime = now;
            if (bInterceptFastClick && fast) {
                // Only the DOWN event is consumed here. The later MOVE and UP events of that
                // gesture still reach super.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
