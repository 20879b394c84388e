/*
 * Binds layout_reservation_info: a LinearLayout root whose children are two View lines, a TextView
 * and a RoundButton. inflate builds the tree and hands it to bind. bind resolves line_end,
 * line_start, textView and view in that order, throws with the first missing id's resource name,
 * and constructs the binding only when all four are present.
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
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.product.R;

/** View binding of layout layout_reservation_info. */
public final class LayoutReservationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Found under R.id.line_end and typed as a plain View, so any view class in the layout satisfies
   * it.
   */
  @NonNull
  public final View lineEnd;
  @NonNull
  public final View lineStart;
  @NonNull
  public final TextView textView;
  /**
   * Resolved from R.id.view; the lookup is assigned straight to RoundButton, so the layout must
   * declare that class under this id.
   */
  @NonNull
  public final RoundButton view;

  private LayoutReservationInfoBinding(@NonNull LinearLayout rootView, @NonNull View lineEnd, @NonNull View lineStart, @NonNull TextView textView, @NonNull RoundButton view) {
    this.rootView = rootView;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.textView = textView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReservationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reservation_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReservationInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is line_end, line_start, textView, view, and the first null exits the
    // block. For example, with both lines present but no textView, id stays R.id.textView and the
    // view lookup is skipped.
    missingId: {
      id = R.id.line_end;
      // Searches only the descendants of rootView, and returns null if no view there has the id.
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }
      id = R.id.line_start;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.view;
      RoundButton view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Runs only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutReservationInfoBinding((LinearLayout) rootView, lineEnd, lineStart, textView, view);
    }
    // Turns the failing id into a name like "<package>:id/line_start" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
