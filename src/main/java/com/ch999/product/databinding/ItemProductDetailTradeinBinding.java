/*
 * Holds the LinearLayout root of item_product_detail_tradein and binds no children, so callers use
 * getRoot() alone. Each inflate path ends in bind, which checks the root for null and casts it.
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

/** View binding of layout item_product_detail_tradein. */
public final class ItemProductDetailTradeinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProductDetailTradeinBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailTradeinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailTradeinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false takes parent's layout params without adding the
    // view yet.
    View root = inflater.inflate(R.layout.item_product_detail_tradein, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailTradeinBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException named "rootView", so the binding never
    // stores null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException unless the root is a LinearLayout.
    return new ItemProductDetailTradeinBinding((LinearLayout) rootView);
  }
}
