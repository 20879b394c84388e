/*
 * Draws the load-more row as four stacked text views, one per state, which the base class picks
 * through the four getters. It also records when it was made, so a list can tell whether its data
 * is old.
 */
package com.ch999.jiujibase.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The list's load-more row; it also tells whether the list's data has grown old. */
public class PririlixLoadMoreView extends BaseLoadMoreView {

    /**
     * The order matches the child indexes the getters return: loading, complete (empty), end and
     * failed.
     */
    private static final String[] TEXTS = {"加载中…", "", "没有更多了", "加载失败，点击重试"};
    /**
     * Set when the row is constructed, normally together with its list's load-more module.
     */
    private final long createdAt = System.currentTimeMillis();

    /** True once more than the given seconds passed since the row was made with the list. */
    public boolean isExpired(int seconds) {
        // Multiplies in long so large second counts don't overflow; for example, with seconds 60,
        // a row made 61000 ms ago is expired.
        return System.currentTimeMillis() - createdAt > seconds * 1000L;
    }

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // Every state view fills the width and overlaps the others in the same frame.
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (String text : TEXTS) {
            TextView view = new TextView(parent.getContext());
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 30, 0, 30);
            view.setTag(text);
            root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    /**
     * Returns the state view at the given index of the row's frame.
     */
    private View child(BaseViewHolder holder, int index) {
        return ((ViewGroup) holder.itemView).getChildAt(index);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return child(holder, 0);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return child(holder, 1);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return child(holder, 2);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return child(holder, 3);
    }
}
