/*
 * Gives typed access to the views of the product_search_list_filter_menu layout, so callers use
 * fields instead of searching by id. Callers either use inflate, which builds the layout and
 * passes its root to bind, or call bind on a root that already exists. bind looks up each required
 * id in a fixed order. It then either builds the binding through the private constructor or
 * throws, naming the first id it could not find. All fields are final and set once, so an instance
 * stays tied to the view tree it was bound from. The layout root must be a LinearLayout, because
 * rootView and llContainer are both that same cast view.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.TextImageView;
import com.ch999.product.R;

/**
 * Implements ViewBinding so that generic code can reach the inflated layout through getRoot
 * without knowing the concrete view types.
 */
public final class ProductSearchListFilterMenuBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to LinearLayout; getRoot returns it, and llContainer
   * refers to the same object.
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

  @NonNull
  public final EditText highest;

  @NonNull
  public final View ivBg;

  @NonNull
  public final ImageView ivStoreStock;

  @NonNull
  public final ImageView ivStoreStockArrow;

  @NonNull
  public final ImageView ivStoreStockDelete;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutStoreStock;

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
  public final LinearLayout llClassify;

  @NonNull
  public final LinearLayout llRecommendCate;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and rootView always
   * point to one object.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llStoreStockSelect;

  @NonNull
  public final EditText lowest;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final TextView tvCateModelChecked;

  @NonNull
  public final TextView tvCateModelChose;

  @NonNull
  public final TextView tvClassifyTitle;

  @NonNull
  public final TextView tvStoreLabel;

  @NonNull
  public final TextImageView tvStoreName;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already passed its null check; it only stores references and changes nothing in the views.
   */
  private ProductSearchListFilterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView category, @NonNull TextView checkedCate, @NonNull TextView confirm,
      @NonNull RecyclerView filterList, @NonNull EditText highest, @NonNull View ivBg,
      @NonNull ImageView ivStoreStock, @NonNull ImageView ivStoreStockArrow,
      @NonNull ImageView ivStoreStockDelete, @NonNull LinearLayout layoutHeader,
      @NonNull ConstraintLayout layoutStoreStock, @NonNull LinearLayout llCateModel,
      @NonNull LinearLayout llCateModelChecked, @NonNull LinearLayout llCateModelTitle,
      @NonNull LinearLayout llCateNormal, @NonNull LinearLayout llCateTitle,
      @NonNull LinearLayout llClassify, @NonNull LinearLayout llRecommendCate,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llStoreStockSelect,
      @NonNull EditText lowest, @NonNull TextView reset, @NonNull RecyclerView rvClassify,
      @NonNull TextView tvCateModelChecked, @NonNull TextView tvCateModelChose,
      @NonNull TextView tvClassifyTitle, @NonNull TextView tvStoreLabel,
      @NonNull TextImageView tvStoreName) {
    this.rootView = rootView;
    this.category = category;
    this.checkedCate = checkedCate;
    this.confirm = confirm;
    this.filterList = filterList;
    this.highest = highest;
    this.ivBg = ivBg;
    this.ivStoreStock = ivStoreStock;
    this.ivStoreStockArrow = ivStoreStockArrow;
    this.ivStoreStockDelete = ivStoreStockDelete;
    this.layoutHeader = layoutHeader;
    this.layoutStoreStock = layoutStoreStock;
    this.llCateModel = llCateModel;
    this.llCateModelChecked = llCateModelChecked;
    this.llCateModelTitle = llCateModelTitle;
    this.llCateNormal = llCateNormal;
    this.llCateTitle = llCateTitle;
    this.llClassify = llClassify;
    this.llRecommendCate = llRecommendCate;
    this.llContainer = llContainer;
    this.llStoreStockSelect = llStoreStockSelect;
    this.lowest = lowest;
    this.reset = reset;
    this.rvClassify = rvClassify;
    this.tvCateModelChecked = tvCateModelChecked;
    this.tvCateModelChose = tvCateModelChose;
    this.tvClassifyTitle = tvClassifyTitle;
    this.tvStoreLabel = tvStoreLabel;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root that bind received; when inflate ran with attachToParent false, the
    // caller must still add this root to a parent or set it as content before it shows.
    return rootView;
  }

  @NonNull
  public static ProductSearchListFilterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. Without a parent the inflater cannot build
    // LayoutParams from the root's layout attributes, so those are dropped until the caller adds
    // the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSearchListFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // rather than the layout's own root, and bind needs that root; a given parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.product_search_list_filter_menu, parent, false);
    // Passing attachToParent true with a null parent ends in a NullPointerException at addView, so
    // a non-null parent is the caller's precondition for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSearchListFilterMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Each lookup sets id before it searches, so after a break id names exactly the first view
    // that was not found, and the later lookups never run. Example: if category and checkedCate
    // resolve but confirm does not, id stays R.id.confirm and the exception names confirm's
    // resource, even if further views are also absent.
    missingId: {
      id = R.id.category;
      // findChildViewById returns the match cast to the declared type, so a view of another class
      // under this id fails here with ClassCastException, not with the missing-id error.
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

      id = R.id.ivStoreStock;
      ImageView ivStoreStock = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreStock == null) {
        break missingId;
      }

      id = R.id.ivStoreStockArrow;
      ImageView ivStoreStockArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreStockArrow == null) {
        break missingId;
      }

      id = R.id.ivStoreStockDelete;
      ImageView ivStoreStockDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreStockDelete == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutStoreStock;
      ConstraintLayout layoutStoreStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreStock == null) {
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

      id = R.id.ll_classify;
      LinearLayout llClassify = ViewBindings.findChildViewById(rootView, id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.llRecommendCate;
      LinearLayout llRecommendCate = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendCate == null) {
        break missingId;
      }

      // The root serves as llContainer directly, because findChildViewById searches only below the
      // root and would never match it. This cast throws ClassCastException if the layout root is
      // not a LinearLayout, and it runs only after every earlier lookup has succeeded.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.llStoreStockSelect;
      LinearLayout llStoreStockSelect = ViewBindings.findChildViewById(rootView, id);
      if (llStoreStockSelect == null) {
        break missingId;
      }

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

      id = R.id.rv_classify;
      RecyclerView rvClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvClassify == null) {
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

      id = R.id.tv_classify_title;
      TextView tvClassifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyTitle == null) {
        break missingId;
      }

      id = R.id.tvStoreLabel;
      TextView tvStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLabel == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextImageView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root cast here repeats the one made for
      // llContainer, so both references point to one view.
      return new ProductSearchListFilterMenuBinding((LinearLayout) rootView, category, checkedCate,
          confirm, filterList, highest, ivBg, ivStoreStock, ivStoreStockArrow, ivStoreStockDelete,
          layoutHeader, layoutStoreStock, llCateModel, llCateModelChecked, llCateModelTitle,
          llCateNormal, llCateTitle, llClassify, llRecommendCate, llContainer, llStoreStockSelect,
          lowest, reset, rvClassify, tvCateModelChecked, tvCateModelChose, tvClassifyTitle,
          tvStoreLabel, tvStoreName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partly filled binding; any gap in the layout ends in this
    // exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
