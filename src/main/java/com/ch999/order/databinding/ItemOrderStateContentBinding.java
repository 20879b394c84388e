/*
 * Binds item_order_state_content to typed fields for its store name, status, IDs, product count,
 * union order, photos, express details and two state lists. The inflate overloads create the view
 * unattached and hand it to bind. bind resolves the thirteen child views in declaration order and
 * throws NullPointerException naming the first one absent. The constructor is private, so an
 * instance exists only once every field is filled.
 */
package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.jiujibase.view.TextImageView;
import com.ch999.order.R;

/** Holds the typed views of the item_order_state_content layout. */
public final class ItemOrderStateContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOrderInfo;

  /**
   * Declared as TextImageView, so the view with this ID must be that class or a subclass.
   * Otherwise the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextImageView tvStoreName;

  @NonNull
  public final TextView tvSubStatus;

  @NonNull
  public final TextView tvSubId;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextImageView tvUnionOrder;

  /**
   * Four fields are RecyclerViews, and the binding only finds them; it sets no adapter or layout
   * manager on any of them.
   */
  @NonNull
  public final RecyclerView rvUnionOrder;

  @NonNull
  public final RecyclerView rvOrderPhoto;

  @NonNull
  public final TextView tvExpressInfo;

  @NonNull
  public final TextView tvExpressTel;

  @NonNull
  public final TextView tvCopyExpressNumber;

  @NonNull
  public final RecyclerView rvOrderState;

  @NonNull
  public final RecyclerView rvDeliveryDetail;

  private ItemOrderStateContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutOrderInfo, @NonNull TextImageView tvStoreName, @NonNull TextView tvSubStatus, @NonNull TextView tvSubId, @NonNull TextView tvProductCount, @NonNull TextImageView tvUnionOrder, @NonNull RecyclerView rvUnionOrder, @NonNull RecyclerView rvOrderPhoto, @NonNull TextView tvExpressInfo, @NonNull TextView tvExpressTel, @NonNull TextView tvCopyExpressNumber, @NonNull RecyclerView rvOrderState, @NonNull RecyclerView rvDeliveryDetail) {
    this.rootView = rootView;
    this.layoutOrderInfo = layoutOrderInfo;
    this.tvStoreName = tvStoreName;
    this.tvSubStatus = tvSubStatus;
    this.tvSubId = tvSubId;
    this.tvProductCount = tvProductCount;
    this.tvUnionOrder = tvUnionOrder;
    this.rvUnionOrder = rvUnionOrder;
    this.rvOrderPhoto = rvOrderPhoto;
    this.tvExpressInfo = tvExpressInfo;
    this.tvExpressTel = tvExpressTel;
    this.tvCopyExpressNumber = tvCopyExpressNumber;
    this.rvOrderState = rvOrderState;
    this.rvDeliveryDetail = rvDeliveryDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStateContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes stay unapplied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which bind and the
    // LinearLayout cast rely on.
    View root = inflater.inflate(R.layout.item_order_state_content, parent, false);
    if (attachToParent) {
      // As a precondition, parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStateContentBinding bind(@NonNull View rootView) {
    int id;
    // The checks run top to bottom and stop at the first miss. If tvSubId and every view after it
    // are absent, only tvSubId is reported, because id still holds it when the block is left.
    missingId: {
      id = R.id.layoutOrderInfo;
      LinearLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextImageView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvSubStatus;
      TextView tvSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubStatus == null) {
        break missingId;
      }

      id = R.id.tvSubId;
      TextView tvSubId = ViewBindings.findChildViewById(rootView, id);
      if (tvSubId == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tvUnionOrder;
      TextImageView tvUnionOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionOrder == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the descendants of rootView, so these lists may
      // sit at any depth below the root.
      id = R.id.rvUnionOrder;
      RecyclerView rvUnionOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvUnionOrder == null) {
        break missingId;
      }

      id = R.id.rvOrderPhoto;
      RecyclerView rvOrderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderPhoto == null) {
        break missingId;
      }

      id = R.id.tvExpressInfo;
      TextView tvExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressInfo == null) {
        break missingId;
      }

      id = R.id.tvExpressTel;
      TextView tvExpressTel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTel == null) {
        break missingId;
      }

      id = R.id.tvCopyExpressNumber;
      TextView tvCopyExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyExpressNumber == null) {
        break missingId;
      }

      id = R.id.rvOrderState;
      RecyclerView rvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderState == null) {
        break missingId;
      }

      id = R.id.rvDeliveryDetail;
      RecyclerView rvDeliveryDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryDetail == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemOrderStateContentBinding((LinearLayout) rootView, layoutOrderInfo, tvStoreName, tvSubStatus, tvSubId, tvProductCount, tvUnionOrder, rvUnionOrder, rvOrderPhoto, tvExpressInfo, tvExpressTel, tvCopyExpressNumber, rvOrderState, rvDeliveryDetail);
    }
    // The numeric id of the first missing view is turned into its package:type/name form, for
    // example one ending in id/tvExpressTel, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
