/*
 * Keeps only the root view of item_product_detail_price_and_tag; no child is looked up, so callers
 * reach the content through getRoot(). The inflate overloads create the tree and pass it to bind,
 * which stores it unchanged.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ch999.product.R;

/** Holds the root of the item_product_detail_price_and_tag layout, the detail's price-and-tag module. */
public final class ItemProductDetailPriceAndTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemProductDetailPriceAndTagBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailPriceAndTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is detached and carries
    // no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailPriceAndTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_price_and_tag, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailPriceAndTagBinding bind(@NonNull View rootView) {
    // There is no cast or child lookup, so bind accepts a view of any type.
    return new ItemProductDetailPriceAndTagBinding(rootView);
  }
}
