/*
 * Binds the dialog_real_name_certification layout, including two included sub-layouts that get
 * bindings of their own. inflate builds the tree and passes its root to bind, which looks up each
 * required child by id in field order. For the loading and recommendShop ids, bind finds the
 * included view and hands it to that sub-layout's bind, storing the returned binding instead of
 * the view. The private constructor receives the root, nineteen child views and these two
 * bindings, so nested views are reached through loading and recommendShop. A missing id ends bind
 * with a NullPointerException, and an exception from a nested bind leaves the later outer lookups
 * unrun.
 */
package com.ch999.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.databinding.DialogCommonLoadingLayoutBinding;
import com.ch999.jiujibase.view.CustomBoldTextView;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.payment.R;

public final class DialogRealNameCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RoundButton btnModifyAddress;

  @NonNull
  public final CustomBoldTextView btnNotUse;

  @NonNull
  public final CustomBoldTextView btnUse;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A binding object, not a view: it is what DialogCommonLoadingLayoutBinding.bind returned for
   * the included view with id loading.
   */
  @NonNull
  public final DialogCommonLoadingLayoutBinding loading;

  /**
   * Binding for the included shop layout; its own fields give the shop views, and its root is the
   * view found under the recommendShop id.
   */
  @NonNull
  public final DialogRealNameCertificationRecommendShopBinding recommendShop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final RoundButton tvAddressTips;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final RoundButton tvCertTips;

  @NonNull
  public final TextView tvCertTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomBoldTextView tvTitle;

  /**
   * viewBg, viewBottom and viewDivider are bound as plain View, so only View methods apply to them
   * without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDivider;

  /**
   * Private; bind calls it only once every child view and both nested bindings exist.
   */
  private DialogRealNameCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RoundButton btnModifyAddress,
      @NonNull CustomBoldTextView btnNotUse, @NonNull CustomBoldTextView btnUse,
      @NonNull ConstraintLayout layoutAddress, @NonNull LinearLayout llBottom,
      @NonNull DialogCommonLoadingLayoutBinding loading,
      @NonNull DialogRealNameCertificationRecommendShopBinding recommendShop,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvAddress, @NonNull RoundButton tvAddressTips,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvArriveTime,
      @NonNull RoundButton tvCertTips, @NonNull TextView tvCertTitle, @NonNull TextView tvName,
      @NonNull CustomBoldTextView tvTitle, @NonNull View viewBg, @NonNull View viewBottom,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnModifyAddress = btnModifyAddress;
    this.btnNotUse = btnNotUse;
    this.btnUse = btnUse;
    this.layoutAddress = layoutAddress;
    this.llBottom = llBottom;
    this.loading = loading;
    this.recommendShop = recommendShop;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvAddressTips = tvAddressTips;
    this.tvAddressTitle = tvAddressTitle;
    this.tvArriveTime = tvArriveTime;
    this.tvCertTips = tvCertTips;
    this.tvCertTitle = tvCertTitle;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved until the root is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; with true, inflate would return
    // parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_real_name_certification, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameCertificationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnModifyAddress;
      RoundButton btnModifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyAddress == null) {
        break missingId;
      }

      id = R.id.btnNotUse;
      CustomBoldTextView btnNotUse = ViewBindings.findChildViewById(rootView, id);
      if (btnNotUse == null) {
        break missingId;
      }

      id = R.id.btnUse;
      CustomBoldTextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The included loading layout is first found as a plain View; only then is it given to its
      // own binding's bind.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs straight away, so a problem inside the loading layout surfaces here,
      // before recommendShop and the later ids are checked.
      DialogCommonLoadingLayoutBinding binding_loading = DialogCommonLoadingLayoutBinding.bind(loading);

      id = R.id.recommendShop;
      View recommendShop = ViewBindings.findChildViewById(rootView, id);
      if (recommendShop == null) {
        break missingId;
      }
      // The shop layout's bind requires its root to be a ConstraintLayout and all eleven of its
      // own children present. For example, if tvOpenTime is missing there, the exception names
      // tvOpenTime, not recommendShop, and recyclerView and the ids after it are never looked up.
      DialogRealNameCertificationRecommendShopBinding binding_recommendShop = DialogRealNameCertificationRecommendShopBinding.bind(recommendShop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTips;
      RoundButton tvAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTips == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvArriveTime;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tvCertTips;
      RoundButton tvCertTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCertTips == null) {
        break missingId;
      }

      id = R.id.tvCertTitle;
      TextView tvCertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // binding_loading and binding_recommendShop fill the slots of the two included views,
      // keeping constructor order equal to field order; the root cast requires a LinearLayout.
      return new DialogRealNameCertificationBinding((LinearLayout) rootView, btnClose,
          btnModifyAddress, btnNotUse, btnUse, layoutAddress, llBottom, binding_loading,
          binding_recommendShop, recyclerView, scrollView, tvAddress, tvAddressTips, tvAddressTitle,
          tvArriveTime, tvCertTips, tvCertTitle, tvName, tvTitle, viewBg, viewBottom, viewDivider);
    }
    // id holds the last id set. It is never loading or recommendShop once their views were found,
    // because failures inside their nested binds throw from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
