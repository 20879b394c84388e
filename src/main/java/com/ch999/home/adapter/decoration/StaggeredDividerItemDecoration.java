/*
 * Adds an 8px inset on all four sides of each staggered-grid cell that spans one column. Full-span
 * cells, and views laid out by other layout managers, get no offsets.
 */
package com.ch999.home.adapter.decoration;

import android.graphics.Rect;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Gaps between the cells of a staggered grid: 8px around half-width cells, none on full rows. */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stored for callers only; the offsets below do not depend on it.
     */
    private int columns;

    public StaggeredDividerItemDecoration(int columns) {
        this.columns = columns;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) return;
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) return;
        // Neighbouring cells each add 8px, so the gap between two columns is 16px.
        outRect.set(8, 8, 8, 8);
    }
}
