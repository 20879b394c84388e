/*
 * Binds the item_product_detail_floor layout, a LinearLayout root holding a title TextView and a
 * content TextView. Inflating creates the layout and hands it to bind, which finds tv_floor_title
 * and then tv_floor_content. If either is absent, bind throws a NullPointerException naming the
 * first missing id instead of returning a partial binding.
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

/** View binding of layout item_product_detail_floor. */
public final class ItemProductDetailFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvFloorTitle;
  @NonNull
  public final TextView tvFloorContent;

  private ItemProductDetailFloorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFloorTitle, @NonNull TextView tvFloorContent) {
    this.rootView = rootView;
    this.tvFloorTitle = tvFloorTitle;
    this.tvFloorContent = tvFloorContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_product_detail_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailFloorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; for example, a layout with the title but no content
    // passes the first check, breaks at the second, and the message names tv_floor_content.
    missingId: {
      id = R.id.tv_floor_title;
      TextView tvFloorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorTitle == null) {
        break missingId;
      }
      id = R.id.tv_floor_content;
      TextView tvFloorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorContent == null) {
        break missingId;
      }
      return new ItemProductDetailFloorBinding((LinearLayout) rootView, tvFloorTitle, tvFloorContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
