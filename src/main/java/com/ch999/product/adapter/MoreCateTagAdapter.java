/*
 * Shows categories as chips in a single list, taking each row's view type from its
 * MoreCateStyleBean. A row's id and name come from a CateBean, or else from a ChildrenBean, and
 * the chip whose id equals selectedId is drawn selected. Group headers are bold and ignore taps;
 * every other row reports its id and name to the listener, if one is set.
 */
package com.ch999.product.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.product.data.MoreCateStyleBean;
import com.ch999.product.data.ProducListSearchEntity.CateBean;
import com.ch999.product.data.ProducListSearchEntity.CateBean.ChildrenBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The "more categories" list: plain categories (0x444444), group headers (0x444445) and their
 * descendants (0x444446). Tapping a plain category or a descendant picks it.
 */
public class MoreCateTagAdapter extends RecyclerView.Adapter<ChipViewHolder> {
    public static final int TYPE_SINGLE = 4473924;
    public static final int TYPE_GROUP = 4473925;
    public static final int TYPE_CHILD = 4473926;

    public interface OnCateClickListener {
        void onCateClick(int id, String name);
    }

    private final List<MoreCateStyleBean> data = new ArrayList<>();
    private final Map<Integer, Boolean> expandMap;
    private int bottomPadding;
    /**
     * Stays -1 until setSelectedId is called, so no chip shows selected unless a category has id
     * -1.
     */
    private int selectedId = -1;
    private OnCateClickListener listener;

    public MoreCateTagAdapter(Context context, boolean showAll, int bottomPadding, List<MoreCateStyleBean> list,
            Map<Integer, Boolean> expandMap) {
        this.bottomPadding = bottomPadding;
        this.expandMap = expandMap;
        // Copies the given items, so later changes to the caller's list don't reach the adapter.
        data.addAll(list);
    }

    /**
     * This doesn't redraw: the selection changes on screen only at the next bind, e.g. after
     * updateData or setBottomPadding.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /** The padding below the last entry, e.g. the navigation bar's height. */
    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
        notifyDataSetChanged();
    }

    public void setOnCateClickListener(OnCateClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<MoreCateStyleBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChipViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipViewHolder holder, int position) {
        MoreCateStyleBean bean = data.get(position);
        int id;
        String name;
        // Any data that isn't a CateBean is cast to ChildrenBean, so the list may only hold these
        // two types.
        if (bean.getData() instanceof CateBean) {
            id = ((CateBean) bean.getData()).getId();
            name = ((CateBean) bean.getData()).getName();
        } else {
            id = ((ChildrenBean) bean.getData()).getId();
            name = ((ChildrenBean) bean.getData()).getName();
        }
        holder.bind(name, id == selectedId);
        // Only the last row gets bottomPadding below it; e.g. with 8 rows, that is position 7.
        holder.itemView.setPadding(holder.itemView.getPaddingLeft(), holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingRight(), position == data.size() - 1 ? bottomPadding : holder.itemView.getPaddingBottom());
        if (bean.getType() == TYPE_GROUP) {
            holder.text.setTypeface(null, android.graphics.Typeface.BOLD);
            // Clears any listener an earlier bind left on this recycled holder, so a header can't
            // report a tap.
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Sets the typeface back to normal, because a recycled holder may last have shown a bold
        // group header.
        holder.text.setTypeface(null, android.graphics.Typeface.NORMAL);
        // id and name are captured at bind time, so a tap reports the category the chip shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCateClick(id, name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
