/*
 * Renders a row of text tabs from product beans and tracks one selected index. Each cell is as
 * wide as the parent divided by the tab count, and as tall as the sticky offset. A tap stores the
 * new index and rebinds every cell, so only the selected tab is red, and then reports the index to
 * the listener.
 */
package com.ch999.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.ch999.home.model.bean.CommonProductBean;
import java.util.ArrayList;
import java.util.List;

/** The new-product tabs, split evenly over the width; a tap selects one. */
public class NewProductTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    private final Context context;
    private List<CommonProductBean> tabs = new ArrayList<>();
    private OnTabClickListener listener;
    private boolean showInterval;
    private int selectedIndex;

    public NewProductTabAdapter(Context context) {
        this.context = context;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setShowInterval(boolean showInterval) {
        this.showInterval = showInterval;
    }

    public void setTabs(List<CommonProductBean> tabs) {
        this.tabs = tabs == null ? new ArrayList<>() : tabs;
        // Keeps the selection in range: with tab 3 selected and a new list of 2 tabs, it returns
        // to the first tab, and an empty list also gives 0.
        if (selectedIndex >= this.tabs.size()) selectedIndex = 0;
        notifyDataSetChanged();
    }

    public List<CommonProductBean> getTabs() {
        return tabs;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    /** Height of the sticky tab bar, at which the floor's own tabs leave the screen. */
    public int getStickyOffset() {
        // 40dp in pixels; at density 3 this is 120.
        return Math.round(40 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Width is fixed when the holder is created: a 1080px parent with 4 tabs gives 270px
        // cells, and max(1, …) keeps an empty list from dividing by zero.
        view.setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth() / Math.max(1, tabs.size()), getStickyOffset()));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(tabs.get(position).getDescription());
        view.setTextColor(position == selectedIndex ? Color.parseColor("#F21C1C") : Color.DKGRAY);
        view.setPadding(0, showInterval ? 8 : 0, 0, 0);
        view.setOnClickListener(v -> {
            // Reads the holder's position at click time rather than the bound one, so the right
            // tab is selected after the list shifts.
            setSelectedIndex(holder.getBindingAdapterPosition());
            if (listener != null) listener.onTabClick(selectedIndex);
        });
    }
}
