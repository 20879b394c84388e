package com.ch999.product.utils;

import android.view.View;

import com.ch999.product.helper.ExpandableViewHelper;

import kotlin.Unit;

/**
 * The image-text fold, through ExpandableViewHelper: switches a view between its collapsed height
 * and its full content height. onCollapsed and onExpanded report the state reached.
 */
public class ExpandHelper {
    private final View view;
    private final ExpandableViewHelper helper;
    /**
     * false by default, so toggle does nothing until setEnabled(true).
     */
    private boolean enabled;
    private ProductCallback listener;

    public ExpandHelper(View view, float proportion, int collapsedHeight) {
        this.view = view;
        // The listener is read when the state changes, so it can be set after construction. While
        // it is null, changes go unreported.
        helper = new ExpandableViewHelper(view, proportion, collapsedHeight, null, expanded -> {
            if (listener != null) {
                if (expanded) {
                    listener.onExpanded();
                } else {
                    listener.onCollapsed();
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * One duration serves both expanding and collapsing.
     */
    public void setDuration(int duration) {
        helper.setExpandDuration(duration);
        helper.setCollapseDuration(duration);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnStateChangeListener(ProductCallback listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return helper.getExpanded();
    }

    public void toggle() {
        if (!enabled) {
            return;
        }
        // The full height is the content's, which may have changed since the last tap.
        int width = View.MeasureSpec.makeMeasureSpec(Math.max(view.getWidth(), 0),
                view.getWidth() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        // Before layout the width is 0, so the width is left unbounded. The height is always
        // unbounded, to get the full content height.
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height never drops below the current expand height. For example, a measured 300 with
        // an expand height of 420 keeps 420.
        helper.setViewHeight(Math.max(view.getMeasuredHeight(), helper.getExpandHeight()));
        helper.toggle(true);
    }
}
