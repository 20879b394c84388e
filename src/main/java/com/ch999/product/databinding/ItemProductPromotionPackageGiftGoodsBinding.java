/*
 * Binds item_product_promotion_package_gift_goods: a LinearLayout root holding an RCImageView, a
 * RoundButton, a CheckBox and a product-name text. inflate creates the layout and forwards the
 * root to bind. bind resolves the four child IDs in order and either builds the binding or throws
 * a NullPointerException naming the missing ID.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.product.R;
import com.gcssloop.widget.RCImageView;

public final class ItemProductPromotionPackageGiftGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivProduct;

  @NonNull
  public final RoundButton rbBgStroke;

  /**
   * Found under ID stage_checkbox. The field holds the CheckBox view itself, so its checked state
   * must be read from the view when needed.
   */
  @NonNull
  public final CheckBox stageCheckbox;

  @NonNull
  public final TextView tvProductName;

  private ItemProductPromotionPackageGiftGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView ivProduct, @NonNull RoundButton rbBgStroke,
      @NonNull CheckBox stageCheckbox, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.rbBgStroke = rbBgStroke;
    this.stageCheckbox = stageCheckbox;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPromotionPackageGiftGoodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPromotionPackageGiftGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params; attach stays false so the inflated root, not
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.item_product_promotion_package_gift_goods, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPromotionPackageGiftGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id naming that view, skipping the constructor
    // and reaching the exception below.
    missingId: {
      id = R.id.iv_product;
      RCImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rbBgStroke;
      RoundButton rbBgStroke = ViewBindings.findChildViewById(rootView, id);
      if (rbBgStroke == null) {
        break missingId;
      }

      id = R.id.stage_checkbox;
      CheckBox stageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (stageCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; a root of another type throws ClassCastException
      // here.
      return new ItemProductPromotionPackageGiftGoodsBinding((LinearLayout) rootView, ivProduct,
          rbBgStroke, stageCheckbox, tvProductName);
    }
    // With the name text missing, for instance, id is still R.id.tv_product_name, and the message
    // ends in id/tv_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
