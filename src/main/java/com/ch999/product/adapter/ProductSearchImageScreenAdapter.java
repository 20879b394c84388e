/*
 * Shows each image-screen entry as a chip, putting only its name into the layout's tv_chip text.
 * No other field is drawn and no click handling is set here.
 */
package com.ch999.product.adapter;

import androidx.annotation.NonNull;

import com.ch999.product.R;
import com.ch999.product.data.ProducListSearchEntity.ImageScreenBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The image-screen row: one named entry per picture filter. */
public class ProductSearchImageScreenAdapter extends BaseQuickAdapter<ImageScreenBean, BaseViewHolder> {
    public ProductSearchImageScreenAdapter() {
        super(R.layout.item_filter_chip);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ImageScreenBean item) {
        holder.setText(R.id.tv_chip, item.getName());
    }
}
