/*
 * Lays out the filter drawer as a list in which position 0 is a header and each later position is
 * one filter group, offset by one. A group row is a vertical layout holding a title and a
 * three-column chip grid. Binding a group gives its grid a fresh CategoryDetailAdapter in drawer
 * mode, with the selection map that mapProvider returns for the group's id string and with the
 * onCate and onType callbacks passed through.
 */
package com.ch999.product.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.ch999.product.data.ProducListSearchEntity.ScreeningBean;
import com.ch999.product.data.ProducListSearchEntity.ScreeningBean.ValueBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The filter drawer: a header, then one titled chip grid per filter group. */
public class DrawerFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GROUP = 1;
    private final Function1<String, HashMap<String, ValueBean>> mapProvider;
    private final Function1<String, Unit> onCate;
    private final Function2<String, String, Unit> onType;
    private final List<ScreeningBean> dataList = new ArrayList<>();
    /**
     * Null until addHeader is called; position 0 then gets an empty placeholder view.
     */
    private View header;

    public DrawerFilterAdapter(Function1<String, HashMap<String, ValueBean>> mapProvider,
            Function1<String, Unit> onCate, Function2<String, String, Unit> onType) {
        this.mapProvider = mapProvider;
        this.onCate = onCate;
        this.onType = onType;
    }

    /**
     * Only a newly created header holder uses this view, since onCreateViewHolder reads the field
     * and binding does nothing at position 0.
     */
    public void addHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public List<ScreeningBean> getDataList() {
        return dataList;
    }

    public void refreshData(List<ScreeningBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even when dataList is empty, because getItemCount always adds
        // one.
        return position == 0 ? TYPE_HEADER : TYPE_GROUP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = header != null ? header : new View(parent.getContext());
            // The header view gets full width and its own height, whatever layout params it had
            // before.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) { };
        }
        LinearLayout group = new LinearLayout(parent.getContext());
        group.setOrientation(LinearLayout.VERTICAL);
        group.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        int pad = SizeUtils.dp2px(10f);
        // 10 dp of padding on the left, top and right, and none at the bottom.
        group.setPadding(pad, pad, pad, 0);
        TextView title = new TextView(parent.getContext());
        RecyclerView values = new RecyclerView(parent.getContext());
        values.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
        // Nested scrolling is off for the inner grid, so it doesn't scroll on its own inside the
        // drawer list.
        values.setNestedScrollingEnabled(false);
        group.addView(title);
        group.addView(values);
        return new RecyclerView.ViewHolder(group) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        // Shifts by one for the header: position 3 shows dataList[2].
        ScreeningBean bean = dataList.get(position - 1);
        LinearLayout group = (LinearLayout) holder.itemView;
        ((TextView) group.getChildAt(0)).setText(bean.getName());
        // Each bind makes a new chip adapter, so a recycled row never keeps chips or a selection
        // map from the group it showed before.
        CategoryDetailAdapter values = new CategoryDetailAdapter(true, onCate, onType);
        // The group's id string is both the title handed to the callbacks and the key that
        // mapProvider looks up the selection map by.
        values.setSelectedMap(bean.getIdStr(), mapProvider.invoke(bean.getIdStr()));
        values.refreshData(bean.getValue());
        ((RecyclerView) group.getChildAt(1)).setAdapter(values);
    }

    @Override
    public int getItemCount() {
        // One row per group, plus one for the header.
        return dataList.size() + 1;
    }
}
