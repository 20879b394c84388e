/*
 * Shows filter values as chips and lets taps edit a selection map keyed by value id. The caller
 * hands that map in through setSelectedMap, and the adapter keeps a reference to it rather than a
 * copy. refreshData copies the values into the adapter's own list, and onBindViewHolder marks each
 * chip by whether its id is a key of the map. A tap edits the map, redraws every chip, then runs
 * the change callback. setSingleSelect and setSelectedMap are read at tap time, so they must be
 * set before the user taps.
 */
package com.ch999.product.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.product.data.ProducListSearchEntity.ScreeningBean;
import com.ch999.product.data.ProducListSearchEntity.ScreeningBean.ValueBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The values of the open top filter; a tap toggles the value in the dialog's working map. */
public class TopFilterDialogListAdapter extends RecyclerView.Adapter<ChipViewHolder> {
    private final ScreeningBean screeningBean;
    private final Function0<Unit> onChanged;
    private final List<ValueBean> data = new ArrayList<>();
    /**
     * Replaced by setSelectedMap with the caller's own map, so every tap writes straight into that
     * map.
     */
    private HashMap<String, ValueBean> selectedMap = new HashMap<>();
    private boolean singleSelect;

    public TopFilterDialogListAdapter(ScreeningBean screeningBean, Function0<Unit> onChanged) {
        this.screeningBean = screeningBean;
        this.onChanged = onChanged;
    }

    public ScreeningBean getScreeningBean() {
        return screeningBean;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setSelectedMap(String idStr, HashMap<String, ValueBean> map) {
        this.selectedMap = map;
    }

    public void refreshData(List<ValueBean> list) {
        data.clear();
        // A null list leaves the adapter with no items.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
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
        holder.itemView.setOnClickListener(v -> {
            // Read when the tap happens rather than at bind time, so it reflects taps made on
            // other chips since this one was bound.
            boolean wasSelected = selectedMap.containsKey(value.getId());
            // In single mode the whole map is cleared first, including entries whose values are
            // not in this list.
            if (singleSelect) {
                selectedMap.clear();
            }
            // Example in single mode with map {A}: tapping A clears the map and puts A back, so a
            // single-select tap never empties the map; tapping B gives {B}. In multi mode, tapping
            // A removes it, and tapping B gives {A, B}.
            if (wasSelected && !singleSelect) {
                selectedMap.remove(value.getId());
            } else {
                selectedMap.put(value.getId(), value);
            }
            // Every chip is redrawn because, in single mode, a tap can change the state of chips
            // other than the tapped one.
            notifyDataSetChanged();
            onChanged.invoke();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
