/*
 * Holds typed references to the views of the product_search_list_filter_menu2 layout, whose root
 * is a LinearLayout. inflate produces the root and hands it to bind. bind looks up five required
 * descendants by id and wraps one of them in a LayoutProductSearchShFilterModelBinding. It builds
 * the binding only when all five are found; otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

public final class ProductSearchListFilterMenu2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backMenu2;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivBg;

  /**
   * The root itself, not a looked-up child; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutProductSearchShFilterModelBinding rlCateModelMenu2;

  @NonNull
  public final RecyclerView rvMenu2;

  @NonNull
  public final TextView titleMenu2;

  private ProductSearchListFilterMenu2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backMenu2, @NonNull View ivBg, @NonNull LinearLayout container,
      @NonNull LayoutProductSearchShFilterModelBinding rlCateModelMenu2,
      @NonNull RecyclerView rvMenu2, @NonNull TextView titleMenu2) {
    this.rootView = rootView;
    this.backMenu2 = backMenu2;
    this.ivBg = ivBg;
    this.container = container;
    this.rlCateModelMenu2 = rlCateModelMenu2;
    this.rvMenu2 = rvMenu2;
    this.titleMenu2 = titleMenu2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSearchListFilterMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSearchListFilterMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root rather than the parent.
    // Attaching happens on the next lines, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.product_search_list_filter_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSearchListFilterMenu2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.backmenu2;
      ImageView backMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (backMenu2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Cast rather than looked up, because the lookup only searches below the root. A root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_cate_model_menu2;
      View rlCateModelMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (rlCateModelMenu2 == null) {
        break missingId;
      }
      // This bind checks the sub-layout's own views and may throw with an id from that layout
      // instead of one from this list.
      LayoutProductSearchShFilterModelBinding binding_rlCateModelMenu2 = LayoutProductSearchShFilterModelBinding.bind(rlCateModelMenu2);

      id = R.id.rvmenu2;
      RecyclerView rvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu2 == null) {
        break missingId;
      }

      id = R.id.title_menu2;
      TextView titleMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu2 == null) {
        break missingId;
      }

      return new ProductSearchListFilterMenu2Binding((LinearLayout) rootView, backMenu2, ivBg,
          container, binding_rlCateModelMenu2, rvMenu2, titleMenu2);
    }
    // Because each lookup sets id before its null check, id here is the id of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
