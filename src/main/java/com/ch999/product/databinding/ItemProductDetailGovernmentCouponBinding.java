/*
 * Wraps an inflated item_product_detail_government_coupon view and keeps final references to ten
 * of its children, from the step index and title down to the product image, category, description
 * and action view. inflate builds the tree and hands it to bind. bind only calls the private
 * constructor, which resolves every child through Bindings.require before the binding is returned.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.product.R;

/** Binding for item_product_detail_government_coupon. */
public final class ItemProductDetailGovernmentCouponBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView tvStepIndex;
  @NonNull public final TextView tvStepTitle;
  @NonNull public final View viewLine;
  @NonNull public final TextView tvTopTip;
  @NonNull public final ImageView ivBottomImg;
  @NonNull public final View layoutProduct;
  @NonNull public final ImageView ivProductImg;
  @NonNull public final TextView tvCategory;
  @NonNull public final TextView tvDesc;
  @NonNull public final View btnAction;

  /**
   * Each child is resolved once here, in field order, so callers can read the fields instead of
   * searching the tree again on every update.
   */
  private ItemProductDetailGovernmentCouponBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.tvStepIndex = Bindings.require(rootView, R.id.tvStepIndex);
    this.tvStepTitle = Bindings.require(rootView, R.id.tvStepTitle);
    this.viewLine = Bindings.require(rootView, R.id.viewLine);
    this.tvTopTip = Bindings.require(rootView, R.id.tvTopTip);
    this.ivBottomImg = Bindings.require(rootView, R.id.ivBottomImg);
    this.layoutProduct = Bindings.require(rootView, R.id.layoutProduct);
    this.ivProductImg = Bindings.require(rootView, R.id.ivProductImg);
    this.tvCategory = Bindings.require(rootView, R.id.tvCategory);
    this.tvDesc = Bindings.require(rootView, R.id.tvDesc);
    this.btnAction = Bindings.require(rootView, R.id.btnAction);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailGovernmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the addView below decides whether to attach.
    View root = inflater.inflate(R.layout.item_product_detail_government_coupon, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly; with false, the caller adds getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailGovernmentCouponBinding bind(@NonNull View rootView) {
    // The root is kept as a plain View, so no cast can fail here, and views inflated by other code
    // can be wrapped the same way.
    return new ItemProductDetailGovernmentCouponBinding(rootView);
  }
}
