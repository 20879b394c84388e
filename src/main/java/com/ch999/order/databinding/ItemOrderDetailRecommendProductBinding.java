/*
 * Binds item_order_detail_recommend_product to typed fields for its product image, name, price and
 * action view. The one-argument inflate delegates with no parent, and the three-argument one
 * inflates unattached and passes the root to bind. bind then resolves the four views in order.
 */
package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.order.R;

/** Holds the typed views of the item_order_detail_recommend_product layout. */
public final class ItemOrderDetailRecommendProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView btnAction;

  private ItemOrderDetailRecommendProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct, @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView btnAction) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are dropped, so its size comes from whatever
    // container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the row root itself; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.item_order_detail_recommend_product, parent, false);
    if (attachToParent) {
      // This branch is reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailRecommendProductBinding bind(@NonNull View rootView) {
    int id;
    // A lookup returning null jumps past the return with id naming that view. In a layout lacking
    // tvProductPrice, the message names tvProductPrice, not the image or name, which were found.
    missingId: {
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // btnAction is typed TextView, so any TextView subclass in the layout fits here. The root,
      // however, must be a LinearLayout or this cast throws.
      return new ItemOrderDetailRecommendProductBinding((LinearLayout) rootView, ivProduct, tvProductName, tvProductPrice, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
