/*
 * Holds typed references to the views of the fragment_cart_info layout so callers need not look
 * views up by id themselves. Either inflate overload builds the view tree and hands its root to
 * bind, which finds each required child by id in a fixed order and stops at the first one that is
 * absent, throwing an exception that names it. Two included sub-layouts are wrapped in their own
 * binding classes instead of being kept as plain views. Every field is final and set once in the
 * private constructor, so a binding reflects the tree exactly as it was when bind ran.
 */
package com.ch999.cart.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;
import com.ch999.jiujibase.view.TextImageView;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCartInfoBinding implements ViewBinding {
  /**
   * The layout root as handed to bind; bind casts it to LinearLayout only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCollection;

  @NonNull
  public final TextView btnDeleteCart;

  @NonNull
  public final CircleImageView btnUp;

  @NonNull
  public final LinearLayout cartBottomOption;

  @NonNull
  public final TextView cartBuyBtn;

  @NonNull
  public final SmartRefreshLayout cartContentPtrFrame;

  @NonNull
  public final ImageView cartSelectAllCheckBox;

  @NonNull
  public final TextView cartTotalCount;

  @NonNull
  public final TextView cartTotalOffers;

  @NonNull
  public final TextImageView cartTotalOffersDetail;

  @NonNull
  public final TextView cartTotalPrice;

  @NonNull
  public final LinearLayout checkAllArea;

  @NonNull
  public final View fakeNavigationBar;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final FrameLayout flAboveConfirm;

  @NonNull
  public final ImageView ivTopShare;

  @NonNull
  public final LinearLayout llDialogArea;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Holds a binding object built from the included view by its own bind method, not the view
   * itself, so reach its children through this object.
   */
  @NonNull
  public final LayoutCartMakeUpOrderBinding makeUpOrderLayout;

  /**
   * Built the same way as makeUpOrderLayout, from the view found under the no_login_layout id.
   */
  @NonNull
  public final LayoutCartNoLoginBinding noLoginLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopRight;

  @NonNull
  public final RecyclerView rvCarts;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final ImageView topBackImg;

  @NonNull
  public final TextView tvGovTips;

  @NonNull
  public final ImageView tvTopRightImg;

  @NonNull
  public final TextView tvTopRightText;

  @NonNull
  public final TextView tvTopTittle;

  @NonNull
  public final View viewToolbarBg;

  @NonNull
  public final ImageView viewTopBg;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once all
   * thirty-one lookups have returned non-null, so no field here is ever null.
   */
  private FragmentCartInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCollection,
      @NonNull TextView btnDeleteCart, @NonNull CircleImageView btnUp,
      @NonNull LinearLayout cartBottomOption, @NonNull TextView cartBuyBtn,
      @NonNull SmartRefreshLayout cartContentPtrFrame, @NonNull ImageView cartSelectAllCheckBox,
      @NonNull TextView cartTotalCount, @NonNull TextView cartTotalOffers,
      @NonNull TextImageView cartTotalOffersDetail, @NonNull TextView cartTotalPrice,
      @NonNull LinearLayout checkAllArea, @NonNull View fakeNavigationBar,
      @NonNull View fakeStatusBar, @NonNull FrameLayout flAboveConfirm,
      @NonNull ImageView ivTopShare, @NonNull LinearLayout llDialogArea,
      @NonNull LoadingLayout loadingLayout, @NonNull LayoutCartMakeUpOrderBinding makeUpOrderLayout,
      @NonNull LayoutCartNoLoginBinding noLoginLayout, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTopRight, @NonNull RecyclerView rvCarts,
      @NonNull TextView selectAll, @NonNull ImageView topBackImg, @NonNull TextView tvGovTips,
      @NonNull ImageView tvTopRightImg, @NonNull TextView tvTopRightText,
      @NonNull TextView tvTopTittle, @NonNull View viewToolbarBg, @NonNull ImageView viewTopBg) {
    this.rootView = rootView;
    this.btnCollection = btnCollection;
    this.btnDeleteCart = btnDeleteCart;
    this.btnUp = btnUp;
    this.cartBottomOption = cartBottomOption;
    this.cartBuyBtn = cartBuyBtn;
    this.cartContentPtrFrame = cartContentPtrFrame;
    this.cartSelectAllCheckBox = cartSelectAllCheckBox;
    this.cartTotalCount = cartTotalCount;
    this.cartTotalOffers = cartTotalOffers;
    this.cartTotalOffersDetail = cartTotalOffersDetail;
    this.cartTotalPrice = cartTotalPrice;
    this.checkAllArea = checkAllArea;
    this.fakeNavigationBar = fakeNavigationBar;
    this.fakeStatusBar = fakeStatusBar;
    this.flAboveConfirm = flAboveConfirm;
    this.ivTopShare = ivTopShare;
    this.llDialogArea = llDialogArea;
    this.loadingLayout = loadingLayout;
    this.makeUpOrderLayout = makeUpOrderLayout;
    this.noLoginLayout = noLoginLayout;
    this.rlTop = rlTop;
    this.rlTopRight = rlTopRight;
    this.rvCarts = rvCarts;
    this.selectAll = selectAll;
    this.topBackImg = topBackImg;
    this.tvGovTips = tvGovTips;
    this.tvTopRightImg = tvTopRightImg;
    this.tvTopRightText = tvTopRightText;
    this.tvTopTittle = tvTopTittle;
    this.viewToolbarBg = viewToolbarBg;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Returns the same view object that was passed to bind, which after inflate is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflater has no container to build the root's
   * layout parameters from and the caller must add the returned root to a container.
   */
  @NonNull
  public static FragmentCartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but attachToRoot stays false, so the inflater
    // returns the layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_cart_info, parent, false);
    // Attaching is done here instead of by the inflater; if attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up only descendants of rootView, so rootView must be the root of this layout; passing a
   * view from a different layout fails at the first id it does not contain.
   */
  @NonNull
  public static FragmentCartInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each step stores its id before the lookup, so when the block is left early, id always holds
    // the view that was not found.
    missingId: {
      id = R.id.btn_collection;
      TextView btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btn_delete_cart;
      TextView btnDeleteCart = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCart == null) {
        break missingId;
      }

      id = R.id.btn_up;
      CircleImageView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.cart_bottom_option;
      LinearLayout cartBottomOption = ViewBindings.findChildViewById(rootView, id);
      if (cartBottomOption == null) {
        break missingId;
      }

      id = R.id.cart_buy_btn;
      TextView cartBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBuyBtn == null) {
        break missingId;
      }

      id = R.id.cart_content_ptr_frame;
      SmartRefreshLayout cartContentPtrFrame = ViewBindings.findChildViewById(rootView, id);
      if (cartContentPtrFrame == null) {
        break missingId;
      }

      id = R.id.cart_select_all_check_box;
      ImageView cartSelectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cartSelectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.cart_total_count;
      TextView cartTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalCount == null) {
        break missingId;
      }

      id = R.id.cart_total_offers;
      TextView cartTotalOffers = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalOffers == null) {
        break missingId;
      }

      id = R.id.cart_total_offers_detail;
      TextImageView cartTotalOffersDetail = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalOffersDetail == null) {
        break missingId;
      }

      id = R.id.cart_total_price;
      TextView cartTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalPrice == null) {
        break missingId;
      }

      id = R.id.check_all_area;
      LinearLayout checkAllArea = ViewBindings.findChildViewById(rootView, id);
      if (checkAllArea == null) {
        break missingId;
      }

      id = R.id.fakeNavigationBar;
      View fakeNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeNavigationBar == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.flAboveConfirm;
      FrameLayout flAboveConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flAboveConfirm == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ImageView ivTopShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShare == null) {
        break missingId;
      }

      id = R.id.ll_dialog_area;
      LinearLayout llDialogArea = ViewBindings.findChildViewById(rootView, id);
      if (llDialogArea == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The include is found as a plain View under its include id and then turned into a nested
      // binding; that nested bind call is responsible for checking the include's own children.
      id = R.id.make_up_order_layout;
      View makeUpOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeUpOrderLayout == null) {
        break missingId;
      }
      LayoutCartMakeUpOrderBinding binding_makeUpOrderLayout = LayoutCartMakeUpOrderBinding.bind(makeUpOrderLayout);

      id = R.id.no_login_layout;
      View noLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLoginLayout == null) {
        break missingId;
      }
      LayoutCartNoLoginBinding binding_noLoginLayout = LayoutCartNoLoginBinding.bind(noLoginLayout);

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_right;
      RelativeLayout rlTopRight = ViewBindings.findChildViewById(rootView, id);
      if (rlTopRight == null) {
        break missingId;
      }

      id = R.id.rvCarts;
      RecyclerView rvCarts = ViewBindings.findChildViewById(rootView, id);
      if (rvCarts == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.top_back_img;
      ImageView topBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topBackImg == null) {
        break missingId;
      }

      id = R.id.tvGovTips;
      TextView tvGovTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGovTips == null) {
        break missingId;
      }

      id = R.id.tv_top_right_img;
      ImageView tvTopRightImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightImg == null) {
        break missingId;
      }

      id = R.id.tv_top_right_text;
      TextView tvTopRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightText == null) {
        break missingId;
      }

      id = R.id.tv_top_tittle;
      TextView tvTopTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTittle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_bg;
      View viewToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarBg == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      ImageView viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a LinearLayout throws ClassCastException
      // only after all child lookups have passed.
      return new FragmentCartInfoBinding((LinearLayout) rootView, btnCollection, btnDeleteCart,
          btnUp, cartBottomOption, cartBuyBtn, cartContentPtrFrame, cartSelectAllCheckBox,
          cartTotalCount, cartTotalOffers, cartTotalOffersDetail, cartTotalPrice, checkAllArea,
          fakeNavigationBar, fakeStatusBar, flAboveConfirm, ivTopShare, llDialogArea, loadingLayout,
          binding_makeUpOrderLayout, binding_noLoginLayout, rlTop, rlTopRight, rvCarts, selectAll,
          topBackImg, tvGovTips, tvTopRightImg, tvTopRightText, tvTopTittle, viewToolbarBg,
          viewTopBg);
    }
    // Example: if btn_collection and btn_delete_cart are found but btn_up is not, id still holds
    // R.id.btn_up, and getResourceName turns it into the package:id/btn_up form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a missing view always ends bind with this exception and
    // never yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
