/*
 * Feeds the banner one ImageView per CommonProductBean: onCreateHolder builds a match-parent,
 * centre-cropped ImageView in code, with no layout resource, and onBindView loads the product's
 * image path into it through ImageLoader.
 */
package com.ch999.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.ch999.home.model.bean.CommonProductBean;
import com.scorpio.mylib.utils.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;
import java.util.List;

/** The header banner of float products: one image each. */
public class BannerImageAdapter extends BannerAdapter<CommonProductBean, BannerImageAdapter.Holder> {

    public BannerImageAdapter(List<CommonProductBean> products) {
        super(products);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page, trimming the image's overflow rather than leaving
        // bars.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(view);
    }

    @Override
    public void onBindView(Holder holder, CommonProductBean data, int position, int size) {
        // The cast holds because Holder only accepts an ImageView, which onCreateHolder always
        // supplies.
        ImageLoader.load(data.getImagePath(), (ImageView) holder.itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull ImageView view) {
            super(view);
        }
    }
}
