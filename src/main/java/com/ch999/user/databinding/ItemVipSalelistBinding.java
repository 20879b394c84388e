/*
 * Binds the item_vip_salelist layout: a LinearLayout root with two FrameLayout children, a
 * RecyclerView and a NestedChildRecyclerView. inflate produces the tree and calls bind. bind
 * searches for each child by ID and either returns a holder with all four set or throws naming the
 * first ID not found.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.user.R;
import com.ch999.user.widget.NestedChildRecyclerView;

public final class ItemVipSalelistBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout filterMenu;

  @NonNull
  public final FrameLayout popupTagFilter;

  @NonNull
  public final RecyclerView rvSale;

  @NonNull
  public final NestedChildRecyclerView rvTagFilter;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ItemVipSalelistBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout filterMenu,
      @NonNull FrameLayout popupTagFilter, @NonNull RecyclerView rvSale,
      @NonNull NestedChildRecyclerView rvTagFilter) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
    this.popupTagFilter = popupTagFilter;
    this.rvSale = rvSale;
    this.rvTagFilter = rvTagFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSalelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater create proper layout params for the root, but attaching is done
   * here by addView only when attachToParent is true. A null parent is allowed only when it is
   * false.
   */
  @NonNull
  public static ItemVipSalelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_salelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is filterMenu, popupTagFilter, rv_sale, rvTagFilter, and the root must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static ItemVipSalelistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.filterMenu;
      FrameLayout filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.popupTagFilter;
      FrameLayout popupTagFilter = ViewBindings.findChildViewById(rootView, id);
      if (popupTagFilter == null) {
        break missingId;
      }

      id = R.id.rv_sale;
      RecyclerView rvSale = ViewBindings.findChildViewById(rootView, id);
      if (rvSale == null) {
        break missingId;
      }

      id = R.id.rvTagFilter;
      NestedChildRecyclerView rvTagFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvTagFilter == null) {
        break missingId;
      }

      return new ItemVipSalelistBinding((LinearLayout) rootView, filterMenu, popupTagFilter, rvSale,
          rvTagFilter);
    }
    // Example: if only rvTagFilter is missing, the first three lookups succeed, id holds
    // R.id.rvTagFilter, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
