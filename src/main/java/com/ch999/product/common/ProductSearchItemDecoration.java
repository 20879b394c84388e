/*
 * Insets every card of a grid list by 4 dp on each side. When enabled, it also adds a settable
 * extra space under the cards of the last row.
 */
package com.ch999.product.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/** Even gaps between the cards of the product list (4 dp around each card). */
public class ProductSearchItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final boolean withBottomOffset;
    /**
     * Pixels added under the last row. The value is zero until setBottomOffset is called, and it
     * is read each time offsets are computed.
     */
    private int bottomOffset;

    public ProductSearchItemDecoration(int spanCount) {
        this(spanCount, false);
    }

    /** With withBottomOffset the last row keeps the bottom offset below it. */
    public ProductSearchItemDecoration(int spanCount, boolean withBottomOffset) {
        this.spanCount = spanCount;
        this.withBottomOffset = withBottomOffset;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int gap = SizeUtils.dp2px(4f);
        outRect.set(gap, gap, gap, gap);
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The last row is taken to be the final spanCount positions. For example, 10 items in 2
        // spans gives positions 8 and 9 the extra space. A view that is no longer bound reports
        // position -1 and is skipped.
        if (withBottomOffset && position >= 0 && position >= count - spanCount) {
            outRect.bottom += bottomOffset;
        }
    }
}
