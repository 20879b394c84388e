/*
 * Binds the item_product_detail_appointment layout, exposing its root LinearLayout and the
 * deposit_bar LinearLayout inside it. Both inflate overloads end in bind, the only place views are
 * looked up.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.product.R;

/** View binding of layout item_product_detail_appointment. */
public final class ItemProductDetailAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout depositBar;

  private ItemProductDetailAppointmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout depositBar) {
    this.rootView = rootView;
    this.depositBar = depositBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; adding the view is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_detail_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup the labeled block has a single exit: if deposit_bar is absent, the
      // NullPointerException below names deposit_bar.
      id = R.id.deposit_bar;
      LinearLayout depositBar = ViewBindings.findChildViewById(rootView, id);
      if (depositBar == null) {
        break missingId;
      }
      // Casting rootView assumes the layout's root is a LinearLayout; any other root throws a
      // ClassCastException.
      return new ItemProductDetailAppointmentBinding((LinearLayout) rootView, depositBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
