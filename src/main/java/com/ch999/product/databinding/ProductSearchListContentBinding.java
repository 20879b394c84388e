/*
 * Holds typed references to the views of the product_search_list_content layout, so callers can
 * reach them without their own id lookups. Either inflate method inflates the layout and hands its
 * root to bind. bind looks up each required descendant by id, wraps two sub-layouts in their own
 * binding classes, and passes everything to the private constructor. Once bind returns, every
 * field is non-null and fixed. If a view is missing, bind throws rather than returning a partial
 * binding.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.commonUI.EmptyFlagView;
import com.ch999.product.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ProductSearchListContentBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot. The rootFrame field refers to this same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnUp;

  /**
   * Wraps the sub-layout found under id cl_secondDiscount, so its views are reached through this
   * nested binding rather than directly from here.
   */
  @NonNull
  public final ProductSearchListContentPreferredRecommendBinding preferredRecommend;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyFlagView emptyFlag;

  @NonNull
  public final ImageView footprintBt;

  @NonNull
  public final ImageView ivProductActivityFilter;

  @NonNull
  public final ImageView ivProductActivityFilterChecked;

  /**
   * Nested binding for the view with id layoutTopAdv, built by
   * ProductSearchListContentTopAdvBinding.bind.
   */
  @NonNull
  public final ProductSearchListContentTopAdvBinding layoutTopAdv;

  @NonNull
  public final LinearLayout layoutTopSort;

  @NonNull
  public final LinearLayout llCollapsingContent;

  @NonNull
  public final LinearLayout llProductActivityFilter;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView rvImageScreen;

  @NonNull
  public final FrameLayout sortDialog;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final RecyclerView topFilter;

  @NonNull
  public final FrameLayout topFilterDialog;

  @NonNull
  public final LinearLayout topFilterLayout;

  @NonNull
  public final LinearLayout topFilterLayoutBottom;

  @NonNull
  public final TextView tvAnalyzer;

  @NonNull
  public final TextView tvProductActivityFilterLeft;

  @NonNull
  public final TextView tvProductActivityFilterRight;

  /**
   * Private, so every instance comes out of bind, which has already null-checked each view it
   * passes in.
   */
  private ProductSearchListContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnUp,
      @NonNull ProductSearchListContentPreferredRecommendBinding preferredRecommend,
      @NonNull CollapsingToolbarLayout collapseLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EmptyFlagView emptyFlag, @NonNull ImageView footprintBt,
      @NonNull ImageView ivProductActivityFilter,
      @NonNull ImageView ivProductActivityFilterChecked,
      @NonNull ProductSearchListContentTopAdvBinding layoutTopAdv,
      @NonNull LinearLayout layoutTopSort, @NonNull LinearLayout llCollapsingContent,
      @NonNull LinearLayout llProductActivityFilter, @NonNull RelativeLayout relativeLayout,
      @NonNull FrameLayout rootFrame, @NonNull RecyclerView rvImageScreen,
      @NonNull FrameLayout sortDialog, @NonNull RecyclerView swipeTarget, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull RecyclerView topFilter,
      @NonNull FrameLayout topFilterDialog, @NonNull LinearLayout topFilterLayout,
      @NonNull LinearLayout topFilterLayoutBottom, @NonNull TextView tvAnalyzer,
      @NonNull TextView tvProductActivityFilterLeft,
      @NonNull TextView tvProductActivityFilterRight) {
    this.rootView = rootView;
    this.btnUp = btnUp;
    this.preferredRecommend = preferredRecommend;
    this.collapseLayout = collapseLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyFlag = emptyFlag;
    this.footprintBt = footprintBt;
    this.ivProductActivityFilter = ivProductActivityFilter;
    this.ivProductActivityFilterChecked = ivProductActivityFilterChecked;
    this.layoutTopAdv = layoutTopAdv;
    this.layoutTopSort = layoutTopSort;
    this.llCollapsingContent = llCollapsingContent;
    this.llProductActivityFilter = llProductActivityFilter;
    this.relativeLayout = relativeLayout;
    this.rootFrame = rootFrame;
    this.rvImageScreen = rvImageScreen;
    this.sortDialog = sortDialog;
    this.swipeTarget = swipeTarget;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.topFilter = topFilter;
    this.topFilterDialog = topFilterDialog;
    this.topFilterLayout = topFilterLayout;
    this.topFilterLayoutBottom = topFilterLayoutBottom;
    this.tvAnalyzer = tvAnalyzer;
    this.tvProductActivityFilterLeft = tvProductActivityFilterLeft;
    this.tvProductActivityFilterRight = tvProductActivityFilterRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ProductSearchListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSearchListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when the caller asks to attach. With true, LayoutInflater
    // would return the parent instead of the layout's root, and bind would search the wrong view.
    // The parent is still passed, so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.product_search_list_content, parent, false);
    // Attaching is done by hand after inflating. With attachToParent true and a null parent, the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order, and later ones are never searched once one fails. For
   * example, if btn_up exists but cl_secondDiscount does not, the block exits with id equal to
   * R.id.cl_secondDiscount, and the error names that view.
   */
  @NonNull
  public static ProductSearchListContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_up;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing matches.
      ImageView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.cl_secondDiscount;
      View preferredRecommend = ViewBindings.findChildViewById(rootView, id);
      if (preferredRecommend == null) {
        break missingId;
      }
      // The nested bind checks the sub-layout's own required views. A gap there throws from inside
      // that call, naming the sub-layout's missing id, not through this method's error path.
      ProductSearchListContentPreferredRecommendBinding binding_preferredRecommend = ProductSearchListContentPreferredRecommendBinding.bind(preferredRecommend);

      id = R.id.collapse_layout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.empty_flag;
      EmptyFlagView emptyFlag = ViewBindings.findChildViewById(rootView, id);
      if (emptyFlag == null) {
        break missingId;
      }

      id = R.id.footprint_bt;
      ImageView footprintBt = ViewBindings.findChildViewById(rootView, id);
      if (footprintBt == null) {
        break missingId;
      }

      id = R.id.iv_product_activity_filter;
      ImageView ivProductActivityFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivProductActivityFilter == null) {
        break missingId;
      }

      id = R.id.iv_product_activity_filter_checked;
      ImageView ivProductActivityFilterChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivProductActivityFilterChecked == null) {
        break missingId;
      }

      id = R.id.layoutTopAdv;
      View layoutTopAdv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopAdv == null) {
        break missingId;
      }
      ProductSearchListContentTopAdvBinding binding_layoutTopAdv = ProductSearchListContentTopAdvBinding.bind(layoutTopAdv);

      id = R.id.layout_top_sort;
      LinearLayout layoutTopSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopSort == null) {
        break missingId;
      }

      id = R.id.llCollapsingContent;
      LinearLayout llCollapsingContent = ViewBindings.findChildViewById(rootView, id);
      if (llCollapsingContent == null) {
        break missingId;
      }

      id = R.id.ll_product_activity_filter;
      LinearLayout llProductActivityFilter = ViewBindings.findChildViewById(rootView, id);
      if (llProductActivityFilter == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, since only descendants are searched, so it
      // is cast directly. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rv_imageScreen;
      RecyclerView rvImageScreen = ViewBindings.findChildViewById(rootView, id);
      if (rvImageScreen == null) {
        break missingId;
      }

      id = R.id.sort_dialog;
      FrameLayout sortDialog = ViewBindings.findChildViewById(rootView, id);
      if (sortDialog == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.top_filter;
      RecyclerView topFilter = ViewBindings.findChildViewById(rootView, id);
      if (topFilter == null) {
        break missingId;
      }

      id = R.id.top_filter_dialog;
      FrameLayout topFilterDialog = ViewBindings.findChildViewById(rootView, id);
      if (topFilterDialog == null) {
        break missingId;
      }

      id = R.id.top_filter_layout;
      LinearLayout topFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFilterLayout == null) {
        break missingId;
      }

      id = R.id.top_filter_layout_bottom;
      LinearLayout topFilterLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (topFilterLayoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_analyzer;
      TextView tvAnalyzer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyzer == null) {
        break missingId;
      }

      id = R.id.tv_product_activity_filter_left;
      TextView tvProductActivityFilterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProductActivityFilterLeft == null) {
        break missingId;
      }

      id = R.id.tv_product_activity_filter_right;
      TextView tvProductActivityFilterRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductActivityFilterRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null. The root is cast
      // again for the rootView parameter.
      return new ProductSearchListContentBinding((FrameLayout) rootView, btnUp,
          binding_preferredRecommend, collapseLayout, coordinatorLayout, emptyFlag, footprintBt,
          ivProductActivityFilter, ivProductActivityFilterChecked, binding_layoutTopAdv,
          layoutTopSort, llCollapsingContent, llProductActivityFilter, relativeLayout, rootFrame,
          rvImageScreen, sortDialog, swipeTarget, toolbar, toolbarLayout, topFilter,
          topFilterDialog, topFilterLayout, topFilterLayoutBottom, tvAnalyzer,
          tvProductActivityFilterLeft, tvProductActivityFilterRight);
    }
    // id still holds the last id tried, which is the missing one; its resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
