/*
 * Binds the product detail layout, rooted at a RelativeLayout: a refresh layout with the product
 * list, two web views, a buy-record flipper, floating menu and up buttons, and three included
 * sub-layouts that each get their own binding. bind() searches children in a fixed order, and each
 * included view is passed to its layout's bind() as soon as it is found. A failure inside an
 * included layout therefore throws from that nested call before the remaining ids are searched.
 * inflate() creates the view, optionally attaches it, then binds.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;
import com.ch999.product.customize.CustomWebView;
import com.ch999.product.widget.ScrollableRecyclerView;
import com.dd.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProductdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ShadowLayout here, while the search-list content binds the same btn_up id as an
   * ImageView; each layout sets the type for its own binding.
   */
  @NonNull
  public final ShadowLayout btnUp;

  /**
   * This field and floatTradeIn and llLiving hold nested bindings, not views; reach an included
   * root through each one's getRoot().
   */
  @NonNull
  public final ItemProductDetailFloatAnchorBinding floatAnchor;

  @NonNull
  public final ShadowLayout floatMenu;

  @NonNull
  public final ItemProductDetailTradeinBinding floatTradeIn;

  @NonNull
  public final ItemProductDetailLivingBinding llLiving;

  @NonNull
  public final SmartRefreshLayout ptrframeLayout;

  @NonNull
  public final ScrollableRecyclerView rlvProduct;

  @NonNull
  public final ViewFlipper viewflipperBuyRecord;

  @NonNull
  public final CustomWebView webAfterService;

  @NonNull
  public final CustomWebView webImgTxt;

  private FragmentProductdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout btnUp, @NonNull ItemProductDetailFloatAnchorBinding floatAnchor,
      @NonNull ShadowLayout floatMenu, @NonNull ItemProductDetailTradeinBinding floatTradeIn,
      @NonNull ItemProductDetailLivingBinding llLiving, @NonNull SmartRefreshLayout ptrframeLayout,
      @NonNull ScrollableRecyclerView rlvProduct, @NonNull ViewFlipper viewflipperBuyRecord,
      @NonNull CustomWebView webAfterService, @NonNull CustomWebView webImgTxt) {
    this.rootView = rootView;
    this.btnUp = btnUp;
    this.floatAnchor = floatAnchor;
    this.floatMenu = floatMenu;
    this.floatTradeIn = floatTradeIn;
    this.llLiving = llLiving;
    this.ptrframeLayout = ptrframeLayout;
    this.rlvProduct = rlvProduct;
    this.viewflipperBuyRecord = viewflipperBuyRecord;
    this.webAfterService = webAfterService;
    this.webImgTxt = webImgTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_productdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductdetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at the missing one. Example: if webAfterService is
    // absent, the message names R.id.webAfterService.
    missingId: {
      id = R.id.btn_up;
      // The type is inferred from the variable, so a view of another class under btn_up throws
      // ClassCastException.
      ShadowLayout btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.float_anchor;
      // Looked up as a plain View because typed access to its children comes from the nested
      // binding created next.
      View floatAnchor = ViewBindings.findChildViewById(rootView, id);
      if (floatAnchor == null) {
        break missingId;
      }
      // Runs before float_menu is searched; if the included layout lacks one of its own views,
      // this nested bind() throws and later lookups never run.
      ItemProductDetailFloatAnchorBinding binding_floatAnchor = ItemProductDetailFloatAnchorBinding.bind(floatAnchor);

      id = R.id.float_menu;
      ShadowLayout floatMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatMenu == null) {
        break missingId;
      }

      id = R.id.float_trade_in;
      View floatTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (floatTradeIn == null) {
        break missingId;
      }
      ItemProductDetailTradeinBinding binding_floatTradeIn = ItemProductDetailTradeinBinding.bind(floatTradeIn);

      id = R.id.ll_living;
      View llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }
      ItemProductDetailLivingBinding binding_llLiving = ItemProductDetailLivingBinding.bind(llLiving);

      id = R.id.ptrframeLayout;
      SmartRefreshLayout ptrframeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrframeLayout == null) {
        break missingId;
      }

      id = R.id.rlv_product;
      ScrollableRecyclerView rlvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlvProduct == null) {
        break missingId;
      }

      id = R.id.viewflipper_buy_record;
      ViewFlipper viewflipperBuyRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewflipperBuyRecord == null) {
        break missingId;
      }

      id = R.id.webAfterService;
      CustomWebView webAfterService = ViewBindings.findChildViewById(rootView, id);
      if (webAfterService == null) {
        break missingId;
      }

      id = R.id.webImgTxt;
      CustomWebView webImgTxt = ViewBindings.findChildViewById(rootView, id);
      if (webImgTxt == null) {
        break missingId;
      }

      // The root is cast only after every lookup and nested bind succeeds; a non-RelativeLayout
      // root throws ClassCastException here.
      return new FragmentProductdetailBinding((RelativeLayout) rootView, btnUp,
          binding_floatAnchor, floatMenu, binding_floatTradeIn, binding_llLiving, ptrframeLayout,
          rlvProduct, viewflipperBuyRecord, webAfterService, webImgTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
