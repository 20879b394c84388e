/*
 * Typed views of one chosen-goods row: picture, name, price and original price under a
 * LinearLayout root. inflate creates the row and passes it to bind. bind resolves the four views
 * by id and fails fast with a NullPointerException naming the first id it cannot find, so a
 * finished binding never holds a null view.
 */
package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.jiujibase.R;

/** ViewBinding of layout/item_product_package_chosen_item.xml. */
public final class ItemProductPackageChosenItemBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivPic;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView tvOriginalPrice;

    private ItemProductPackageChosenItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvOriginalPrice) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvOriginalPrice = tvOriginalPrice;
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    /**
     * Inflates with no parent and without attaching, so the caller has to add the root itself.
     */
    @NonNull public static ItemProductPackageChosenItemBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ItemProductPackageChosenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the returned view is the row root that bind expects; when
        // attachToParent is true the row is added afterwards.
        View root = inflater.inflate(R.layout.item_product_package_chosen_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ItemProductPackageChosenItemBinding bind(@NonNull View rootView) {
        // Checks run in the order ivPic, tvName, tvPrice, tvOriginalPrice. If both ivPic and
        // tvPrice are missing, the message names only ivPic.
        ImageView ivPic = ViewBindings.findChildViewById(rootView, R.id.ivPic);
        if (ivPic == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivPic));
        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvName));
        TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
        if (tvPrice == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvPrice));
        TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, R.id.tvOriginalPrice);
        if (tvOriginalPrice == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvOriginalPrice));
        // Reached only when all four views exist; the root must be a LinearLayout, or the cast
        // throws.
        return new ItemProductPackageChosenItemBinding((LinearLayout) rootView, ivPic, tvName, tvPrice, tvOriginalPrice);
    }
}
