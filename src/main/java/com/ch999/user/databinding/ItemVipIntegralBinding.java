/*
 * Binds the item_vip_integral layout: a ConstraintLayout root and seven required descendants,
 * among them a RoundButton and a RollingTextView. inflate creates the tree, optionally adds it to
 * a parent, and always ends in bind. bind resolves every child by ID, throws if any is absent, and
 * otherwise builds an immutable holder. Callers then read the public final fields and getRoot for
 * as long as that view tree is in use.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.user.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class ItemVipIntegralBinding implements ViewBinding {
  /**
   * getRoot exposes this with the concrete ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hookTag;

  @NonNull
  public final RoundButton llIviGetIntegral;

  @NonNull
  public final LinearLayout llIviIntegral;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final TextView rlIviGetIntegralHint;

  @NonNull
  public final RollingTextView tvIviIntegral;

  @NonNull
  public final TextView tvVipIntegralTips;

  /**
   * Reached only from bind, which guarantees that none of the arguments is null.
   */
  private ItemVipIntegralBinding(@NonNull ConstraintLayout rootView, @NonNull View hookTag,
      @NonNull RoundButton llIviGetIntegral, @NonNull LinearLayout llIviIntegral,
      @NonNull LinearLayout pointsLayout, @NonNull TextView rlIviGetIntegralHint,
      @NonNull RollingTextView tvIviIntegral, @NonNull TextView tvVipIntegralTips) {
    this.rootView = rootView;
    this.hookTag = hookTag;
    this.llIviGetIntegral = llIviGetIntegral;
    this.llIviIntegral = llIviIntegral;
    this.pointsLayout = pointsLayout;
    this.rlIviGetIntegralHint = rlIviGetIntegralHint;
    this.tvIviIntegral = tvIviIntegral;
    this.tvVipIntegralTips = tvVipIntegralTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only shapes the root's layout params inside the inflater. Adding to the
   * parent happens in a separate step, so passing null with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemVipIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root's descendants, so the root itself is not matched by ID. The root must
   * be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ItemVipIntegralBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // After a break, id keeps the last value written here, which is the ID whose lookup returned
      // null.
      id = R.id.hookTag;
      View hookTag = ViewBindings.findChildViewById(rootView, id);
      if (hookTag == null) {
        break missingId;
      }

      id = R.id.ll_ivi_getIntegral;
      RoundButton llIviGetIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIviGetIntegral == null) {
        break missingId;
      }

      id = R.id.ll_ivi_integral;
      LinearLayout llIviIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIviIntegral == null) {
        break missingId;
      }

      id = R.id.points_layout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.rl_ivi_getIntegralHint;
      TextView rlIviGetIntegralHint = ViewBindings.findChildViewById(rootView, id);
      if (rlIviGetIntegralHint == null) {
        break missingId;
      }

      id = R.id.tv_ivi_integral;
      RollingTextView tvIviIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIviIntegral == null) {
        break missingId;
      }

      id = R.id.tv_vip_integral_tips;
      TextView tvVipIntegralTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipIntegralTips == null) {
        break missingId;
      }

      return new ItemVipIntegralBinding((ConstraintLayout) rootView, hookTag, llIviGetIntegral,
          llIviIntegral, pointsLayout, rlIviGetIntegralHint, tvIviIntegral, tvVipIntegralTips);
    }
    // Example: if hookTag and ll_ivi_getIntegral are found but ll_ivi_integral is not, the message
    // names ll_ivi_integral, and points_layout and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
