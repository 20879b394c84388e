/*
 * View binding for the confirm-order layout. It holds the LinearLayout root, the included
 * distribution block as its own nested binding, and the bottom frame. The inflate overloads
 * inflate the layout and then call bind. bind looks up each required child by id and fails with
 * that id's resource name if one is missing.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.cart.R;
import com.ch999.cart.databinding.LayoutCartConfirmDistributionBinding;

/** Holds the typed views of the activity_cart_confirm_order2 layout. */
public final class ActivityCartConfirmOrder2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCartConfirmDistributionBinding clDistribution;

  @NonNull
  public final FrameLayout flBottomSuspension;

  /**
   * This is private, so instances come only from bind, which has already checked that both
   * children exist.
   */
  private ActivityCartConfirmOrder2Binding(@NonNull LinearLayout rootView, @NonNull LayoutCartConfirmDistributionBinding clDistribution, @NonNull FrameLayout flBottomSuspension) {
    this.rootView = rootView;
    this.clDistribution = clDistribution;
    this.flBottomSuspension = flBottomSuspension;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartConfirmOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartConfirmOrder2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but it is never attached here.
    // Attaching is done separately below. If attachToParent is true, the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_cart_confirm_order2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartConfirmOrder2Binding bind(@NonNull View rootView) {
    int id;
    // On each lookup, id is set first. A break out of this block leaves id holding the child that
    // was not found, and that id is reported below.
    missingId: {
      id = R.id.clDistribution;
      View clDistributionView = ViewBindings.findChildViewById(rootView, id);
      if (clDistributionView == null) {
        break missingId;
      }
      // The included layout is bound by its own binding class, which checks its own required
      // children and throws if one is missing.
      LayoutCartConfirmDistributionBinding clDistribution = LayoutCartConfirmDistributionBinding.bind(clDistributionView);

      id = R.id.flBottomSuspension;
      FrameLayout flBottomSuspension = ViewBindings.findChildViewById(rootView, id);
      if (flBottomSuspension == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type throws ClassCastException.
      return new ActivityCartConfirmOrder2Binding((LinearLayout) rootView, clDistribution, flBottomSuspension);
    }
    // This is reached only by a break, and it turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
