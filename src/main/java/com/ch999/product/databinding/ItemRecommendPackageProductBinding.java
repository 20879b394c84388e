/*
 * Binds item_recommend_package_product: a FrameLayout root holding the ImageView iv_product.
 * inflate creates the tree and calls bind. bind finds the image first and constructs the binding
 * only on success; otherwise it throws with the missing id's resource name. Callers then load a
 * product image into ivProduct.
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

/** View binding of layout item_recommend_package_product. */
public final class ItemRecommendPackageProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * Resolved from R.id.iv_product among the descendants of the root; it is non-null for every
   * constructed binding.
   */
  @NonNull
  public final ImageView ivProduct;

  private ItemRecommendPackageProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivProduct) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPackageProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the FrameLayout is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPackageProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_package_product, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendPackageProductBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so if iv_product is absent the block exits with id still naming
    // it for the message below.
    missingId: {
      id = R.id.iv_product;
      // Returns null when no descendant of rootView carries the id; rootView itself is not
      // matched.
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }
      // The FrameLayout cast runs only after the child is found, and throws ClassCastException for
      // any other root type.
      return new ItemRecommendPackageProductBinding((FrameLayout) rootView, ivProduct);
    }
    // getResourceName yields a name like "<package>:id/iv_product", which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
