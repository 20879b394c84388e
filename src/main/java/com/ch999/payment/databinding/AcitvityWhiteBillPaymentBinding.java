/*
 * Holds typed references to the views of the white-bill payment layout, whose root is a
 * LinearLayout. inflate builds that layout, attaches it if asked, and passes the root to bind.
 * bind looks up each required child by id in a fixed order and creates the instance only when all
 * of them are found. The first missing child ends the lookup with a NullPointerException that
 * names its id, so a finished binding never holds a null view. Every field is final and is set
 * once in the private constructor.
 */
package com.ch999.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.View.MDToolbar;
import com.ch999.payment.R;
import com.example.ricky.loadinglayout.LoadingLayout;

public final class AcitvityWhiteBillPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final MDToolbar toolbar;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView waitPay;

  @NonNull
  public final TextView whiteBillDetail;

  @NonNull
  public final LinearLayout whiteBillLayout;

  @NonNull
  public final TextView whiteBillPeriod;

  @NonNull
  public final TextView whiteBillTitle;

  @NonNull
  public final LinearLayout whiteBillTitleLayout;

  /**
   * The only editable view in this binding, typed as EditText rather than TextView.
   */
  @NonNull
  public final EditText whiteBillTotal;

  @NonNull
  public final ImageView whiteBillTurnFlag;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private AcitvityWhiteBillPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull ImageView ivCheckbox, @NonNull ImageView ivEdit, @NonNull LoadingLayout loadingLayout,
      @NonNull TextView orderId, @NonNull TextView orderPrice, @NonNull MDToolbar toolbar,
      @NonNull TextView tvErrorHint, @NonNull TextView tvHint, @NonNull TextView waitPay,
      @NonNull TextView whiteBillDetail, @NonNull LinearLayout whiteBillLayout,
      @NonNull TextView whiteBillPeriod, @NonNull TextView whiteBillTitle,
      @NonNull LinearLayout whiteBillTitleLayout, @NonNull EditText whiteBillTotal,
      @NonNull ImageView whiteBillTurnFlag) {
    this.rootView = rootView;
    this.commit = commit;
    this.ivCheckbox = ivCheckbox;
    this.ivEdit = ivEdit;
    this.loadingLayout = loadingLayout;
    this.orderId = orderId;
    this.orderPrice = orderPrice;
    this.toolbar = toolbar;
    this.tvErrorHint = tvErrorHint;
    this.tvHint = tvHint;
    this.waitPay = waitPay;
    this.whiteBillDetail = whiteBillDetail;
    this.whiteBillLayout = whiteBillLayout;
    this.whiteBillPeriod = whiteBillPeriod;
    this.whiteBillTitle = whiteBillTitle;
    this.whiteBillTitleLayout = whiteBillTitleLayout;
    this.whiteBillTotal = whiteBillTotal;
    this.whiteBillTurnFlag = whiteBillTurnFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitvityWhiteBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller is then responsible for
    // adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitvityWhiteBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the root by hand, so bind
    // always receives the layout's own root and not the parent; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.acitvity_white_bill_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitvityWhiteBillPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to the throw at the end; reaching the return
    // means all seventeen children were found.
    missingId: {
      id = R.id.commit;
      // The declared type of each local fixes what is expected, so a view of a different class
      // under this id fails with a ClassCastException rather than a null.
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.ivCheckbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      // Example: if the layout lacks ivEdit, id is left at R.id.ivEdit, the block exits here, and
      // the exception message ends with that id's resource name.
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MDToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.wait_pay;
      TextView waitPay = ViewBindings.findChildViewById(rootView, id);
      if (waitPay == null) {
        break missingId;
      }

      id = R.id.white_bill_detail;
      TextView whiteBillDetail = ViewBindings.findChildViewById(rootView, id);
      if (whiteBillDetail == null) {
        break missingId;
      }

      id = R.id.white_bill_layout;
      LinearLayout whiteBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteBillLayout == null) {
        break missingId;
      }

      id = R.id.white_bill_period;
      TextView whiteBillPeriod = ViewBindings.findChildViewById(rootView, id);
      if (whiteBillPeriod == null) {
        break missingId;
      }

      id = R.id.white_bill_title;
      TextView whiteBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (whiteBillTitle == null) {
        break missingId;
      }

      id = R.id.white_bill_title_layout;
      LinearLayout whiteBillTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteBillTitleLayout == null) {
        break missingId;
      }

      id = R.id.white_bill_total;
      EditText whiteBillTotal = ViewBindings.findChildViewById(rootView, id);
      if (whiteBillTotal == null) {
        break missingId;
      }

      id = R.id.white_bill_turn_flag;
      ImageView whiteBillTurnFlag = ViewBindings.findChildViewById(rootView, id);
      if (whiteBillTurnFlag == null) {
        break missingId;
      }

      // The lookup order only decides which missing id is reported first; the constructor receives
      // the views in its own parameter order.
      return new AcitvityWhiteBillPaymentBinding((LinearLayout) rootView, commit, ivCheckbox,
          ivEdit, loadingLayout, orderId, orderPrice, toolbar, tvErrorHint, tvHint, waitPay,
          whiteBillDetail, whiteBillLayout, whiteBillPeriod, whiteBillTitle, whiteBillTitleLayout,
          whiteBillTotal, whiteBillTurnFlag);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
