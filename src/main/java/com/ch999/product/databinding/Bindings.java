package com.ch999.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/** The lookup the hand-written bindings share: a missing view fails with its id name. */
final class Bindings {
  private Bindings() {
  }

  /**
   * The cast is unchecked: a view of another type under the id fails only where the caller uses it
   * as T.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  static <T extends View> T require(@NonNull View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    // A null lookup throws here with the id's resource name instead of surfacing as a later null
    // access.
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return (T) view;
  }
}
