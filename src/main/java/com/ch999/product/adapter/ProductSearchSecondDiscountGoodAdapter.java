/*
 * Shows each second-discount good as a chip whose text joins its name and price, and keeps a map
 * from product id to mark image path.
 */
package com.ch999.product.adapter;

import androidx.annotation.NonNull;

import com.ch999.product.R;
import com.ch999.product.data.ProducListSearchEntity.SecondDiscountGoodBean;
import com.ch999.product.data.ProductImageMarkBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Second-discount goods: name and price, with a mark once the marks are loaded. */
public class ProductSearchSecondDiscountGoodAdapter extends BaseQuickAdapter<SecondDiscountGoodBean, BaseViewHolder> {
    private final Map<String, String> marks = new HashMap<>();

    public ProductSearchSecondDiscountGoodAdapter() {
        super(R.layout.item_filter_chip);
    }

    /**
     * Replaces the whole map rather than merging into it: a later duplicate id wins, and a null
     * list leaves the map empty. Every row is then redrawn.
     */
    public void updateImageMarks(ArrayList<ProductImageMarkBean> list) {
        marks.clear();
        if (list != null) {
            for (ProductImageMarkBean bean : list) {
                marks.put(bean.getId(), bean.getImagePath());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SecondDiscountGoodBean item) {
        // E.g. the name Case and the price 19.9 give "Case ¥19.9".
        holder.setText(R.id.tv_chip, item.getName() + " ¥" + item.getPrice());
    }
}
