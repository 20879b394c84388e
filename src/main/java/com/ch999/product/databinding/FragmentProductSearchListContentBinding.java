/*
 * Binds the search-list content layout, rooted at a ConstraintLayout, and exposes its toolbar,
 * sort and filter controls, result lists and floating buttons as typed fields. inflate() creates
 * the view without attaching it, optionally adds it to the parent, then calls bind(). bind()
 * searches for each required child in a fixed order and either returns an instance with every
 * field set or throws. FragmentProductSearchListBinding reaches this class by calling bind() on
 * its root_view child, so this tree can also live inside the drawer screen.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.commonUI.EmptyFlagView;
import com.ch999.jiujibase.view.TextImageView;
import com.ch999.product.R;

public final class FragmentProductSearchListContentBinding implements ViewBinding {
  /**
   * Returned by getRoot(); this is the view handed to bind() itself, not one found by id beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper that positions other views from their edges rather than
   * showing content of its own.
   */
  @NonNull
  public final Barrier barrierTopFilter;

  @NonNull
  public final ImageView btnDrawerFilter;

  @NonNull
  public final TextImageView btnSearch;

  @NonNull
  public final TextImageView btnService;

  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final EmptyFlagView emptyFlag;

  @NonNull
  public final ImageView footprintBt;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final LinearLayout layoutTopSort;

  @NonNull
  public final LinearLayout llFloatBtn;

  @NonNull
  public final FrameLayout sortDialog;

  /**
   * Typed as plain View, so whatever view class the layout puts under this id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View statusbarutilTranslucentView;

  /**
   * One of three RecyclerViews here; they are told apart only by id: swipe_target, tabFilter and
   * top_filter.
   */
  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final RecyclerView tabFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView topFilter;

  @NonNull
  public final FrameLayout topFilterDialog;

  private FragmentProductSearchListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTopFilter, @NonNull ImageView btnDrawerFilter,
      @NonNull TextImageView btnSearch, @NonNull TextImageView btnService, @NonNull ImageView btnUp,
      @NonNull EmptyFlagView emptyFlag, @NonNull ImageView footprintBt, @NonNull ImageView ivBgTop,
      @NonNull LinearLayout layoutTopSort, @NonNull LinearLayout llFloatBtn,
      @NonNull FrameLayout sortDialog, @NonNull View statusbarutilTranslucentView,
      @NonNull RecyclerView swipeTarget, @NonNull RecyclerView tabFilter, @NonNull Toolbar toolbar,
      @NonNull RecyclerView topFilter, @NonNull FrameLayout topFilterDialog) {
    this.rootView = rootView;
    this.barrierTopFilter = barrierTopFilter;
    this.btnDrawerFilter = btnDrawerFilter;
    this.btnSearch = btnSearch;
    this.btnService = btnService;
    this.btnUp = btnUp;
    this.emptyFlag = emptyFlag;
    this.footprintBt = footprintBt;
    this.ivBgTop = ivBgTop;
    this.layoutTopSort = layoutTopSort;
    this.llFloatBtn = llFloatBtn;
    this.sortDialog = sortDialog;
    this.statusbarutilTranslucentView = statusbarutilTranslucentView;
    this.swipeTarget = swipeTarget;
    this.tabFilter = tabFilter;
    this.toolbar = toolbar;
    this.topFilter = topFilter;
    this.topFilterDialog = topFilterDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into layout
    // params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSearchListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_search_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSearchListContentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id being searched.
    // Example: if btnService is missing, the break leaves id at R.id.btnService and the error
    // below names that resource.
    missingId: {
      id = R.id.barrierTopFilter;
      // The lookup's type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException instead of yielding null.
      Barrier barrierTopFilter = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopFilter == null) {
        break missingId;
      }

      id = R.id.btnDrawerFilter;
      ImageView btnDrawerFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawerFilter == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnService;
      TextImageView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.btn_up;
      ImageView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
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

      id = R.id.ivBgTop;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.layout_top_sort;
      LinearLayout layoutTopSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopSort == null) {
        break missingId;
      }

      id = R.id.llFloatBtn;
      LinearLayout llFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (llFloatBtn == null) {
        break missingId;
      }

      id = R.id.sort_dialog;
      FrameLayout sortDialog = ViewBindings.findChildViewById(rootView, id);
      if (sortDialog == null) {
        break missingId;
      }

      id = R.id.statusbarutil_translucent_view;
      View statusbarutilTranslucentView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarutilTranslucentView == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tabFilter;
      RecyclerView tabFilter = ViewBindings.findChildViewById(rootView, id);
      if (tabFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The root is cast only after all seventeen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentProductSearchListContentBinding((ConstraintLayout) rootView,
          barrierTopFilter, btnDrawerFilter, btnSearch, btnService, btnUp, emptyFlag, footprintBt,
          ivBgTop, layoutTopSort, llFloatBtn, sortDialog, statusbarutilTranslucentView,
          swipeTarget, tabFilter, toolbar, topFilter, topFilterDialog);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
