/*
 * Holds the views of the received AI message item: the content text and the solved and unsolved
 * choices inside their row. inflate inflates the layout and binds it. bind finds the four required
 * children by id or throws, naming the first one that is missing.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.im.imui.R;

public final class ImChatItemReceiveAimsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout llSolved;

  @NonNull
  public final AppCompatTextView tvSolved;

  @NonNull
  public final AppCompatTextView tvUnsolved;

  private ImChatItemReceiveAimsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull LinearLayout llSolved, @NonNull AppCompatTextView tvSolved, @NonNull AppCompatTextView tvUnsolved) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.llSolved = llSolved;
    this.tvSolved = tvSolved;
    this.tvUnsolved = tvUnsolved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemReceiveAimsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the item's root, not the parent, is returned. addView
    // then attaches it only on request.
    View root = inflater.inflate(R.layout.im_chat_item_receive_aimsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemReceiveAimsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with its id kept for the error.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.ll_solved;
      LinearLayout llSolved = ViewBindings.findChildViewById(rootView, id);
      if (llSolved == null) {
        break missingId;
      }
      id = R.id.tv_solved;
      AppCompatTextView tvSolved = ViewBindings.findChildViewById(rootView, id);
      if (tvSolved == null) {
        break missingId;
      }
      id = R.id.tv_unsolved;
      AppCompatTextView tvUnsolved = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsolved == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException.
      return new ImChatItemReceiveAimsgBinding((LinearLayout) rootView, tvContent, llSolved, tvSolved, tvUnsolved);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
