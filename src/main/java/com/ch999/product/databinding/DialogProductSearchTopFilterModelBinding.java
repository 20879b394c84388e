/*
 * Wraps the dialog_product_search_top_filter_model layout, whose only bound child is the included
 * view with id filterModel, handed on to LayoutProductSearchShFilterModelBinding.bind. The root
 * stays a plain View with no cast, so any root class is accepted.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.product.R;

/** Binding for dialog_product_search_top_filter_model: the model filter inside the top dialog. */
public final class DialogProductSearchTopFilterModelBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final LayoutProductSearchShFilterModelBinding filterModel;

  private DialogProductSearchTopFilterModelBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The lookup runs in the constructor, so bind does no checking of its own; a missing
    // filterModel throws a NullPointerException naming that id.
    this.filterModel = LayoutProductSearchShFilterModelBinding.bind(Bindings.require(rootView, R.id.filterModel));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSearchTopFilterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_search_top_filter_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductSearchTopFilterModelBinding bind(@NonNull View rootView) {
    return new DialogProductSearchTopFilterModelBinding(rootView);
  }
}
