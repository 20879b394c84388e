/*
 * Binding for a loading layout with no id-bound child views, so only its LinearLayout root is
 * kept. Both inflate overloads inflate the layout without attaching, optionally add it to the
 * parent, then wrap it through bind.
 */
package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ch999.jiujibase.R;

/** Holds the root of the dialog_common_loading_layout layout, a dialog's loading block. */
public final class DialogCommonLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogCommonLoadingLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLoadingLayoutBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so bind never throws for a missing id; it only needs the root to be a
    // LinearLayout, or the cast fails.
    return new DialogCommonLoadingLayoutBinding((LinearLayout) rootView);
  }
}
