/*
 * Lays a dim full-screen overlay on the decor view and puts each component below the target's
 * visible rect. It cuts no lit hole around the target, unlike the library, which highlights the
 * target.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for GuideView's guide (not served): a dim overlay over the activity with the
 * components placed under the target; a tap outside closes it when allowed.
 */
public class Guide {

    private final GuideBuilder builder;
    private FrameLayout overlay;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (activity == null || overlay != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        Rect rect = new Rect();
        if (builder.target != null) builder.target.getGlobalVisibleRect(rect);
        for (Component component : builder.components) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = rect.left;
            params.topMargin = rect.bottom + builder.padding;
            overlay.addView(component.getView(LayoutInflater.from(activity)), params);
        }
        overlay.setOnClickListener(v -> {
            if (builder.outsideTouchable) dismiss();
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) builder.listener.onShown();
    }

    public void dismiss() {
        if (overlay == null) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.listener != null) builder.listener.onDismiss();
    }
}
