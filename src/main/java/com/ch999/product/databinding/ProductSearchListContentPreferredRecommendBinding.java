/*
 * Wraps a ConstraintLayout root and exposes no children. Only bind is provided, so the view must
 * already exist when this is called; bind casts it to ConstraintLayout and stores it.
 */
package com.ch999.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for product_search_list_content_preferred_recommend: the second-discount goods block. */
public final class ProductSearchListContentPreferredRecommendBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  private ProductSearchListContentPreferredRecommendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSearchListContentPreferredRecommendBinding bind(@NonNull View rootView) {
    // There is no null check, and any root other than a ConstraintLayout throws ClassCastException
    // at this cast.
    return new ProductSearchListContentPreferredRecommendBinding((ConstraintLayout) rootView);
  }
}
