/*
 * Binds popup_product_coupon: a LinearLayout root with the TextViews btn_receive, tv_content and
 * tv_title. inflate builds the tree and calls bind. bind resolves the three ids in that order,
 * throws with the first missing id's resource name, and constructs the binding only if all are
 * found, so callers can rely on each field being set.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.product.R;

/** View binding of layout popup_product_coupon. */
public final class PopupProductCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Found under R.id.btn_receive and typed as TextView, so attaching a click listener is left to
   * callers.
   */
  @NonNull
  public final TextView btnReceive;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvTitle;

  private PopupProductCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReceive, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProductCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view is created detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProductCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_product_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProductCouponBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_receive, tv_content, tv_title, and the first missing one breaks out. If
    // tv_content is absent, for example, id stays R.id.tv_content and tv_title is never searched.
    missingId: {
      id = R.id.btn_receive;
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }
      id = R.id.tv_content;
      // findChildViewById checks the descendants of rootView and returns null when none has the
      // id.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only after all three children are resolved; the cast throws ClassCastException for
      // any root other than a LinearLayout.
      return new PopupProductCouponBinding((LinearLayout) rootView, btnReceive, tvContent, tvTitle);
    }
    // Converts the failed id into a name such as "<package>:id/btn_receive" for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
