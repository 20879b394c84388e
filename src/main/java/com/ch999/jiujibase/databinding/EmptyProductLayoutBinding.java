/*
 * Inflates the empty-product layout and wraps its root View as it is, with no child lookups and no
 * cast.
 */
package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.jiujibase.R;

/** Binding for empty_product_layout: the "nothing found" header of a product list. */
public final class EmptyProductLayoutBinding implements ViewBinding {
  @NonNull private final View rootView;

  private EmptyProductLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so root is the layout itself and not parent; attachToParent then adds it
    // by hand.
    View root = inflater.inflate(R.layout.empty_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new EmptyProductLayoutBinding(root);
  }
}
