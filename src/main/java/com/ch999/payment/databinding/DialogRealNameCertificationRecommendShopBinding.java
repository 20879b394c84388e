/*
 * Binds the dialog_real_name_certification_recommend_shop layout, whose root must be a
 * ConstraintLayout, to eleven typed fields. It can be inflated on its own through inflate. It is
 * also bound inside DialogRealNameCertificationBinding.bind, which passes the included view found
 * under its recommendShop id. In both cases bind checks the ids in field order and throws a
 * NullPointerException naming the first absent one, so a missing child here ends the outer bind as
 * well.
 */
package com.ch999.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.lib.view.textview.PririlixMediumBoldTextView;
import com.ch999.payment.R;

public final class DialogRealNameCertificationRecommendShopBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; when bound from the certification dialog,
   * this is the included view under the recommendShop id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTip;

  /**
   * Each field's declared type must match the view class used in the layout, or the implicit cast
   * on the findChildViewById result in bind throws ClassCastException; tvAction, tvName and tvTip
   * expect PririlixMediumBoldTextView.
   */
  @NonNull
  public final PririlixMediumBoldTextView tvAction;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final PririlixMediumBoldTextView tvName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final RoundButton tvOpenTimeTag;

  @NonNull
  public final TextView tvPipeLine;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final PririlixMediumBoldTextView tvTip;

  private DialogRealNameCertificationRecommendShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ImageView ivTip,
      @NonNull PririlixMediumBoldTextView tvAction, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull PririlixMediumBoldTextView tvName,
      @NonNull TextView tvOpenTime, @NonNull RoundButton tvOpenTimeTag,
      @NonNull TextView tvPipeLine, @NonNull AppCompatTextView tvSelect,
      @NonNull PririlixMediumBoldTextView tvTip) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivTip = ivTip;
    this.tvAction = tvAction;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvOpenTime = tvOpenTime;
    this.tvOpenTimeTag = tvOpenTimeTag;
    this.tvPipeLine = tvPipeLine;
    this.tvSelect = tvSelect;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameCertificationRecommendShopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved until the root is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameCertificationRecommendShopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; with true, inflate would return
    // parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_real_name_certification_recommend_shop, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view found inside a larger layout, as DialogRealNameCertificationBinding passes
   * it; lookups search only beneath rootView.
   */
  @NonNull
  public static DialogRealNameCertificationRecommendShopBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvAction;
      PririlixMediumBoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      PririlixMediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvOpenTimeTag;
      RoundButton tvOpenTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeTag == null) {
        break missingId;
      }

      id = R.id.tvPipeLine;
      TextView tvPipeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPipeLine == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTip;
      PririlixMediumBoldTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new DialogRealNameCertificationRecommendShopBinding((ConstraintLayout) rootView,
          ivSelect, ivTip, tvAction, tvAddress, tvDistance, tvName, tvOpenTime, tvOpenTimeTag,
          tvPipeLine, tvSelect, tvTip);
    }
    // For example, with tvDistance missing, ivSelect through tvAddress are found, id is
    // R.id.tvDistance, and the thrown message names tvDistance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
