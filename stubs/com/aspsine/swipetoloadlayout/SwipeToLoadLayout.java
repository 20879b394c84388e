/*
 * Treats the first child as the list and calls the refresh listener on a pull or on
 * setRefreshing(true). It draws no header view and no drag animation, and it has no load-more,
 * unlike the library, which moves a header and footer and can call OnLoadMoreListener.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for SwipeToLoadLayout 1.0.4 (not served): a pull down past 80dp on a list at its top
 * starts a refresh; setRefreshing(true) starts one too.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY = -1;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && refreshListener != null) refreshListener.onRefresh();
    }

    private boolean atTop() {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        return target == null || !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!refreshEnabled || refreshing) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = atTop() ? event.getY() : -1;
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0 && event.getY() - downY > 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && downY >= 0) {
            if (event.getY() - downY > 80 * getResources().getDisplayMetrics().density) setRefreshing(true);
            downY = -1;
        }
        return true;
    }
}
