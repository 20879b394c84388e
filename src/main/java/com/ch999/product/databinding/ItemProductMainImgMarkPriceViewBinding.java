/*
 * Binds the item_product_main_img_mark_price_view layout: a ConstraintLayout root with two
 * Guideline children and one TextView. The inflate methods create the root and hand it to bind.
 * bind looks up the two guidelines and the text view by ID and returns a binding only when all
 * three exist. The first missing one is reported by name in a NullPointerException.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

public final class ItemProductMainImgMarkPriceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final TextView textView;

  private ItemProductMainImgMarkPriceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideTop, @NonNull TextView textView) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideTop = guideTop;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ItemProductMainImgMarkPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductMainImgMarkPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get matching layout params but never attaches here, so the view
    // passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.item_product_main_img_mark_price_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductMainImgMarkPriceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Guidelines are looked up like any other view, so a layout that lacks either guideline
      // fails binding even though a Guideline draws nothing.
      id = R.id.guideLeft;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideTop;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast holds for roots produced by inflate. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemProductMainImgMarkPriceViewBinding((ConstraintLayout) rootView, guideLeft,
          guideTop, textView);
    }
    // If guideLeft is missing, id is still R.id.guideLeft at the break, so the message names
    // guideLeft rather than a later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
