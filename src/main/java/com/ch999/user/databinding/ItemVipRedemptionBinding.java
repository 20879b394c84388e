/*
 * Binds the item_vip_redemption layout: a FrameLayout root and twelve required descendants. These
 * include a ConstraintLayout Group, a RecyclerView, an RCImageView and three RoundButton views
 * named for hours, minutes and seconds. inflate turns the layout into views and delegates to bind.
 * bind looks up each child by ID and stops at the first one absent, otherwise returning a holder
 * with every field set. The holder keeps the views it was built from and does not look them up
 * again, so a caller that swaps views in the tree must bind again.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.user.R;
import com.gcssloop.widget.RCImageView;

public final class ItemVipRedemptionBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Group allConstraGroup;

  @NonNull
  public final RoundButton checkAllProductTv;

  @NonNull
  public final View clickBg;

  @NonNull
  public final FrameLayout llLimitTimeArea;

  @NonNull
  public final RecyclerView redemptionProductList;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RCImageView topBg;

  @NonNull
  public final RoundButton tvHours;

  @NonNull
  public final RoundButton tvMinute;

  @NonNull
  public final RoundButton tvSecond;

  @NonNull
  public final AppCompatTextView tvTimteTip;

  /**
   * Receives views that bind has already checked, so it only stores them.
   */
  private ItemVipRedemptionBinding(@NonNull FrameLayout rootView, @NonNull Group allConstraGroup,
      @NonNull RoundButton checkAllProductTv, @NonNull View clickBg,
      @NonNull FrameLayout llLimitTimeArea, @NonNull RecyclerView redemptionProductList,
      @NonNull LinearLayout tabLayout, @NonNull TextView title, @NonNull RCImageView topBg,
      @NonNull RoundButton tvHours, @NonNull RoundButton tvMinute, @NonNull RoundButton tvSecond,
      @NonNull AppCompatTextView tvTimteTip) {
    this.rootView = rootView;
    this.allConstraGroup = allConstraGroup;
    this.checkAllProductTv = checkAllProductTv;
    this.clickBg = clickBg;
    this.llLimitTimeArea = llLimitTimeArea;
    this.redemptionProductList = redemptionProductList;
    this.tabLayout = tabLayout;
    this.title = title;
    this.topBg = topBg;
    this.tvHours = tvHours;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvTimteTip = tvTimteTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent but never attaches to it. The parent only supplies layout
   * params, and the optional addView afterwards requires parent to be non-null.
   */
  @NonNull
  public static ItemVipRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The whole tree must contain all twelve IDs. A layout variant lacking any of them, for example
   * without the timer buttons, cannot be bound here. The root must also be a FrameLayout or the
   * cast fails.
   */
  @NonNull
  public static ItemVipRedemptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Each step writes id before searching, so the value left in id after a break identifies the
      // failed lookup.
      id = R.id.all_constraGroup;
      Group allConstraGroup = ViewBindings.findChildViewById(rootView, id);
      if (allConstraGroup == null) {
        break missingId;
      }

      id = R.id.check_all_product_tv;
      RoundButton checkAllProductTv = ViewBindings.findChildViewById(rootView, id);
      if (checkAllProductTv == null) {
        break missingId;
      }

      id = R.id.click_bg;
      View clickBg = ViewBindings.findChildViewById(rootView, id);
      if (clickBg == null) {
        break missingId;
      }

      id = R.id.ll_limit_time_area;
      FrameLayout llLimitTimeArea = ViewBindings.findChildViewById(rootView, id);
      if (llLimitTimeArea == null) {
        break missingId;
      }

      id = R.id.redemption_product_list;
      RecyclerView redemptionProductList = ViewBindings.findChildViewById(rootView, id);
      if (redemptionProductList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      RCImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The three timer buttons are resolved in the order hours, minutes, seconds, after all the
      // other views above.
      id = R.id.tvHours;
      RoundButton tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      RoundButton tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      RoundButton tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_timte_tip;
      AppCompatTextView tvTimteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimteTip == null) {
        break missingId;
      }

      return new ItemVipRedemptionBinding((FrameLayout) rootView, allConstraGroup,
          checkAllProductTv, clickBg, llLimitTimeArea, redemptionProductList, tabLayout, title,
          topBg, tvHours, tvMinute, tvSecond, tvTimteTip);
    }
    // Example: with every view present except tvMinute, the search finds tvHours, fails on
    // tvMinute, and throws naming tvMinute; tvSecond and tv_timte_tip are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
