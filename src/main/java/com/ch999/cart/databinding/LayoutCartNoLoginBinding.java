/*
 * View binding for the not-logged-in cart layout. Only the LinearLayout root is exposed, so bind
 * does no child lookups and cannot report a missing view. The inflate overloads inflate the layout
 * and wrap its root.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ch999.cart.R;

/** Holds the root of the layout_cart_no_login layout, the cart's not-logged-in block. */
public final class LayoutCartNoLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCartNoLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartNoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The root is added to the parent only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cart_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartNoLoginBinding bind(@NonNull View rootView) {
    // This only casts the root. A root that is not a LinearLayout throws ClassCastException.
    return new LayoutCartNoLoginBinding((LinearLayout) rootView);
  }
}
