/*
 * Binds item_product_pririlix_service, whose LinearLayout root contains a FlowLayout, image and
 * text views, and a service-tip row. Instances come from inflate, which inflates the layout and
 * calls bind, or from bind applied directly to an existing root. bind checks the IDs one after
 * another and constructs the instance from the found views, or throws with the name of the first
 * absent ID.
 */
package com.ch999.product.databinding;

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

import com.ch999.jiujibase.view.FlowLayout;
import com.ch999.product.R;

/**
 * Typed view references for item_product_pririlix_service; bind fails fast unless all six child views
 * are present.
 */
public final class ItemProductPririlixServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the view with ID fl, not from an ID matching the field name.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llServiceTip;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemProductPririlixServiceBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llServiceTip, @NonNull TextView tvConfig,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivTitle = ivTitle;
    this.llServiceTip = llServiceTip;
    this.tvConfig = tvConfig;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPririlixServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPririlixServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: an attaching inflate would return parent, and bind would then
    // look for the children under the wrong view.
    View root = inflater.inflate(R.layout.item_product_pririlix_service, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPririlixServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error. fl is checked first, so a root missing every child reports
      // fl.
      id = R.id.fl;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_serviceTip;
      LinearLayout llServiceTip = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTip == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. tvConfig, tvServiceTitle and
      // tvTitle are all TextView, so swapping two of them would still compile but would bind the
      // wrong views.
      return new ItemProductPririlixServiceBinding((LinearLayout) rootView, flowLayout, ivTitle,
          llServiceTip, tvConfig, tvServiceTitle, tvTitle);
    }
    // getResourceName yields the package:id/name form of the failed ID, for example one ending in
    // id/ll_serviceTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
