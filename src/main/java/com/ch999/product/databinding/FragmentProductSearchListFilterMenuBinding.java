/*
 * Binds the filter menu layout: a LinearLayout holding category sections, a lowest and highest
 * pair of text inputs, a filter list, and reset and confirm text views. inflate() creates the view
 * unattached, optionally adds it to a parent, then calls bind(). bind() resolves each child by id
 * in a fixed order and returns an instance only when all are present, otherwise it throws naming
 * the first missing id. The root is exposed twice, through getRoot() and through the content
 * field.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

public final class FragmentProductSearchListFilterMenuBinding implements ViewBinding {
  /**
   * Same object as content; both come from the view passed to bind().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView checkedCate;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView filterList;

  /**
   * Paired with lowest; the binding only hands out the two EditText inputs and does not read or
   * check what is typed in them.
   */
  @NonNull
  public final EditText highest;

  /**
   * Declared as plain View, so any view type under iv_bg binds here without a cast failure.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout llCateModel;

  @NonNull
  public final LinearLayout llCateModelChecked;

  @NonNull
  public final LinearLayout llCateModelTitle;

  @NonNull
  public final LinearLayout llCateNormal;

  @NonNull
  public final LinearLayout llCateTitle;

  @NonNull
  public final LinearLayout llRecommendCate;

  /**
   * Not found by id: bind() casts the root itself, because the child lookup searches beneath the
   * root and never matches the root view.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText lowest;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView tvCateModelChecked;

  @NonNull
  public final TextView tvCateModelChose;

  private FragmentProductSearchListFilterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView category, @NonNull TextView checkedCate,
      @NonNull TextView confirm, @NonNull RecyclerView filterList, @NonNull EditText highest,
      @NonNull View ivBg, @NonNull LinearLayout layoutHeader, @NonNull LinearLayout llCateModel,
      @NonNull LinearLayout llCateModelChecked, @NonNull LinearLayout llCateModelTitle,
      @NonNull LinearLayout llCateNormal, @NonNull LinearLayout llCateTitle,
      @NonNull LinearLayout llRecommendCate, @NonNull LinearLayout content,
      @NonNull EditText lowest, @NonNull TextView reset,
      @NonNull TextView tvCateModelChecked, @NonNull TextView tvCateModelChose) {
    this.rootView = rootView;
    this.category = category;
    this.checkedCate = checkedCate;
    this.confirm = confirm;
    this.filterList = filterList;
    this.highest = highest;
    this.ivBg = ivBg;
    this.layoutHeader = layoutHeader;
    this.llCateModel = llCateModel;
    this.llCateModelChecked = llCateModelChecked;
    this.llCateModelTitle = llCateModelTitle;
    this.llCateNormal = llCateNormal;
    this.llCateTitle = llCateTitle;
    this.llRecommendCate = llRecommendCate;
    this.content = content;
    this.lowest = lowest;
    this.reset = reset;
    this.tvCateModelChecked = tvCateModelChecked;
    this.tvCateModelChose = tvCateModelChose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchListFilterMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout params until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSearchListFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_search_list_filter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSearchListFilterMenuBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at the id being searched. Example: if reset is
    // missing, id stays R.id.reset and the message below names it.
    missingId: {
      id = R.id.category;
      // The target type comes from the variable, so a view of another class under this id throws
      // ClassCastException rather than returning null.
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.checkedCate;
      TextView checkedCate = ViewBindings.findChildViewById(rootView, id);
      if (checkedCate == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.highest;
      EditText highest = ViewBindings.findChildViewById(rootView, id);
      if (highest == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.ll_cate_model;
      LinearLayout llCateModel = ViewBindings.findChildViewById(rootView, id);
      if (llCateModel == null) {
        break missingId;
      }

      id = R.id.llCateModelChecked;
      LinearLayout llCateModelChecked = ViewBindings.findChildViewById(rootView, id);
      if (llCateModelChecked == null) {
        break missingId;
      }

      id = R.id.llCateModelTitle;
      LinearLayout llCateModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCateModelTitle == null) {
        break missingId;
      }

      id = R.id.ll_cate_normal;
      LinearLayout llCateNormal = ViewBindings.findChildViewById(rootView, id);
      if (llCateNormal == null) {
        break missingId;
      }

      id = R.id.llCateTitle;
      LinearLayout llCateTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCateTitle == null) {
        break missingId;
      }

      id = R.id.llRecommendCate;
      LinearLayout llRecommendCate = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendCate == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before lowest, reset, tvCateModelChecked and tvCateModelChose are
      // searched, even if one of those is missing.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.lowest;
      EditText lowest = ViewBindings.findChildViewById(rootView, id);
      if (lowest == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.tvCateModelChecked;
      TextView tvCateModelChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvCateModelChecked == null) {
        break missingId;
      }

      id = R.id.tvCateModelChose;
      TextView tvCateModelChose = ViewBindings.findChildViewById(rootView, id);
      if (tvCateModelChose == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already stored as content.
      return new FragmentProductSearchListFilterMenuBinding((LinearLayout) rootView,
          category, checkedCate, confirm, filterList, highest, ivBg, layoutHeader, llCateModel,
          llCateModelChecked, llCateModelTitle, llCateNormal, llCateTitle, llRecommendCate, content,
          lowest, reset, tvCateModelChecked, tvCateModelChose);
    }
    // getResourceName gives the full package:type/entry name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, even when more views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
