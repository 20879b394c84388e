/*
 * Binding for a layout with no id-bound children, kept as a plain View root. inflate creates the
 * layout and optionally attaches it, then bind wraps it.
 */
package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ch999.jiujibase.R;

/** Holds the root of the top_line_new layout, a thin divider line. */
public final class TopLineNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TopLineNewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.top_line_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLineNewBinding bind(@NonNull View rootView) {
    // There are no lookups and no cast, so any view of any type can be wrapped without throwing.
    return new TopLineNewBinding(rootView);
  }
}
