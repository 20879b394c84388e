/*
 * Holds typed references to the views of the item_product_fold_view layout: a RelativeLayout root
 * with an image and three LinearLayout rows, some carrying title or content text. Callers either
 * inflate the layout with one of the two inflate methods or wrap an existing view with bind. Both
 * routes end in bind, which looks up the seven child IDs in turn and builds the instance only when
 * every lookup succeeds. The private constructor is called only from bind, so every instance holds
 * non-null references fixed at construction.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.lib.view.textview.PririlixMediumBoldTextView;
import com.ch999.product.R;

public final class ItemProductFoldViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView foldImg;

  @NonNull
  public final LinearLayout foldItemOne;

  @NonNull
  public final TextView foldItemOneTitle;

  @NonNull
  public final LinearLayout foldItemThree;

  @NonNull
  public final LinearLayout foldItemTwo;

  @NonNull
  public final TextView foldItemTwoContent;

  @NonNull
  public final PririlixMediumBoldTextView foldItemTwoTitle;

  private ItemProductFoldViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView foldImg,
      @NonNull LinearLayout foldItemOne, @NonNull TextView foldItemOneTitle,
      @NonNull LinearLayout foldItemThree, @NonNull LinearLayout foldItemTwo,
      @NonNull TextView foldItemTwoContent, @NonNull PririlixMediumBoldTextView foldItemTwoTitle) {
    this.rootView = rootView;
    this.foldImg = foldImg;
    this.foldItemOne = foldItemOne;
    this.foldItemOneTitle = foldItemOneTitle;
    this.foldItemThree = foldItemThree;
    this.foldItemTwo = foldItemTwo;
    this.foldItemTwoContent = foldItemTwoContent;
    this.foldItemTwoTitle = foldItemTwoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same top-level view that was passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemProductFoldViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFoldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, but attach is
    // always false here. If the inflater attached the view, it would return parent instead of the
    // inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_product_fold_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFoldViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. A failed lookup breaks out with this ID still set, so the
    // error below names exactly that view.
    int id;
    missingId: {
      id = R.id.fold_img;
      // findChildViewById searches rootView's descendants for the ID and yields null when no view
      // matches.
      ImageView foldImg = ViewBindings.findChildViewById(rootView, id);
      if (foldImg == null) {
        break missingId;
      }

      id = R.id.fold_item_one;
      LinearLayout foldItemOne = ViewBindings.findChildViewById(rootView, id);
      if (foldItemOne == null) {
        break missingId;
      }

      id = R.id.fold_item_one_title;
      TextView foldItemOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (foldItemOneTitle == null) {
        break missingId;
      }

      id = R.id.fold_item_three;
      LinearLayout foldItemThree = ViewBindings.findChildViewById(rootView, id);
      if (foldItemThree == null) {
        break missingId;
      }

      id = R.id.fold_item_two;
      LinearLayout foldItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (foldItemTwo == null) {
        break missingId;
      }

      id = R.id.fold_item_two_content;
      TextView foldItemTwoContent = ViewBindings.findChildViewById(rootView, id);
      if (foldItemTwoContent == null) {
        break missingId;
      }

      id = R.id.fold_item_two_title;
      PririlixMediumBoldTextView foldItemTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (foldItemTwoTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, as it is when it comes from inflate.
      // Any other view type fails here with ClassCastException, even after all lookups succeed.
      return new ItemProductFoldViewBinding((RelativeLayout) rootView, foldImg, foldItemOne,
          foldItemOneTitle, foldItemThree, foldItemTwo, foldItemTwoContent, foldItemTwoTitle);
    }
    // Reached only through a break. getResourceName turns the failed ID into its package:id/name
    // form; with the third row absent, for example, the message ends in id/fold_item_three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
