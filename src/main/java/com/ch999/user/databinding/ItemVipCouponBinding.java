/*
 * Holds typed references to the eight ID-bearing child views of the item_vip_coupon layout and to
 * its LinearLayout root, so callers use fields instead of repeated findViewById lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child by ID in a
 * fixed order, casts the root and calls the private constructor. bind can also be called directly
 * on a tree inflated elsewhere. All fields are final and set once, so a binding always refers to
 * the one tree it was built from.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.user.R;

public final class ItemVipCouponBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCouponLeft;

  @NonNull
  public final FrameLayout flCouponRight;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponExchangePoint;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponSigned;

  @NonNull
  public final TextView tvCouponValidity;

  @NonNull
  public final TextView tvExchangeBtn;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ItemVipCouponBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCouponLeft,
      @NonNull FrameLayout flCouponRight, @NonNull TextView tvCouponCondition,
      @NonNull TextView tvCouponExchangePoint, @NonNull TextView tvCouponMoney,
      @NonNull TextView tvCouponSigned, @NonNull TextView tvCouponValidity,
      @NonNull TextView tvExchangeBtn) {
    this.rootView = rootView;
    this.flCouponLeft = flCouponLeft;
    this.flCouponRight = flCouponRight;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponExchangePoint = tvCouponExchangePoint;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponSigned = tvCouponSigned;
    this.tvCouponValidity = tvCouponValidity;
    this.tvExchangeBtn = tvExchangeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until something adds it
    // to one.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to create matching layout params for the
   * root. Attaching is left to the explicit addView below, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ItemVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent ID in the order checked, so the exception names only one view even
   * when several are missing. The root must be a LinearLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ItemVipCouponBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the ID that was
      // not found.
      id = R.id.fl_coupon_left;
      FrameLayout flCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (flCouponLeft == null) {
        break missingId;
      }

      id = R.id.fl_coupon_right;
      FrameLayout flCouponRight = ViewBindings.findChildViewById(rootView, id);
      if (flCouponRight == null) {
        break missingId;
      }

      id = R.id.tv_coupon_condition;
      TextView tvCouponCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCondition == null) {
        break missingId;
      }

      id = R.id.tv_coupon_exchange_point;
      TextView tvCouponExchangePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExchangePoint == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_signed;
      TextView tvCouponSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSigned == null) {
        break missingId;
      }

      id = R.id.tv_coupon_validity;
      TextView tvCouponValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValidity == null) {
        break missingId;
      }

      id = R.id.tv_exchange_btn;
      TextView tvExchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBtn == null) {
        break missingId;
      }

      return new ItemVipCouponBinding((LinearLayout) rootView, flCouponLeft, flCouponRight,
          tvCouponCondition, tvCouponExchangePoint, tvCouponMoney, tvCouponSigned,
          tvCouponValidity, tvExchangeBtn);
    }
    // Example: if fl_coupon_left is found but fl_coupon_right is not, id holds
    // R.id.fl_coupon_right here. Its full resource name is appended to the message, and the later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
