/*
 * Binds item_product_detail_product_name, whose root is itself a TextView, so getRoot() returns
 * the label directly and no child lookup is needed. inflate creates the view and routes it through
 * bind, which null-checks and casts it.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ch999.product.R;

/** View binding of layout item_product_detail_product_name. */
public final class ItemProductDetailProductNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemProductDetailProductNameBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailProductNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the TextView is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailProductNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attachment is left to the
    // flag below.
    View root = inflater.inflate(R.layout.item_product_detail_product_name, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailProductNameBinding bind(@NonNull View rootView) {
    // A null root becomes a NullPointerException with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout's root element to be a TextView; any other view type throws
    // ClassCastException.
    return new ItemProductDetailProductNameBinding((TextView) rootView);
  }
}
