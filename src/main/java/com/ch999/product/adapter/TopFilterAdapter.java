/*
 * Shows each filter group as a chip, asking mapProvider for the group's selection map (with false
 * as the flag) on every bind. A non-empty map replaces the group name with the picked value names
 * joined by commas, in red; otherwise the name shows in dark text. selectedPosition counts groups
 * without the header rows, and -1 means no group is marked.
 */
package com.ch999.product.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ch999.product.R;
import com.ch999.product.data.ProducListSearchEntity.ScreeningBean;
import com.ch999.product.data.ProducListSearchEntity.ScreeningBean.ValueBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

/**
 * The top filter bar: one entry per group. A group with a selection shows the picked names in red;
 * the open one is marked selected.
 */
public class TopFilterAdapter extends BaseQuickAdapter<ScreeningBean, BaseViewHolder> {
    private final Function2<ScreeningBean, Boolean, HashMap<String, ValueBean>> mapProvider;
    private int selectedPosition = -1;
    private int typeCount;

    public TopFilterAdapter(Function2<ScreeningBean, Boolean, HashMap<String, ValueBean>> mapProvider) {
        super(R.layout.item_filter_chip);
        this.mapProvider = mapProvider;
    }

    public void setSelectedPosition(int selectedPosition) {
        // This doesn't redraw: the mark moves at the next bind, e.g. through updateItem.
        this.selectedPosition = selectedPosition;
    }

    public void setTypeCount(int typeCount) {
        this.typeCount = typeCount;
    }

    /** Redraws one group, or all of them for null. */
    public void updateItem(ScreeningBean bean, boolean isReset, boolean isFilterChange) {
        if (isReset || isFilterChange) {
            // A reset or a filter change also clears the open group's mark before the redraw.
            selectedPosition = -1;
        }
        int index = bean == null ? -1 : getData().indexOf(bean);
        if (index >= 0) {
            // Adds the header count to the data index to get the adapter position: with one
            // header, group 2 is item 3.
            notifyItemChanged(index + getHeaderLayoutCount());
        } else {
            // A null bean, or one not in the list, falls back to a full redraw.
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScreeningBean item) {
        HashMap<String, ValueBean> map = mapProvider.invoke(item, false);
        StringBuilder names = new StringBuilder();
        for (ValueBean value : map.values()) {
            // E.g. picks Red and Blue give "Red,Blue", in the map's iteration order, which a
            // HashMap doesn't fix.
            names.append(names.length() == 0 ? "" : ",").append(value.getName());
        }
        boolean checked = names.length() > 0;
        TextView text = holder.getView(R.id.tv_chip);
        text.setText(checked ? names : item.getName());
        text.setTextColor(text.getResources().getColor(checked ? R.color.es_red1 : R.color.font_dark));
        // Compares data indexes, so the header count is taken off the holder's adapter position
        // first.
        text.setSelected(holder.getAbsoluteAdapterPosition() - getHeaderLayoutCount() == selectedPosition);
    }
}
