/*
 * Holds typed references to the views of the new payment screen layout, rooted at a
 * RelativeLayout. inflate builds the layout, optionally attaches it, and hands the root to bind.
 * bind looks up twenty-eight children by id in a fixed order. It wraps the two divider views in
 * nested TopLineNewBinding objects and builds the instance only if every lookup succeeds. The
 * first missing view ends the process with a NullPointerException naming its id, so a finished
 * binding never exposes a null view or nested binding.
 */
package com.ch999.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.View.MDToolbar;
import com.ch999.jiujibase.databinding.TopLineNewBinding;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.jiujibase.view.TextImageView;
import com.ch999.payment.R;
import com.ch999.payment.view.TimeRemainView;

public final class ActivityNewPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so any other root type
   * throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceUse;

  @NonNull
  public final AppCompatTextView btnPay;

  @NonNull
  public final ConstraintLayout clPayTips;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivCountDownTipsArrow;

  @NonNull
  public final ImageView ivPayTips;

  @NonNull
  public final TextView pririlixCoin;

  @NonNull
  public final TextView pririlixCoinUse;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llCoinBalance;

  @NonNull
  public final LinearLayout llIntegral;

  /**
   * The field keeps the name derived from the mly_pay_method id; renaming the id in the layout
   * changes the generated field name too.
   */
  @NonNull
  public final RecyclerView mlyPayMethod;

  /**
   * The layout id is time_remainv, but the field is named timeRemainView, so searching by field
   * name will not find the layout entry.
   */
  @NonNull
  public final TimeRemainView timeRemainView;

  @NonNull
  public final MDToolbar toolbar;

  @NonNull
  public final TextView tvCoinHint;

  @NonNull
  public final RoundButton tvCountDownTips;

  @NonNull
  public final TextView tvIntegralCount;

  @NonNull
  public final TextView tvIntegralLabel;

  @NonNull
  public final TextImageView tvIntegralUse;

  @NonNull
  public final AppCompatTextView tvMoneyToPay;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPayTips;

  /**
   * These two fields are nested bindings rather than views; the divider's inner views are reached
   * through them, and the divider root through their own root.
   */
  @NonNull
  public final TopLineNewBinding divider1Binding;

  @NonNull
  public final TopLineNewBinding divider2Binding;

  /**
   * Typed as a plain View, like fakeStatusBar.
   */
  @NonNull
  public final View viewMask;

  /**
   * Private, so instances exist only after bind has found every view and built both nested
   * bindings.
   */
  private ActivityNewPaymentBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull TextView balanceUse, @NonNull AppCompatTextView btnPay,
      @NonNull ConstraintLayout clPayTips, @NonNull View fakeStatusBar,
      @NonNull ImageView ivCountDownTipsArrow, @NonNull ImageView ivPayTips,
      @NonNull TextView pririlixCoin, @NonNull TextView pririlixCoinUse,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llCoin, @NonNull LinearLayout llCoinBalance,
      @NonNull LinearLayout llIntegral, @NonNull RecyclerView mlyPayMethod,
      @NonNull TimeRemainView timeRemainView, @NonNull MDToolbar toolbar,
      @NonNull TextView tvCoinHint, @NonNull RoundButton tvCountDownTips,
      @NonNull TextView tvIntegralCount, @NonNull TextView tvIntegralLabel,
      @NonNull TextImageView tvIntegralUse, @NonNull AppCompatTextView tvMoneyToPay,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPayTips,
      @NonNull TopLineNewBinding divider1Binding, @NonNull TopLineNewBinding divider2Binding,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceUse = balanceUse;
    this.btnPay = btnPay;
    this.clPayTips = clPayTips;
    this.fakeStatusBar = fakeStatusBar;
    this.ivCountDownTipsArrow = ivCountDownTipsArrow;
    this.ivPayTips = ivPayTips;
    this.pririlixCoin = pririlixCoin;
    this.pririlixCoinUse = pririlixCoinUse;
    this.layoutContent = layoutContent;
    this.llBalance = llBalance;
    this.llCoin = llCoin;
    this.llCoinBalance = llCoinBalance;
    this.llIntegral = llIntegral;
    this.mlyPayMethod = mlyPayMethod;
    this.timeRemainView = timeRemainView;
    this.toolbar = toolbar;
    this.tvCoinHint = tvCoinHint;
    this.tvCountDownTips = tvCountDownTips;
    this.tvIntegralCount = tvIntegralCount;
    this.tvIntegralLabel = tvIntegralLabel;
    this.tvIntegralUse = tvIntegralUse;
    this.tvMoneyToPay = tvMoneyToPay;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayTips = tvPayTips;
    this.divider1Binding = divider1Binding;
    this.divider2Binding = divider2Binding;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is the RelativeLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityNewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind receives the layout root; when attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_new_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup jumps past the return to the throw below; falling through means all
    // twenty-eight lookups succeeded.
    missingId: {
      id = R.id.balance;
      // The local's declared type is the expected class, so a view with this id but of an
      // unrelated class fails with a ClassCastException, not with the missing-view error.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceUse;
      TextView balanceUse = ViewBindings.findChildViewById(rootView, id);
      if (balanceUse == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      AppCompatTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.clPayTips;
      ConstraintLayout clPayTips = ViewBindings.findChildViewById(rootView, id);
      if (clPayTips == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      // Only presence is checked here, because the local is a plain View.
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.ivCountDownTipsArrow;
      ImageView ivCountDownTipsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountDownTipsArrow == null) {
        break missingId;
      }

      id = R.id.ivPayTips;
      ImageView ivPayTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTips == null) {
        break missingId;
      }

      id = R.id.pririlixCoin;
      TextView pririlixCoin = ViewBindings.findChildViewById(rootView, id);
      if (pririlixCoin == null) {
        break missingId;
      }

      id = R.id.pririlixCoinUse;
      TextView pririlixCoinUse = ViewBindings.findChildViewById(rootView, id);
      if (pririlixCoinUse == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.llCoin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_coin_balance;
      LinearLayout llCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCoinBalance == null) {
        break missingId;
      }

      id = R.id.llIntegral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.mly_pay_method;
      RecyclerView mlyPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (mlyPayMethod == null) {
        break missingId;
      }

      id = R.id.time_remainv;
      // The layout id and the field name differ here, so a layout change to time_remainv must be
      // matched in this lookup.
      TimeRemainView timeRemainView = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MDToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coin_hint;
      TextView tvCoinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHint == null) {
        break missingId;
      }

      id = R.id.tvCountDownTips;
      RoundButton tvCountDownTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTips == null) {
        break missingId;
      }

      id = R.id.tvIntegralCount;
      TextView tvIntegralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralCount == null) {
        break missingId;
      }

      id = R.id.tvIntegralLabel;
      TextView tvIntegralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralLabel == null) {
        break missingId;
      }

      id = R.id.tvIntegralUse;
      TextImageView tvIntegralUse = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralUse == null) {
        break missingId;
      }

      id = R.id.tv_money_to_pay;
      AppCompatTextView tvMoneyToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyToPay == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPayTips;
      TextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.view_line_divider1;
      // Only the included divider's root is checked in this method; mapping and checking its inner
      // views is left to TopLineNewBinding.bind.
      View viewLineDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDivider1 == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found, so if the second divider is
      // missing, the first nested binding is simply discarded when the throw happens.
      TopLineNewBinding divider1Binding = TopLineNewBinding.bind(viewLineDivider1);

      id = R.id.view_line_divider2;
      View viewLineDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDivider2 == null) {
        break missingId;
      }
      // The same pattern as the first divider, using a separate id, so each divider gets its own
      // nested binding.
      TopLineNewBinding divider2Binding = TopLineNewBinding.bind(viewLineDivider2);

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which differs from the lookup
      // order around the two nested bindings.
      return new ActivityNewPaymentBinding((RelativeLayout) rootView, balance, balanceUse, btnPay,
          clPayTips, fakeStatusBar, ivCountDownTipsArrow, ivPayTips, pririlixCoin, pririlixCoinUse,
          layoutContent, llBalance, llCoin, llCoinBalance, llIntegral, mlyPayMethod, timeRemainView,
          toolbar, tvCoinHint, tvCountDownTips, tvIntegralCount, tvIntegralLabel, tvIntegralUse,
          tvMoneyToPay, tvOriginalPrice, tvPayTips, divider1Binding, divider2Binding, viewMask);
    }
    // Example: if view_mask is missing, id still holds R.id.view_mask, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
