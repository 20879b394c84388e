/*
 * View binding for the distribution layout. It holds the LinearLayout root and its selector row.
 * The inflate overloads inflate the layout and call bind. bind finds the required row by id or
 * throws with that id's resource name.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.cart.R;

/** Holds the typed views of the layout_cart_confirm_distribution layout. */
public final class LayoutCartConfirmDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDistributionSelector;

  /**
   * This is private, so instances come only from bind, after the selector row has been found.
   */
  private LayoutCartConfirmDistributionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDistributionSelector) {
    this.rootView = rootView;
    this.llDistributionSelector = llDistributionSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartConfirmDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartConfirmDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the root is attached only when attachToParent is
    // true. In that case a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_cart_confirm_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartConfirmDistributionBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required child, and a missing child breaks out with id still set to it.
    missingId: {
      id = R.id.llDistributionSelector;
      LinearLayout llDistributionSelector = ViewBindings.findChildViewById(rootView, id);
      if (llDistributionSelector == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other type throws ClassCastException.
      return new LayoutCartConfirmDistributionBinding((LinearLayout) rootView, llDistributionSelector);
    }
    // This builds the failure message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
