/*
 * Binds the item_product_main_img_mark_price layout, a FrameLayout root holding a FrameLayout for
 * prices and a mark ImageView. Both inflate variants pass the new root to bind. bind resolves the
 * two child IDs in turn and constructs the binding only if both are found; otherwise it throws
 * with the missing ID's name.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

public final class ItemProductMainImgMarkPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutPrices;

  @NonNull
  public final ImageView productImageMark;

  private ItemProductMainImgMarkPriceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutPrices, @NonNull ImageView productImageMark) {
    this.rootView = rootView;
    this.layoutPrices = layoutPrices;
    this.productImageMark = productImageMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductMainImgMarkPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so placing the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductMainImgMarkPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root rather than parent. Attachment, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_main_img_mark_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductMainImgMarkPriceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view, so control
    // skips the constructor and falls through to the exception.
    missingId: {
      id = R.id.layoutPrices;
      FrameLayout layoutPrices = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrices == null) {
        break missingId;
      }

      id = R.id.product_image_mark;
      ImageView productImageMark = ViewBindings.findChildViewById(rootView, id);
      if (productImageMark == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed; a root of another type throws
      // ClassCastException here.
      return new ItemProductMainImgMarkPriceBinding((FrameLayout) rootView, layoutPrices,
          productImageMark);
    }
    // With product_image_mark absent, id is still R.id.product_image_mark at the break, so the
    // message ends in id/product_image_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
