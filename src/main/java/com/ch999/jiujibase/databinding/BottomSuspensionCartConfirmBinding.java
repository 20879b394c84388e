/*
 * Typed access to the four child views of the bottom cart-confirm layout: a background image and
 * three text views under a ConstraintLayout root. Both inflate overloads end in bind. bind looks
 * each view up by id and builds the binding only when all four are found; otherwise it throws,
 * naming the first missing id.
 */
package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.jiujibase.R;

/** Holds the typed views of the bottom_suspension_cart_confirm layout. */
public final class BottomSuspensionCartConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot so it can be added to a container or dialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvButton;

  private BottomSuspensionCartConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground, @NonNull TextView tvIcon, @NonNull TextView tvDesc, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvIcon = tvIcon;
    this.tvDesc = tvDesc;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSuspensionCartConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSuspensionCartConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and parent only supplies
    // layout params, so bind receives that root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.bottom_suspension_cart_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSuspensionCartConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and any null breaks out of the block with id still holding the
    // missing view's id. For example, a missing tvDesc leaves id = R.id.tvDesc for the message
    // below.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BottomSuspensionCartConfirmBinding((ConstraintLayout) rootView, ivBackground, tvIcon, tvDesc, tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
