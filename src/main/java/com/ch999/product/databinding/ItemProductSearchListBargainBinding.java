/*
 * Binds item_product_search_list_bargain, a ConstraintLayout root with a plain background View, a
 * title row, a bold title text, a RecyclerView and a subtitle. Both inflate methods end in bind,
 * which looks up the five children by ID. The binding is built only once all five are present.
 * This type sets no adapter or layout manager on the RecyclerView; it only holds the reference.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.CustomBoldTextView;
import com.ch999.product.R;

public final class ItemProductSearchListBargainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so anything beyond View's own methods needs a cast.
   */
  @NonNull
  public final View bgTitle;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final CustomBoldTextView llBigTitle;

  @NonNull
  public final RecyclerView recommendProductRv;

  @NonNull
  public final TextView tvSubTitle;

  private ItemProductSearchListBargainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTitle, @NonNull LinearLayout layoutTitle,
      @NonNull CustomBoldTextView llBigTitle, @NonNull RecyclerView recommendProductRv,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.layoutTitle = layoutTitle;
    this.llBigTitle = llBigTitle;
    this.recommendProductRv = recommendProductRv;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSearchListBargainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSearchListBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root. Letting it attach would return
    // parent and break the lookups in bind.
    View root = inflater.inflate(R.layout.item_product_search_list_bargain, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSearchListBargainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here with id left on that view. Control then skips
    // construction and reaches the exception below.
    missingId: {
      id = R.id.bgTitle;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.llBigTitle;
      CustomBoldTextView llBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBigTitle == null) {
        break missingId;
      }

      id = R.id.recommend_product_rv;
      // The list is found by ID like the other children; a layout without recommend_product_rv
      // cannot be bound at all.
      RecyclerView recommendProductRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendProductRv == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast holds only when rootView is a ConstraintLayout, as it is when it comes from
      // inflate.
      return new ItemProductSearchListBargainBinding((ConstraintLayout) rootView, bgTitle,
          layoutTitle, llBigTitle, recommendProductRv, tvSubTitle);
    }
    // For a missing RecyclerView the resource name, and so the message, ends in
    // id/recommend_product_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
