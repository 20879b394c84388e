/*
 * Binds the government coupon dialog layout: a close view, a step list RecyclerView and a title
 * TextView under a LinearLayout root. bind hands each lookup to Bindings.require, which throws a
 * NullPointerException naming the first id it can't find.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ch999.product.R;

/** Binding for dialog_product_detail_government_coupon. */
public final class DialogProductDetailGovernmentCouponBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Typed as plain View, so the layout may use any view class for btnClose.
   */
  @NonNull public final View btnClose;
  @NonNull public final RecyclerView rvSteps;
  @NonNull public final TextView tvTitle;

  private DialogProductDetailGovernmentCouponBinding(@NonNull LinearLayout rootView,
      @NonNull View btnClose, @NonNull RecyclerView rvSteps, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvSteps = rvSteps;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailGovernmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailGovernmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_detail_government_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailGovernmentCouponBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so btnClose is checked before rvSteps and tvTitle;
    // require's cast is unchecked, so a view of the wrong class fails with a ClassCastException
    // here, not inside require.
    return new DialogProductDetailGovernmentCouponBinding((LinearLayout) rootView,
        Bindings.require(rootView, R.id.btnClose), Bindings.require(rootView, R.id.rvSteps),
        Bindings.require(rootView, R.id.tvTitle));
  }
}
