/*
 * Binds item_search_text_tag and exposes its tvSearchTag TextView so callers can set the tag text.
 * inflate creates the tree and passes it to bind, whose private constructor resolves the child
 * through Bindings.require.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.product.R;

/** Binding for item_search_text_tag: one removable tag of the toolbar. */
public final class ItemSearchTextTagBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView tvSearchTag;

  private ItemSearchTextTagBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The child is resolved once at construction, so callers read tvSearchTag directly.
    this.tvSearchTag = Bindings.require(rootView, R.id.tvSearchTag);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTextTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attachment follows the flag below.
    View root = inflater.inflate(R.layout.item_search_text_tag, parent, false);
    if (attachToParent) {
      // A null parent fails here when attachToParent is true, so a parent is required in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTextTagBinding bind(@NonNull View rootView) {
    // The root is kept as a plain View, so any root type is accepted without a cast.
    return new ItemSearchTextTagBinding(rootView);
  }
}
