/*
 * Binds layout_product_combo: a LinearLayout root with a "more" row layout_combo_more, the
 * RecyclerView rv_combo and the TextView tv_combo_more. inflate builds the tree and defers to
 * bind. bind resolves the three children in that order, throws with the first missing id's
 * resource name, and constructs the binding only when all are found.
 */
package com.ch999.product.databinding;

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
import com.ch999.product.R;

/** View binding of layout layout_product_combo. */
public final class LayoutProductComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * The container found under R.id.layout_combo_more; it holds a LinearLayout typed separately
   * from the root.
   */
  @NonNull
  public final LinearLayout layoutComboMore;
  /**
   * The list is found under R.id.rv_combo; setting its adapter and layout manager is left to
   * callers.
   */
  @NonNull
  public final RecyclerView rvCombo;
  @NonNull
  public final TextView tvComboMore;

  private LayoutProductComboBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutComboMore, @NonNull RecyclerView rvCombo, @NonNull TextView tvComboMore) {
    this.rootView = rootView;
    this.layoutComboMore = layoutComboMore;
    this.rvCombo = rvCombo;
    this.tvComboMore = tvComboMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductComboBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductComboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_combo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductComboBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the message. If rv_combo is
    // missing, for example, id remains R.id.rv_combo and tv_combo_more is never searched.
    missingId: {
      id = R.id.layout_combo_more;
      LinearLayout layoutComboMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutComboMore == null) {
        break missingId;
      }
      id = R.id.rv_combo;
      // Looks only among the descendants of rootView and yields null when no view has the id.
      RecyclerView rvCombo = ViewBindings.findChildViewById(rootView, id);
      if (rvCombo == null) {
        break missingId;
      }
      id = R.id.tv_combo_more;
      TextView tvComboMore = ViewBindings.findChildViewById(rootView, id);
      if (tvComboMore == null) {
        break missingId;
      }
      // Built only after all three children are found; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new LayoutProductComboBinding((LinearLayout) rootView, layoutComboMore, rvCombo, tvComboMore);
    }
    // Produces a name like "<package>:id/layout_combo_more" from the numeric id so the exception
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
