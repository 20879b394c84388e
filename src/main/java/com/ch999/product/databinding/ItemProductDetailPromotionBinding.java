/*
 * Binds item_product_detail_promotion: a LinearLayout root that must contain a ViewGroup with id
 * cTagsLL. inflate builds the tree and defers to bind, which looks up that child first and
 * constructs the binding only if it is found, so no instance exists without it.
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

/** View binding of layout item_product_detail_promotion. */
public final class ItemProductDetailPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * The container found under R.id.cTagsLL; it is typed only as ViewGroup, so any container class
   * in the layout is accepted.
   */
  @NonNull
  public final ViewGroup cTagsLL;

  private ItemProductDetailPromotionBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup cTagsLL) {
    this.rootView = rootView;
    this.cTagsLL = cTagsLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_product_detail_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailPromotionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to a single error path while id still holds the
    // id that was being searched for.
    missingId: {
      id = R.id.cTagsLL;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      ViewGroup cTagsLL = ViewBindings.findChildViewById(rootView, id);
      if (cTagsLL == null) {
        break missingId;
      }
      return new ItemProductDetailPromotionBinding((LinearLayout) rootView, cTagsLL);
    }
    // getResourceName turns the numeric id into its full name, so the message reads like "Missing
    // required view with ID: <package>:id/cTagsLL".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
