/*
 * Wraps the root of the rush-buy stub layout and resolves no child view, so callers reach its
 * children through getRoot. Both inflate overloads end in bind, and the one-argument form inflates
 * with no parent and does not attach.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ch999.product.R;

/** Holds the root of the stub_product_detail_rush_buy layout, the detail's rush-buy bar. */
public final class StubProductDetailRushBuyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StubProductDetailRushBuyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StubProductDetailRushBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubProductDetailRushBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // params. Attaching is done separately with addView, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.stub_product_detail_rush_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubProductDetailRushBuyBinding bind(@NonNull View rootView) {
    return new StubProductDetailRushBuyBinding(rootView);
  }
}
