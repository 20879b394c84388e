/*
 * Wraps the item_product_detail_chosen_staff_mode layout, binding only its LinearLayout root with
 * no child lookups. Only the three-argument inflate is offered, and it hands the new root to bind.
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

/** View binding of layout item_product_detail_chosen_staff_mode (included by dialog_product_detail_chosen). */
public final class ItemProductDetailChosenStaffModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProductDetailChosenStaffModeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailChosenStaffModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_chosen_staff_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailChosenStaffModeBinding bind(@NonNull View rootView) {
    // Guards the one input there is: a null root throws a NullPointerException with the message
    // rootView instead of producing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws a ClassCastException if the root is not a LinearLayout.
    return new ItemProductDetailChosenStaffModeBinding((LinearLayout) rootView);
  }
}
