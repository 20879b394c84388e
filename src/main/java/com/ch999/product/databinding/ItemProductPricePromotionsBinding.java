/*
 * Binds item_product_price_promotions, a LinearLayout root whose three children are bound as
 * nested bindings rather than raw views. bind finds each child container by ID and hands it to the
 * matching nested type's bind. The resulting object therefore exposes an appointment binding, a
 * price-and-tag binding and a rush-buy binding. The inflate methods create the root and go through
 * the same bind path.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

public final class ItemProductPricePromotionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the child with ID appointment; the field name differs from that ID.
   */
  @NonNull
  public final StubAppointmentNumberBinding appointmentNumber;

  @NonNull
  public final ItemProductDetailPriceAndTagBinding modulePriceAndTag;

  @NonNull
  public final StubProductDetailRushBuyBinding rushBuy;

  private ItemProductPricePromotionsBinding(@NonNull LinearLayout rootView,
      @NonNull StubAppointmentNumberBinding appointmentNumber,
      @NonNull ItemProductDetailPriceAndTagBinding modulePriceAndTag,
      @NonNull StubProductDetailRushBuyBinding rushBuy) {
    this.rootView = rootView;
    this.appointmentNumber = appointmentNumber;
    this.modulePriceAndTag = modulePriceAndTag;
    this.rushBuy = rushBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPricePromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPricePromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_product_price_promotions, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPricePromotionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appointment;
      View appointment = ViewBindings.findChildViewById(rootView, id);
      if (appointment == null) {
        break missingId;
      }
      // The found view is handed to the nested type's bind. Only a null lookup here takes the
      // break, so anything that call throws leaves this method directly, without the message built
      // below.
      StubAppointmentNumberBinding appointmentNumber = StubAppointmentNumberBinding.bind(appointment);

      id = R.id.module_price_and_tag;
      View modulePriceAndTag = ViewBindings.findChildViewById(rootView, id);
      if (modulePriceAndTag == null) {
        break missingId;
      }
      // Each nested binding is built right after its own lookup. A later missing ID is therefore
      // reported only after the earlier nested binds have already run.
      ItemProductDetailPriceAndTagBinding modulePriceAndTagBinding = ItemProductDetailPriceAndTagBinding.bind(modulePriceAndTag);

      id = R.id.rush_buy;
      View rushBuy = ViewBindings.findChildViewById(rootView, id);
      if (rushBuy == null) {
        break missingId;
      }
      StubProductDetailRushBuyBinding rushBuyBinding = StubProductDetailRushBuyBinding.bind(rushBuy);

      // The LinearLayout cast holds for roots from inflate; other root types fail here with
      // ClassCastException.
      return new ItemProductPricePromotionsBinding((LinearLayout) rootView, appointmentNumber,
          modulePriceAndTagBinding, rushBuyBinding);
    }
    // The message names only this layout's child IDs (appointment, module_price_and_tag or
    // rush_buy), never a view inside a nested layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
