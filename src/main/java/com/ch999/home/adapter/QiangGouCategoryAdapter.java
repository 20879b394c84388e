/*
 * Binds flash-sale category titles into views inflated from item_home_text. One floating flag
 * turns every title black instead of dark grey, and setFloating rebinds all rows so the change
 * shows at once.
 */
package com.ch999.home.adapter;

import android.graphics.Color;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ch999.home.R;
import com.ch999.home.model.bean.HeadNewTabBean;
import java.util.List;

/** The category strip of a flash-sale floor; floating, it shows on the sticky bar. */
public class QiangGouCategoryAdapter extends BaseQuickAdapter<HeadNewTabBean, BaseViewHolder> {

    private boolean floating;

    public QiangGouCategoryAdapter(List<HeadNewTabBean> data) {
        super(R.layout.item_home_text, data);
    }

    public boolean isFloating() {
        return floating;
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HeadNewTabBean item) {
        // Casts the item root, so the layout's root view must be a TextView.
        TextView text = (TextView) holder.itemView;
        text.setText(item.getTitle());
        text.setTextColor(floating ? Color.BLACK : Color.DKGRAY);
    }
}
