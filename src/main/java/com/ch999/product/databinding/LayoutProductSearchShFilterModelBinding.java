/*
 * Binds layout_product_search_sh_filter_model and exposes its rvModel list and btnConfirm
 * TextView. inflate creates the tree and passes it to bind, and the private constructor resolves
 * both children through Bindings.require, rvModel first.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ch999.product.R;

/** Binding for layout_product_search_sh_filter_model. */
public final class LayoutProductSearchShFilterModelBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final RecyclerView rvModel;
  @NonNull public final TextView btnConfirm;

  private LayoutProductSearchShFilterModelBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Children are resolved in field order, once per binding, so callers reuse these references.
    this.rvModel = Bindings.require(rootView, R.id.rvModel);
    this.btnConfirm = Bindings.require(rootView, R.id.btnConfirm);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSearchShFilterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.layout_product_search_sh_filter_model, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSearchShFilterModelBinding bind(@NonNull View rootView) {
    // The root is stored as a plain View; no cast takes place.
    return new LayoutProductSearchShFilterModelBinding(rootView);
  }
}
