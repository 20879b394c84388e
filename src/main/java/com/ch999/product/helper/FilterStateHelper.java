/*
 * Keeps the model filter of a search: the model list shown as a three-column chip grid, the
 * pending pick shown in the view, and the confirmed pick that queries read. A chip tap replaces
 * the pending pick and marks the model changed. Confirm copies pending into confirmed and passes
 * the confirmed category ids to onConfirm. getCollString, getBrandColl and the name getters read
 * only the first confirmed entry, while hspids is a separate list set from outside and written
 * into the search filter by restoreFilter.
 */
package com.ch999.product.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.product.R;
import com.ch999.product.data.ProSearchFilterBean;
import com.ch999.product.data.ProducListSearchEntity.ModelListBean;
import com.ch999.product.databinding.DialogProductSearchTopFilterModelBinding;
import com.ch999.product.databinding.LayoutProductSearchShFilterModelBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The used-goods (searchType "3") model filter. A tap picks a model category; confirm makes the
 * pick current and hands its id on as the hspid list. Closing without confirm can drop the pick.
 * A category id of 0 stands for "all models".
 */
public class FilterStateHelper {
    /**
     * Replaced as a whole by setModelList, which does not notify the grid's adapter.
     */
    private final List<ModelListBean> modelList = new ArrayList<>();
    /** The confirmed picks. */
    private final ArrayList<ModelListBean> selectedModels = new ArrayList<>();
    /** The picks shown in the view, confirmed or not. */
    private final ArrayList<ModelListBean> pendingModels = new ArrayList<>();
    /**
     * Set only through setSelectedHspids, never by a confirm. null means none, and getHspidString
     * is then empty.
     */
    private List<String> hspids;
    private boolean confirmed;
    private boolean modelChanged;

    public DialogProductSearchTopFilterModelBinding createTopFilterBinding(Context context, ViewGroup parent) {
        return DialogProductSearchTopFilterModelBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    public void bindFilterView(LayoutProductSearchShFilterModelBinding binding, Function1<List<String>, Unit> onConfirm) {
        RecyclerView list = binding.rvModel;
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_filter_chip, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ModelListBean bean = modelList.get(position);
                android.widget.TextView text = (android.widget.TextView) holder.itemView;
                text.setText(bean.getCategoryName());
                // A chip shows as selected when its bean is in the pending list, as judged by the
                // bean's equals.
                text.setSelected(pendingModels.contains(bean));
                text.setOnClickListener(v -> {
                    // One pick at a time: the tap replaces any earlier pending pick, and the whole
                    // grid redraws so the old chip loses its selection.
                    pendingModels.clear();
                    pendingModels.add(bean);
                    modelChanged = true;
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return modelList.size();
            }
        });
        binding.btnConfirm.setOnClickListener(v -> {
            selectedModels.clear();
            // The ids come from the confirmed list; for example, a confirmed category 12 is passed
            // as ["12"], and with no pending pick an empty list is passed.
            selectedModels.addAll(pendingModels);
            confirmed = true;
            List<String> ids = new ArrayList<>();
            for (ModelListBean bean : selectedModels) {
                ids.add("" + bean.getCategoryId());
            }
            onConfirm.invoke(ids);
        });
    }

    /** Drops unconfirmed picks; true when the shown picks changed. */
    public boolean resetUnconfirmed(boolean force) {
        // Without force, nothing happens when pending already equals confirmed. With force the
        // copy is made anyway, and true is returned even if nothing changed.
        if (!force && pendingModels.equals(selectedModels)) {
            return false;
        }
        pendingModels.clear();
        pendingModels.addAll(selectedModels);
        return true;
    }

    public CharSequence getSelectedModelText() {
        return getSelectedCategoryName();
    }

    public boolean hasModelList() {
        return !modelList.isEmpty();
    }

    public boolean hasSelectedModel() {
        return !selectedModels.isEmpty();
    }

    public int getSelectedId(int index) {
        // Returns -1 for an index past the end, so with nothing confirmed getCategoryId is -1.
        return index < selectedModels.size() ? selectedModels.get(index).getCategoryId() : -1;
    }

    public boolean isAllSelected() {
        return hasSelectedModel() && selectedModels.get(0).getCategoryId() == 0;
    }

    public ModelListBean getSelectedCategory() {
        return selectedModels.isEmpty() ? null : selectedModels.get(0);
    }

    public void setSelectedHspids(List<String> hspids) {
        this.hspids = hspids;
    }

    public void resetModelState() {
        confirmed = false;
        modelChanged = false;
    }

    public void setModelList(List<ModelListBean> list) {
        modelList.clear();
        if (list != null) {
            modelList.addAll(list);
        }
    }

    /** The coll of the picked model: its category and brand, default filters, sort and price. */
    public String getCollString() {
        // A missing pick (-1) is clamped to 0. For example, nothing picked gives "0-0-0-0-0_0",
        // and category 12 with brand coll 5 gives "12-5-0-0-0_0".
        return Math.max(getCategoryId(), 0) + "-" + getBrandColl() + "-0-0-0_0";
    }

    /**
     * Sets both pending and confirmed to the first model with that id, leaving the confirmed and
     * modelChanged flags alone. Returns false and changes nothing when no model matches.
     */
    public boolean selectCategory(int categoryId) {
        for (ModelListBean bean : modelList) {
            if (bean.getCategoryId() == categoryId) {
                selectedModels.clear();
                selectedModels.add(bean);
                pendingModels.clear();
                pendingModels.add(bean);
                return true;
            }
        }
        return false;
    }

    public ArrayList<ModelListBean> getSelectedModels() {
        return selectedModels;
    }

    /** Picks the model whose category is the coll's first slot. */
    public void initFromColl(List<ModelListBean> list, List<String> coll) {
        // The list is replaced first, so the category is looked up in the new list. A null or
        // empty coll leaves any earlier pick in place.
        setModelList(list);
        if (coll != null && !coll.isEmpty()) {
            try {
                selectCategory(Integer.parseInt(coll.get(0)));
            } catch (NumberFormatException ignored) {
                // a coll without a numeric category picks nothing
            }
        }
    }

    public int getCategoryId() {
        return getSelectedId(0);
    }

    public void setModelChanged(boolean modelChanged) {
        this.modelChanged = modelChanged;
    }

    public boolean isModelChanged() {
        return modelChanged;
    }

    public String getBrandColl() {
        ModelListBean bean = getSelectedCategory();
        // "0" stands for no brand when nothing is picked or the brand coll is null or empty;
        // hasBrandSelection tests against that value.
        return bean == null || bean.getBrandColl() == null || bean.getBrandColl().isEmpty() ? "0" : bean.getBrandColl();
    }

    public void restoreFilter(ProSearchFilterBean filter) {
        // Writes the stored hspids into the filter, even when they are null.
        filter.setHspid(hspids);
    }

    public String getSelectedCategoryName() {
        ModelListBean bean = getSelectedCategory();
        return bean == null || bean.getCategoryName() == null ? "" : bean.getCategoryName();
    }

    public void clearSelection() {
        // Clears both picks but not hspids, confirmed or modelChanged.
        selectedModels.clear();
        pendingModels.clear();
    }

    public void clearModel() {
        hspids = null;
    }

    public String getHspidString() {
        // Ids are joined with commas; for example, ["3","7"] gives "3,7".
        return hspids == null ? "" : android.text.TextUtils.join(",", hspids);
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean hasBrandSelection() {
        return !"0".equals(getBrandColl());
    }
}
