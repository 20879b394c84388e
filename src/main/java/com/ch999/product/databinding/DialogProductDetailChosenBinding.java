/*
 * Holds typed references to the views of the dialog_product_detail_chosen layout so callers can
 * reach them without their own findViewById lookups. An instance comes from inflate, which builds
 * the layout and hands its root to bind, or from calling bind directly on a view already inflated
 * from that layout. bind looks up each required id under the root, wraps three included
 * sub-layouts in their own binding classes, and passes everything to the private constructor,
 * which only stores the references. If any lookup finds nothing, binding stops with an exception
 * naming the missing id, so none of the looked-up views in a finished instance is null.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.CustomBoldTextView;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.jiujibase.view.TextImageView;
import com.ch999.product.R;
import com.gcssloop.widget.RCImageView;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot. Every
 * field is final and assigned once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life.
 */
public final class DialogProductDetailChosenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as chosenContainer,
   * because bind takes both from the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final ImageView btnClose;

  /**
   * Bound from R.id.cl_delivery_store, so searching the layout for a name that matches this field
   * will not find it.
   */
  @NonNull
  public final ConstraintLayout deliveryStoreLayout;

  @NonNull
  public final CustomBoldTextView config;

  @NonNull
  public final TextView configInfo;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView countAdd;

  @NonNull
  public final ImageView countReduce;

  @NonNull
  public final CustomBoldTextView deal;

  @NonNull
  public final CustomBoldTextView dealAddCart;

  @NonNull
  public final RelativeLayout dealWait;

  @NonNull
  public final TextView deliveryStoreAddress;

  @NonNull
  public final ImageView deliveryStoreAddressArrow;

  @NonNull
  public final TextView deliveryStoreDescribe;

  @NonNull
  public final TextView deliveryStoreName;

  @NonNull
  public final TextImageView deliveryStoreNameDistance;

  @NonNull
  public final RoundButton detailSubsidy;

  /**
   * Bound from R.id.esmoke_bt.
   */
  @NonNull
  public final CustomBoldTextView esmokeButton;

  @NonNull
  public final ConstraintLayout flDeal;

  /**
   * Bound from R.id.ivChosenProImg.
   */
  @NonNull
  public final RCImageView chosenProductImage;

  @NonNull
  public final ImageView topSubsidyIcon;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is identical to
   * getRoot() and to rootView.
   */
  @NonNull
  public final ConstraintLayout chosenContainer;

  @NonNull
  public final RelativeLayout chosenContent;

  @NonNull
  public final ConstraintLayout chosenTop;

  @NonNull
  public final LinearLayout configLayout;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final LinearLayout deliveryItemsLayout;

  @NonNull
  public final LinearLayout imgLayout;

  /**
   * Wraps the included view found at R.id.ll_promotion. The views inside that include are reached
   * through this nested binding, not through fields of this class.
   */
  @NonNull
  public final ItemProductDetailPromotionBinding promotionBinding;

  /**
   * Bound from R.id.ll_service, while serviceContainer below comes from R.id.service_layout. The
   * two are easy to confuse when editing the layout.
   */
  @NonNull
  public final LinearLayout serviceLayout;

  /**
   * Wraps the included view found at R.id.llStaffMode.
   */
  @NonNull
  public final ItemProductDetailChosenStaffModeBinding staffModeBinding;

  /**
   * Bound from R.id.price. It is a LinearLayout, unlike the TextView fields that hold the price
   * texts.
   */
  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Wraps the included view found at R.id.product_info.
   */
  @NonNull
  public final ItemProductDetailProductInfoBinding productInfoBinding;

  @NonNull
  public final CustomBoldTextView service;

  @NonNull
  public final TextImageView serviceExpand;

  /**
   * Bound from R.id.service_layout, not from R.id.ll_service.
   */
  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final LinearLayout skuLayout;

  @NonNull
  public final LinearLayout skuTrainOptionLayout;

  @NonNull
  public final LinearLayout supplementLayout;

  @NonNull
  public final TextView buyLimit;

  @NonNull
  public final RoundButton choiceDescription;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final CustomBoldTextView deliveryTitle;

  @NonNull
  public final RoundButton openTimeTag;

  @NonNull
  public final TextView priceBefore;

  @NonNull
  public final RoundButton priceTag;

  @NonNull
  public final TextView storeOpenState;

  @NonNull
  public final TextView topSubsidyText;

  /**
   * Private, so bind is the only way to create an instance. The constructor performs no checks of
   * its own. It relies on bind having already proved that each looked-up view is non-null and of
   * the declared type.
   */
  private DialogProductDetailChosenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout baseLayout, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout deliveryStoreLayout, @NonNull CustomBoldTextView config,
      @NonNull TextView configInfo, @NonNull TextView count, @NonNull ImageView countAdd,
      @NonNull ImageView countReduce, @NonNull CustomBoldTextView deal,
      @NonNull CustomBoldTextView dealAddCart, @NonNull RelativeLayout dealWait,
      @NonNull TextView deliveryStoreAddress, @NonNull ImageView deliveryStoreAddressArrow,
      @NonNull TextView deliveryStoreDescribe, @NonNull TextView deliveryStoreName,
      @NonNull TextImageView deliveryStoreNameDistance, @NonNull RoundButton detailSubsidy,
      @NonNull CustomBoldTextView esmokeButton, @NonNull ConstraintLayout flDeal,
      @NonNull RCImageView chosenProductImage, @NonNull ImageView topSubsidyIcon,
      @NonNull ConstraintLayout chosenContainer, @NonNull RelativeLayout chosenContent,
      @NonNull ConstraintLayout chosenTop, @NonNull LinearLayout configLayout,
      @NonNull LinearLayout deliveryLayout, @NonNull LinearLayout deliveryItemsLayout,
      @NonNull LinearLayout imgLayout, @NonNull ItemProductDetailPromotionBinding promotionBinding,
      @NonNull LinearLayout serviceLayout, @NonNull ItemProductDetailChosenStaffModeBinding staffModeBinding,
      @NonNull LinearLayout priceLayout, @NonNull ItemProductDetailProductInfoBinding productInfoBinding,
      @NonNull CustomBoldTextView service, @NonNull TextImageView serviceExpand,
      @NonNull LinearLayout serviceContainer, @NonNull LinearLayout skuLayout,
      @NonNull LinearLayout skuTrainOptionLayout, @NonNull LinearLayout supplementLayout,
      @NonNull TextView buyLimit, @NonNull RoundButton choiceDescription,
      @NonNull TextView currentPrice, @NonNull CustomBoldTextView deliveryTitle,
      @NonNull RoundButton openTimeTag, @NonNull TextView priceBefore,
      @NonNull RoundButton priceTag, @NonNull TextView storeOpenState,
      @NonNull TextView topSubsidyText) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.btnClose = btnClose;
    this.deliveryStoreLayout = deliveryStoreLayout;
    this.config = config;
    this.configInfo = configInfo;
    this.count = count;
    this.countAdd = countAdd;
    this.countReduce = countReduce;
    this.deal = deal;
    this.dealAddCart = dealAddCart;
    this.dealWait = dealWait;
    this.deliveryStoreAddress = deliveryStoreAddress;
    this.deliveryStoreAddressArrow = deliveryStoreAddressArrow;
    this.deliveryStoreDescribe = deliveryStoreDescribe;
    this.deliveryStoreName = deliveryStoreName;
    this.deliveryStoreNameDistance = deliveryStoreNameDistance;
    this.detailSubsidy = detailSubsidy;
    this.esmokeButton = esmokeButton;
    this.flDeal = flDeal;
    this.chosenProductImage = chosenProductImage;
    this.topSubsidyIcon = topSubsidyIcon;
    this.chosenContainer = chosenContainer;
    this.chosenContent = chosenContent;
    this.chosenTop = chosenTop;
    this.configLayout = configLayout;
    this.deliveryLayout = deliveryLayout;
    this.deliveryItemsLayout = deliveryItemsLayout;
    this.imgLayout = imgLayout;
    this.promotionBinding = promotionBinding;
    this.serviceLayout = serviceLayout;
    this.staffModeBinding = staffModeBinding;
    this.priceLayout = priceLayout;
    this.productInfoBinding = productInfoBinding;
    this.service = service;
    this.serviceExpand = serviceExpand;
    this.serviceContainer = serviceContainer;
    this.skuLayout = skuLayout;
    this.skuTrainOptionLayout = skuTrainOptionLayout;
    this.supplementLayout = supplementLayout;
    this.buyLimit = buyLimit;
    this.choiceDescription = choiceDescription;
    this.currentPrice = currentPrice;
    this.deliveryTitle = deliveryTitle;
    this.openTimeTag = openTimeTag;
    this.priceBefore = priceBefore;
    this.priceTag = priceTag;
    this.storeOpenState = storeOpenState;
    this.topSubsidyText = topSubsidyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as its argument. A dialog or activity
    // typically passes this to setContentView.
    return rootView;
  }

  @NonNull
  public static DialogProductDetailChosenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's layout_width and layout_height
    // therefore get no parent to build LayoutParams from until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the inflated view, and bind must receive the layout's own root. The parent
    // argument is still passed so that the root's layout attributes produce matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_product_detail_chosen, parent, false);
    // A caller that passes true must also pass a non-null parent, because the addView call here
    // dereferences it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailChosenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed. A fully successful pass returns from inside the block, so reaching the code after it
    // always means some lookup failed.
    missingId: {
      id = R.id.base_layout;
      // findChildViewById searches below rootView and returns null when nothing carries the id.
      // Its return type is taken from the variable, so a view of a different class under the same
      // id fails with ClassCastException at this assignment rather than with the missing-id error.
      RelativeLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first failure is reported. For example, if both
      // R.id.count and R.id.deal were absent, the thrown message would name count, because count
      // is checked earlier.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_delivery_store;
      ConstraintLayout deliveryStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStoreLayout == null) {
        break missingId;
      }

      id = R.id.config;
      CustomBoldTextView config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.config_info;
      TextView configInfo = ViewBindings.findChildViewById(rootView, id);
      if (configInfo == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_add;
      ImageView countAdd = ViewBindings.findChildViewById(rootView, id);
      if (countAdd == null) {
        break missingId;
      }

      id = R.id.count_reduce;
      ImageView countReduce = ViewBindings.findChildViewById(rootView, id);
      if (countReduce == null) {
        break missingId;
      }

      id = R.id.deal;
      CustomBoldTextView deal = ViewBindings.findChildViewById(rootView, id);
      if (deal == null) {
        break missingId;
      }

      id = R.id.dealAddCart;
      CustomBoldTextView dealAddCart = ViewBindings.findChildViewById(rootView, id);
      if (dealAddCart == null) {
        break missingId;
      }

      id = R.id.dealWait;
      RelativeLayout dealWait = ViewBindings.findChildViewById(rootView, id);
      if (dealWait == null) {
        break missingId;
      }

      id = R.id.delivery_store_address;
      TextView deliveryStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStoreAddress == null) {
        break missingId;
      }

      id = R.id.delivery_store_address_arrow;
      ImageView deliveryStoreAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStoreAddressArrow == null) {
        break missingId;
      }

      id = R.id.delivery_store_describe;
      TextView deliveryStoreDescribe = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStoreDescribe == null) {
        break missingId;
      }

      id = R.id.delivery_store_name;
      TextView deliveryStoreName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStoreName == null) {
        break missingId;
      }

      id = R.id.delivery_store_name_distance;
      TextImageView deliveryStoreNameDistance = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStoreNameDistance == null) {
        break missingId;
      }

      id = R.id.detail_subsidy;
      RoundButton detailSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (detailSubsidy == null) {
        break missingId;
      }

      // The variable name differs from its id here, as it does for several other views. Renaming
      // an id in the layout must be matched in the lookup, not in the field name.
      id = R.id.esmoke_bt;
      CustomBoldTextView esmokeButton = ViewBindings.findChildViewById(rootView, id);
      if (esmokeButton == null) {
        break missingId;
      }

      id = R.id.fl_deal;
      ConstraintLayout flDeal = ViewBindings.findChildViewById(rootView, id);
      if (flDeal == null) {
        break missingId;
      }

      id = R.id.ivChosenProImg;
      RCImageView chosenProductImage = ViewBindings.findChildViewById(rootView, id);
      if (chosenProductImage == null) {
        break missingId;
      }

      id = R.id.iv_top_subsidy;
      ImageView topSubsidyIcon = ViewBindings.findChildViewById(rootView, id);
      if (topSubsidyIcon == null) {
        break missingId;
      }

      // No lookup or null check is needed, because the root is always present. If the layout's
      // root were not a ConstraintLayout, this cast would throw ClassCastException before any
      // later lookups ran.
      ConstraintLayout chosenContainer = (ConstraintLayout) rootView;

      id = R.id.ll_chosen_content;
      RelativeLayout chosenContent = ViewBindings.findChildViewById(rootView, id);
      if (chosenContent == null) {
        break missingId;
      }

      id = R.id.ll_chosen_top;
      ConstraintLayout chosenTop = ViewBindings.findChildViewById(rootView, id);
      if (chosenTop == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout configLayout = ViewBindings.findChildViewById(rootView, id);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.ll_delivery_items;
      LinearLayout deliveryItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryItemsLayout == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.ll_promotion;
      // Held as a plain View because it is only handed to the nested binding's bind, which
      // resolves the views inside the include.
      View promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }
      // Binding of the include happens at this point in the sequence. Any failure raised by the
      // nested bind therefore surfaces before the lookups that follow, such as R.id.ll_service.
      ItemProductDetailPromotionBinding promotionBinding = ItemProductDetailPromotionBinding.bind(promotionView);

      id = R.id.ll_service;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.llStaffMode;
      // The same include pattern as promotionView: find the included root by the id given on the
      // include tag, then wrap it.
      View staffModeView = ViewBindings.findChildViewById(rootView, id);
      if (staffModeView == null) {
        break missingId;
      }
      ItemProductDetailChosenStaffModeBinding staffModeBinding = ItemProductDetailChosenStaffModeBinding.bind(staffModeView);

      id = R.id.price;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_info;
      // Third and last included sub-layout, again wrapped rather than stored directly.
      View productInfoView = ViewBindings.findChildViewById(rootView, id);
      if (productInfoView == null) {
        break missingId;
      }
      ItemProductDetailProductInfoBinding productInfoBinding = ItemProductDetailProductInfoBinding.bind(productInfoView);

      id = R.id.service;
      // R.id.service names this bold text view, while R.id.service_layout and R.id.ll_service name
      // two different containers.
      CustomBoldTextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.service_expand;
      TextImageView serviceExpand = ViewBindings.findChildViewById(rootView, id);
      if (serviceExpand == null) {
        break missingId;
      }

      id = R.id.service_layout;
      LinearLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.sku_layout;
      LinearLayout skuLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuLayout == null) {
        break missingId;
      }

      // Another LinearLayout lookup like skuLayout above, with its own id
      // R.id.sku_layout_train_option, so each of the two needs a matching view in the layout.
      id = R.id.sku_layout_train_option;
      LinearLayout skuTrainOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuTrainOptionLayout == null) {
        break missingId;
      }

      id = R.id.supplement_layout;
      LinearLayout supplementLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplementLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_limit;
      TextView buyLimit = ViewBindings.findChildViewById(rootView, id);
      if (buyLimit == null) {
        break missingId;
      }

      id = R.id.tv_choice_dsc;
      RoundButton choiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (choiceDescription == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.tv_delivery_title;
      CustomBoldTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      // The layout uses camel-case ids here (tvOpenTimeTag, tvStoreOpenState) alongside snake-case
      // ones. The R.id constant must match the spelling in the layout exactly.
      id = R.id.tvOpenTimeTag;
      RoundButton openTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (openTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_price_before;
      TextView priceBefore = ViewBindings.findChildViewById(rootView, id);
      if (priceBefore == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      RoundButton priceTag = ViewBindings.findChildViewById(rootView, id);
      if (priceTag == null) {
        break missingId;
      }

      id = R.id.tvStoreOpenState;
      TextView storeOpenState = ViewBindings.findChildViewById(rootView, id);
      if (storeOpenState == null) {
        break missingId;
      }

      // Last required lookup. Passing it means all of the id-based checks succeeded.
      id = R.id.tv_top_subsidy;
      TextView topSubsidyText = ViewBindings.findChildViewById(rootView, id);
      if (topSubsidyText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many parameters
      // share a type (TextView, LinearLayout, RoundButton), so a swapped pair would still compile
      // but would bind the wrong views to the fields.
      return new DialogProductDetailChosenBinding((ConstraintLayout) rootView, baseLayout, btnClose,
          deliveryStoreLayout, config, configInfo, count, countAdd, countReduce, deal, dealAddCart,
          dealWait, deliveryStoreAddress, deliveryStoreAddressArrow, deliveryStoreDescribe,
          deliveryStoreName, deliveryStoreNameDistance, detailSubsidy, esmokeButton, flDeal,
          chosenProductImage, topSubsidyIcon, chosenContainer, chosenContent, chosenTop,
          configLayout, deliveryLayout, deliveryItemsLayout, imgLayout, promotionBinding,
          serviceLayout, staffModeBinding, priceLayout, productInfoBinding, service, serviceExpand,
          serviceContainer, skuLayout, skuTrainOptionLayout, supplementLayout, buyLimit,
          choiceDescription, currentPrice, deliveryTitle, openTimeTag, priceBefore, priceTag,
          storeOpenState, topSubsidyText);
    }
    // Only reached after a break, with id set to the failed lookup. getResourceName turns the
    // integer into the package:type/entry form. For example, a missing count view gives a name
    // ending in id/count, which makes the exception point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind either give back a fully bound
    // instance or fail. Callers never need to null-check the individual fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
