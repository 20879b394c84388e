/*
 * Holds typed references to the views of the activity_wxpay_other layout. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up fourteen required child views by
 * id and passes them, with the root, to the private constructor. If any child is absent, bind
 * throws a NullPointerException naming the first missing id in lookup order, so no partly filled
 * instance is returned.
 */
package com.ch999.payment.databinding;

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

import com.ch999.View.MDToolbar;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.payment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityWxpayOtherBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnSendPayRequest;

  @NonNull
  public final RoundButton buttonMinutes;

  @NonNull
  public final RoundButton buttonSecond;

  @NonNull
  public final RoundButton buttonTime;

  @NonNull
  public final TextView getGoodsMan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivHeadIcon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView payTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final MDToolbar toolbar;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityWxpayOtherBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnSendPayRequest, @NonNull RoundButton buttonMinutes,
      @NonNull RoundButton buttonSecond, @NonNull RoundButton buttonTime,
      @NonNull TextView getGoodsMan, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivHeadIcon, @NonNull LinearLayout layout,
      @NonNull LinearLayout layout2, @NonNull TextView payTips, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout timerLayout, @NonNull MDToolbar toolbar, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnSendPayRequest = btnSendPayRequest;
    this.buttonMinutes = buttonMinutes;
    this.buttonSecond = buttonSecond;
    this.buttonTime = buttonTime;
    this.getGoodsMan = getGoodsMan;
    this.ivBack = ivBack;
    this.ivHeadIcon = ivHeadIcon;
    this.layout = layout;
    this.layout2 = layout2;
    this.payTips = payTips;
    this.recyclerView = recyclerView;
    this.timerLayout = timerLayout;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the inflater has no parent to resolve the root element's
   * layout attributes against; they take effect only once the root is added to a container.
   */
  @NonNull
  public static ActivityWxpayOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with true would return parent instead
    // of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_wxpay_other, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, including one inflated elsewhere; ids are
   * checked in field order, and the root must be a LinearLayout.
   */
  @NonNull
  public static ActivityWxpayOtherBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels apart
    // from variables, so the two do not clash.
    missingId: {
      id = R.id.btn_send_pay_request;
      RoundButton btnSendPayRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPayRequest == null) {
        break missingId;
      }

      id = R.id.button_minutes;
      RoundButton buttonMinutes = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinutes == null) {
        break missingId;
      }

      id = R.id.button_second;
      RoundButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.button_time;
      RoundButton buttonTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonTime == null) {
        break missingId;
      }

      id = R.id.get_goods_man;
      TextView getGoodsMan = ViewBindings.findChildViewById(rootView, id);
      if (getGoodsMan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      CircleImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.pay_tips;
      TextView payTips = ViewBindings.findChildViewById(rootView, id);
      if (payTips == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MDToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout, after the child checks rather than before.
      return new ActivityWxpayOtherBinding((LinearLayout) rootView, btnSendPayRequest,
          buttonMinutes, buttonSecond, buttonTime, getGoodsMan, ivBack, ivHeadIcon, layout, layout2,
          payTips, recyclerView, timerLayout, toolbar, tvPrice);
    }
    // id still holds the id whose lookup failed. For example, if button_second is absent, the
    // first two lookups pass, id is set to R.id.button_second, and the message ends with a name of
    // the form package:id/button_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
