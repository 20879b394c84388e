/*
 * Binds fragment_order_state to typed fields for its top bar, header, content frame and list. Both
 * inflate overloads create the view unattached and pass the root to bind. bind looks up the four
 * views in order and throws at the first one missing.
 */
package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.View.MDToolbar;
import com.ch999.order.R;

/** Holds the typed views of the fragment_order_state layout. */
public final class FragmentOrderStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MDToolbar viewTopBar;

  @NonNull
  public final TextView viewHeader;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentOrderStateBinding(@NonNull LinearLayout rootView, @NonNull MDToolbar viewTopBar, @NonNull TextView viewHeader, @NonNull FrameLayout layoutContent, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.viewTopBar = viewTopBar;
    this.viewHeader = viewHeader;
    this.layoutContent = layoutContent;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, not the parent, which bind and its
    // LinearLayout cast depend on.
    View root = inflater.inflate(R.layout.fragment_order_state, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, so a non-null parent is a precondition
      // then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labelled block with id still set to that view. For example,
    // when only the top bar is found, the message names viewHeader and nothing after it.
    missingId: {
      id = R.id.viewTopBar;
      MDToolbar viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      TextView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentOrderStateBinding((LinearLayout) rootView, viewTopBar, viewHeader, layoutContent, rvContent);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
