/*
 * Gives typed access to the top advert area of the search list. bind wraps a root that is already
 * inflated, and the constructor resolves the icon and the two lists by id, so each field is set
 * once and is read-only afterwards.
 */
package com.ch999.product.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ch999.product.R;

/** Binding for product_search_list_content_top_adv: the top advert tabs. */
public final class ProductSearchListContentTopAdvBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final ImageView ivTabIcon;
  @NonNull public final RecyclerView rvAdv;
  @NonNull public final RecyclerView rvTab;

  /**
   * The constructor is private, so bind is the only way in. The three children are looked up once,
   * through Bindings.require, against the given root.
   */
  private ProductSearchListContentTopAdvBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.ivTabIcon = Bindings.require(rootView, R.id.ivTabIcon);
    this.rvAdv = Bindings.require(rootView, R.id.rvAdv);
    this.rvTab = Bindings.require(rootView, R.id.rvTab);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSearchListContentTopAdvBinding bind(@NonNull View rootView) {
    return new ProductSearchListContentTopAdvBinding(rootView);
  }
}
