package com.ch999.product.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Switches a view between a collapsed height (collapsedHeight, or the measured height times
 * proportion when that is 0) and its full content height. onEnter reports the collapsed state,
 * onExit the expanded one.
 */
public class ExpandHelper {
    private final View view;
    private final float proportion;
    private final int collapsedHeight;
    private int duration = 500;
    private boolean enabled;
    private boolean expanded;
    private ProductCallback listener;

    public ExpandHelper(View view, float proportion, int collapsedHeight) {
        this.view = view;
        this.proportion = proportion;
        this.collapsedHeight = collapsedHeight;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnStateChangeListener(ProductCallback listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (!enabled) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(Math.max(view.getWidth(), 0),
                view.getWidth() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int full = view.getMeasuredHeight();
        int small = collapsedHeight > 0 ? collapsedHeight : (int) (full * proportion);
        expanded = !expanded;
        int from = view.getHeight();
        int to = expanded ? Math.max(full, small) : small;
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(duration);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = (int) a.getAnimatedValue();
            view.setLayoutParams(lp);
        });
        animator.start();
        if (listener != null) {
            if (expanded) {
                listener.onExit();
            } else {
                listener.onEnter();
            }
        }
    }
}
