/*
 * Holds the views of the order-ready-to-send chat item. bind looks up the six required children by
 * id under a LinearLayout root and keeps them as fields, and inflate inflates the layout and then
 * binds it. A missing child stops binding with an exception that names its id.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.im.imui.R;

public final class ImChatItemOrderReadySendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderImage;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvSendOrder;

  private ImChatItemOrderReadySendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderImage, @NonNull TextView tvOrderId, @NonNull TextView tvOrderName, @NonNull TextView tvOrderType, @NonNull TextView tvOrderPrice, @NonNull TextView tvSendOrder) {
    this.rootView = rootView;
    this.ivOrderImage = ivOrderImage;
    this.tvOrderId = tvOrderId;
    this.tvOrderName = tvOrderName;
    this.tvOrderType = tvOrderType;
    this.tvOrderPrice = tvOrderPrice;
    this.tvSendOrder = tvSendOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemOrderReadySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the item's own root, not the parent, so bind always
    // receives the item view. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.im_chat_item_order_ready_send, parent, false);
    // attachToParent with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemOrderReadySendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out of the block, so the exception names
    // the first missing view.
    missingId: {
      id = R.id.iv_order_image;
      ImageView ivOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderImage == null) {
        break missingId;
      }
      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }
      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }
      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }
      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }
      id = R.id.tv_send_order;
      TextView tvSendOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOrder == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ImChatItemOrderReadySendBinding((LinearLayout) rootView, ivOrderImage, tvOrderId, tvOrderName, tvOrderType, tvOrderPrice, tvSendOrder);
    }
    // getResourceName gives the full name, in the form package:id/entry, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
