/*
 * View binding for the make-up-order layout. It holds a FrameLayout root and the LinearLayout
 * inside it. The inflate overloads inflate the layout and call bind. bind finds the required child
 * by id or throws naming that id.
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

/** Holds the typed views of the layout_cart_make_up_order layout. */
public final class LayoutCartMakeUpOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMakeUpOrder;

  /**
   * This is private, so a binding always has both views, as checked by bind.
   */
  private LayoutCartMakeUpOrderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMakeUpOrder) {
    this.rootView = rootView;
    this.llMakeUpOrder = llMakeUpOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartMakeUpOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartMakeUpOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent without being attached. It is added to the
    // parent only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cart_make_up_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartMakeUpOrderBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control breaks out with id still holding the missing child, for the
    // exception below.
    missingId: {
      id = R.id.llMakeUpOrder;
      LinearLayout llMakeUpOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMakeUpOrder == null) {
        break missingId;
      }

      // The root here is a FrameLayout, and the cast throws ClassCastException for a root of
      // another type.
      return new LayoutCartMakeUpOrderBinding((FrameLayout) rootView, llMakeUpOrder);
    }
    // This turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
