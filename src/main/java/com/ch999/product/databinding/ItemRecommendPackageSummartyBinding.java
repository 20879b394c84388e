/*
 * Binds item_recommend_package_summarty, a LinearLayout that must hold the three TextViews
 * tv_count, tv_original_price and tv_package_price. inflate builds the tree and hands it to bind.
 * bind searches for the three ids in a fixed order and stops at the first one that is missing,
 * throwing with its resource name. The binding is created only when all three are found, so every
 * field is non-null once a caller has it.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.product.R;

/** View binding of layout item_recommend_package_summarty. */
public final class ItemRecommendPackageSummartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * The three TextViews are looked up by the ids tv_count, tv_original_price and tv_package_price,
   * in that order.
   */
  @NonNull
  public final TextView tvCount;
  @NonNull
  public final TextView tvOriginalPrice;
  @NonNull
  public final TextView tvPackagePrice;

  private ItemRecommendPackageSummartyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPackagePrice) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackagePrice = tvPackagePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPackageSummartyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view stays detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPackageSummartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_package_summarty, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent for this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendPackageSummartyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each failure breaks out with id still holding that id. For
    // example, if tv_count is found but tv_original_price is not, id stays R.id.tv_original_price,
    // tv_package_price is never searched, and the error names tv_original_price.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }
      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemRecommendPackageSummartyBinding((LinearLayout) rootView, tvCount, tvOriginalPrice, tvPackagePrice);
    }
    // Converts the id that failed into a full resource name such as "<package>:id/tv_count" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
