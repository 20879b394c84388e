/*
 * Wraps the single root view of item_recommend_package_divider with no children to resolve. Both
 * inflate overloads feed bind, which null-checks the view and stores it as a plain View.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ch999.product.R;

/** View binding of layout item_recommend_package_divider. */
public final class ItemRecommendPackageDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemRecommendPackageDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPackageDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the divider is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPackageDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params, while the flag
    // below controls attachment.
    View root = inflater.inflate(R.layout.item_recommend_package_divider, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendPackageDividerBinding bind(@NonNull View rootView) {
    // Fails fast on null with the message "rootView" rather than storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is to View itself, so it accepts any root type and cannot fail.
    return new ItemRecommendPackageDividerBinding((View) rootView);
  }
}
