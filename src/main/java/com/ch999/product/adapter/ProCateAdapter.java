/*
 * Shows category tabs as chips, drawing the tab with selectedId as selected, and remembers a
 * default id to compare against. A tap on any tab other than the selected one hands its CateBean
 * to onSelected. The adapter never changes selectedId on a tap, so the caller must call
 * setSelectedId to move the highlight.
 */
package com.ch999.product.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ch999.product.R;
import com.ch999.product.data.ProducListSearchEntity.CateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The category tabs of the category page; the tab picked first is the default one. */
public class ProCateAdapter extends BaseQuickAdapter<CateBean, BaseViewHolder> {
    private int defaultId;
    private int selectedId;

    public ProCateAdapter(int selectedId, Function1<CateBean, Unit> onSelected) {
        super(R.layout.item_filter_chip);
        this.defaultId = selectedId;
        this.selectedId = selectedId;
        setOnItemClickListener((adapter, view, position) -> {
            CateBean bean = getItem(position);
            if (bean.getId() != this.selectedId) {
                onSelected.invoke(bean);
            }
        });
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /** Makes the id both the selected and the default tab. */
    public void resetSelectedId(int selectedId) {
        defaultId = selectedId;
        setSelectedId(selectedId);
    }

    /**
     * True while the selected tab is the default one. E.g. with default 5, setSelectedId(7) makes
     * this false, and resetSelectedId(7) makes it true again.
     */
    public boolean isDefaultSelected() {
        return selectedId == defaultId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CateBean item) {
        TextView text = (TextView) holder.itemView;
        // Drawn from selectedId at bind time, which is why setSelectedId redraws every tab.
        boolean selected = item.getId() == selectedId;
        text.setText(item.getName());
        text.setBackgroundResource(selected ? R.drawable.cornerbg_filter_item_selected : R.drawable.cornerbg_filter_item_unselected);
        text.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.es_red1 : R.color.font_dark));
    }
}
