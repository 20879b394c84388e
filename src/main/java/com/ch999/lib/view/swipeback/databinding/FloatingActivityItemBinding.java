/*
 * Binds the floating_activity_item layout to typed fields. inflate creates the row without
 * attaching it, adds it to the parent if asked, and passes the root to bind. bind looks up
 * btnRemove and then tvTitle, and fails fast when either is absent.
 */
package com.ch999.lib.view.swipeback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.lib.view.swipeback.R;

/**
 * View binding for floating_activity_item: one row of the floating pages list.
 */
public final class FloatingActivityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final TextView tvTitle;

  private FloatingActivityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRemove,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the row itself rather than the parent, so
    // bind always receives the LinearLayout root.
    View root = inflater.inflate(R.layout.floating_activity_item, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, so a parent must be supplied in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingActivityItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first lookup that returns null. At that point id still
    // holds the missing view's ID, and the exception message names it.
    missingId: {
      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new FloatingActivityItemBinding((LinearLayout) rootView, btnRemove, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
