/*
 * Binds the item_vip_salelist_sale layout: an RCRelativeLayout root containing a RoundButton, an
 * ImageView, a ConstraintLayout and two TextViews. inflate builds the tree and passes it to bind.
 * bind resolves the five children by ID and casts the root, then stores them in final fields.
 * getRoot returns the outer RCRelativeLayout, while llRoot is a separate ConstraintLayout found
 * among its descendants.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.user.R;
import com.gcssloop.widget.RCRelativeLayout;

public final class ItemVipSalelistSaleBinding implements ViewBinding {
  /**
   * This is the outer view of the layout, distinct from the llRoot field despite that field's
   * name.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final RoundButton btnAction;

  @NonNull
  public final ImageView ivSaleProductPic;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvSaleProductName;

  @NonNull
  public final TextView tvSaleProductPrice;

  /**
   * Private so that a holder is only ever built after all five children are found.
   */
  private ItemVipSalelistSaleBinding(@NonNull RCRelativeLayout rootView,
      @NonNull RoundButton btnAction, @NonNull ImageView ivSaleProductPic,
      @NonNull ConstraintLayout llRoot, @NonNull TextView tvSaleProductName,
      @NonNull TextView tvSaleProductPrice) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivSaleProductPic = ivSaleProductPic;
    this.llRoot = llRoot;
    this.tvSaleProductName = tvSaleProductName;
    this.tvSaleProductPrice = tvSaleProductPrice;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSalelistSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the root can receive the parent's layout params without
   * being added. addView then runs only if requested, which needs a non-null parent.
   */
  @NonNull
  public static ItemVipSalelistSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_salelist_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are matched among the root's descendants, never the root itself, which is why llRoot
   * is looked up like any other child. The root must be an RCRelativeLayout for the return cast.
   */
  @NonNull
  public static ItemVipSalelistSaleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so on failure it holds the ID that returned null.
      id = R.id.btnAction;
      RoundButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_sale_product_pic;
      ImageView ivSaleProductPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleProductPic == null) {
        break missingId;
      }

      id = R.id.ll_root;
      ConstraintLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_sale_product_name;
      TextView tvSaleProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleProductName == null) {
        break missingId;
      }

      id = R.id.tv_sale_product_price;
      TextView tvSaleProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleProductPrice == null) {
        break missingId;
      }

      return new ItemVipSalelistSaleBinding((RCRelativeLayout) rootView, btnAction,
          ivSaleProductPic, llRoot, tvSaleProductName, tvSaleProductPrice);
    }
    // Example: if btnAction and iv_sale_product_pic are found but ll_root is not, the message
    // names ll_root, and the two text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
