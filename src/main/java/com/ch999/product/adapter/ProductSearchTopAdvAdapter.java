/*
 * Shows a list of image strings as fixed-size image views and loads each one through ImageLoader
 * when it is bound.
 */
package com.ch999.product.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/** The images of the selected top-advert tab. */
public class ProductSearchTopAdvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> images = new ArrayList<>();

    /**
     * Copies the list, so later changes to the caller's list don't affect the adapter; null clears
     * the images. Every row is then redrawn.
     */
    public void setImages(List<String> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Each view is fixed at 120 by 60 dp whatever the image's size, so every advert takes the
        // same space.
        view.setLayoutParams(new RecyclerView.LayoutParams(SizeUtils.dp2px(120f), SizeUtils.dp2px(60f)));
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        image.ImageLoader.load((ImageView) holder.itemView, images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
