/*
 * Binds the dialog_order_details layout: inflate builds the tree and passes its root to bind,
 * which finds six required children by id and hands them, with the root, to the private
 * constructor. Ids are checked in the order close_bt, line_address, order_address_tv, order_know,
 * order_product_info_rv, tv_order_id, and the first one not found ends bind with a
 * NullPointerException naming it.
 */
package com.ch999.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.CustomBoldTextView;
import com.ch999.payment.R;

public final class DialogOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeBt;

  /**
   * Typed as a plain View, so only View methods such as visibility changes apply to it without a
   * cast.
   */
  @NonNull
  public final View lineAddress;

  @NonNull
  public final AppCompatTextView orderAddressTv;

  @NonNull
  public final AppCompatTextView orderKnow;

  @NonNull
  public final RecyclerView orderProductInfoRv;

  @NonNull
  public final CustomBoldTextView tvOrderId;

  private DialogOrderDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeBt, @NonNull View lineAddress,
      @NonNull AppCompatTextView orderAddressTv, @NonNull AppCompatTextView orderKnow,
      @NonNull RecyclerView orderProductInfoRv, @NonNull CustomBoldTextView tvOrderId) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.lineAddress = lineAddress;
    this.orderAddressTv = orderAddressTv;
    this.orderKnow = orderKnow;
    this.orderProductInfoRv = orderProductInfoRv;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved until the root is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root even when a
    // parent is given; attaching happens on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.close_bt;
      AppCompatImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.line_address;
      View lineAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineAddress == null) {
        break missingId;
      }

      id = R.id.order_address_tv;
      AppCompatTextView orderAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressTv == null) {
        break missingId;
      }

      id = R.id.order_know;
      AppCompatTextView orderKnow = ViewBindings.findChildViewById(rootView, id);
      if (orderKnow == null) {
        break missingId;
      }

      id = R.id.order_product_info_rv;
      RecyclerView orderProductInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (orderProductInfoRv == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      CustomBoldTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type fails this cast only after all six
      // child lookups have passed.
      return new DialogOrderDetailsBinding((LinearLayoutCompat) rootView, closeBt, lineAddress,
          orderAddressTv, orderKnow, orderProductInfoRv, tvOrderId);
    }
    // For example, if order_know is missing, close_bt through order_address_tv are found, id is
    // left as R.id.order_know, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
