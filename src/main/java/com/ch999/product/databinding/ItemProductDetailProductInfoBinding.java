/*
 * Wraps the LinearLayout root of item_product_detail_product_info and resolves no children. Only
 * the three-argument inflate exists, so callers always pass parent and attachToParent explicitly;
 * it inflates, attaches if asked, and passes the root to bind for a null check and cast.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ch999.product.R;

/** View binding of layout item_product_detail_product_info (included by dialog_product_detail_chosen). */
public final class ItemProductDetailProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProductDetailProductInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params, while
    // attachment stays under the control of the flag.
    View root = inflater.inflate(R.layout.item_product_detail_product_info, parent, false);
    // attachToParent true with a null parent throws at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailProductInfoBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException naming rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout raises ClassCastException here.
    return new ItemProductDetailProductInfoBinding((LinearLayout) rootView);
  }
}
