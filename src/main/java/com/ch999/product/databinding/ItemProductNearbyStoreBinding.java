/*
 * Gives typed access to the views of item_product_nearby_store, a ConstraintLayout root with a
 * button and several shop-related text views. Both inflate methods send the freshly inflated root
 * through bind. bind runs five ID lookups in sequence and builds the binding when all succeed; any
 * failed lookup ends in a NullPointerException naming that ID. Every field is public and final,
 * set once in the private constructor.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.jiujibase.view.TextImageView;
import com.ch999.product.R;

public final class ItemProductNearbyStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with ID iv_product_chosen_realMachine. The field name does not follow that
   * ID, so search for the ID when editing the layout.
   */
  @NonNull
  public final RoundButton chosenRealMachine;

  @NonNull
  public final TextView nearTitle;

  @NonNull
  public final TextImageView tvProductChosenShop;

  @NonNull
  public final TextImageView tvProductChosenShopOpenTime;

  @NonNull
  public final TextView tvProductChosenShopStock;

  private ItemProductNearbyStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton chosenRealMachine, @NonNull TextView nearTitle,
      @NonNull TextImageView tvProductChosenShop,
      @NonNull TextImageView tvProductChosenShopOpenTime,
      @NonNull TextView tvProductChosenShopStock) {
    this.rootView = rootView;
    this.chosenRealMachine = chosenRealMachine;
    this.nearTitle = nearTitle;
    this.tvProductChosenShop = tvProductChosenShop;
    this.tvProductChosenShopOpenTime = tvProductChosenShopOpenTime;
    this.tvProductChosenShopStock = tvProductChosenShopStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductNearbyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root; returning parent instead would
    // make bind search the wrong view.
    View root = inflater.inflate(R.layout.item_product_nearby_store, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductNearbyStoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. If both near_title and
    // tv_product_chosen_shop_stock are missing, the exception names near_title only.
    missingId: {
      id = R.id.iv_product_chosen_realMachine;
      RoundButton chosenRealMachine = ViewBindings.findChildViewById(rootView, id);
      if (chosenRealMachine == null) {
        break missingId;
      }

      id = R.id.near_title;
      TextView nearTitle = ViewBindings.findChildViewById(rootView, id);
      if (nearTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_chosen_shop;
      // tvProductChosenShop and tvProductChosenShopOpenTime share the TextImageView type and are
      // told apart only by their IDs.
      TextImageView tvProductChosenShop = ViewBindings.findChildViewById(rootView, id);
      if (tvProductChosenShop == null) {
        break missingId;
      }

      id = R.id.tv_product_chosen_shop_open_time;
      TextImageView tvProductChosenShopOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProductChosenShopOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_product_chosen_shop_stock;
      TextView tvProductChosenShopStock = ViewBindings.findChildViewById(rootView, id);
      if (tvProductChosenShopStock == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, as inflate supplies; any other type fails this cast.
      return new ItemProductNearbyStoreBinding((ConstraintLayout) rootView, chosenRealMachine,
          nearTitle, tvProductChosenShop, tvProductChosenShopOpenTime, tvProductChosenShopStock);
    }
    // The message is built from the resource name rather than the integer ID, so it reads in
    // package:id/near_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
