/*
 * Shows one filter group's values as chips. A chip is drawn selected when its value id is a key of
 * the selection map that setSelectedMap handed in along with the group title. After a tap the
 * adapter calls onCate with the title, then onType with the title and the tapped id.
 */
package com.ch999.product.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.product.data.ProducListSearchEntity.ScreeningBean.ValueBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The values of one filter group as chips. A tap toggles the value in the group's selection map
 * (single-select clears the map first), then reports the group title and the value id.
 */
public class CategoryDetailAdapter extends RecyclerView.Adapter<ChipViewHolder> {
    private final boolean inDrawer;
    private final Function1<String, Unit> onCate;
    private final Function2<String, String, Unit> onType;
    private final List<ValueBean> data = new ArrayList<>();
    /**
     * The map passed to setSelectedMap is itself edited on taps, so the caller sees each change; a
     * null map is replaced by a fresh empty one.
     */
    private HashMap<String, ValueBean> selectedMap = new HashMap<>();
    private String title = "";
    private boolean singleSelect;
    private View.OnClickListener onMoreClickListener;
    private int filterCount;

    public CategoryDetailAdapter(boolean inDrawer, Function1<String, Unit> onCate, Function2<String, String, Unit> onType) {
        this.inDrawer = inDrawer;
        this.onCate = onCate;
        this.onType = onType;
    }

    public void setOnMoreClickListener(View.OnClickListener listener) {
        this.onMoreClickListener = listener;
    }

    public void setSelectedMap(String title, HashMap<String, ValueBean> map) {
        this.title = title;
        this.selectedMap = map != null ? map : new HashMap<>();
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show until the next call; a null list leaves the adapter empty.
     */
    public void refreshData(List<ValueBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void initData(List<ValueBean> list) {
        refreshData(list);
    }

    public void attachLayoutManager(RecyclerView.LayoutManager layoutManager) {
    }

    public void setFilterCount(int filterCount) {
        this.filterCount = filterCount;
    }

    public int getFilterCount() {
        return filterCount;
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChipViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipViewHolder holder, int position) {
        ValueBean value = data.get(position);
        holder.bind(value.getName(), selectedMap.containsKey(value.getId()));
        holder.itemView.setOnClickListener(v -> onValueClick(value, v));
    }

    /**
     * Single-select: with A picked, tapping B clears the map and puts B, and tapping A again
     * clears the map and puts A back, so one value stays picked. Multi-select: tapping a picked
     * value removes it, and tapping an unpicked one adds it.
     */
    void onValueClick(ValueBean value, View v) {
        boolean wasSelected = selectedMap.containsKey(value.getId());
        if (singleSelect) {
            selectedMap.clear();
        }
        if (wasSelected && !singleSelect) {
            selectedMap.remove(value.getId());
        } else {
            selectedMap.put(value.getId(), value);
        }
        // Redraws every chip, because in single-select a tap can unselect a different chip.
        notifyDataSetChanged();
        onCate.invoke(title);
        onType.invoke(title, value.getId());
        // Only outside the drawer does a tap also fire the more-click listener, with the tapped
        // chip's view.
        if (!inDrawer && onMoreClickListener != null) {
            onMoreClickListener.onClick(v);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
