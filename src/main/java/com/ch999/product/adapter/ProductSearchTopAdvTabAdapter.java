/*
 * Keeps the index of the picked tab and pushes that tab's images into the
 * ProductSearchTopAdvAdapter it was built with. Setting a new list always picks the first tab, and
 * a tap picks the tapped one. The picked tab's chip is marked selected at bind time.
 */
package com.ch999.product.adapter;

import androidx.annotation.NonNull;

import com.ch999.product.R;
import com.ch999.product.data.ProductSearchTopAdBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;

/** The top-advert tabs; the picked tab's images go to the advert list. */
public class ProductSearchTopAdvTabAdapter extends BaseQuickAdapter<ProductSearchTopAdBean.Tab, BaseViewHolder> {
    private final ProductSearchTopAdvAdapter advAdapter;
    private int selected;

    public ProductSearchTopAdvTabAdapter(ProductSearchTopAdvAdapter advAdapter) {
        super(R.layout.item_filter_chip);
        this.advAdapter = advAdapter;
        setOnItemClickListener((adapter, view, position) -> select(position));
    }

    private void select(int position) {
        selected = position;
        // With no tabs, null is passed, which empties the advert list. Otherwise position must be
        // a valid index.
        advAdapter.setImages(getData().isEmpty() ? null : getData().get(position).getImages());
        notifyDataSetChanged();
    }

    @Override
    public void setList(Collection<? extends ProductSearchTopAdBean.Tab> list) {
        super.setList(list);
        // Picking tab 0 after every new list means the adverts always match the list now shown.
        select(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductSearchTopAdBean.Tab item) {
        holder.setText(R.id.tv_chip, item.getName());
        holder.itemView.setSelected(holder.getAbsoluteAdapterPosition() == selected);
    }
}
