/*
 * Holds the three TextViews of the ai_response_dialog layout, an answer and two more labels, under
 * a LinearLayout root. inflate creates the layout and passes it to bind, which resolves tv_answer,
 * tv_dislike and tv_like in that order and stops at the first one missing. A missing view ends in
 * a NullPointerException naming that id; bind also casts the root to LinearLayout, so another root
 * type fails with a ClassCastException.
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

/** View binding of layout ai_response_dialog. */
public final class AiResponseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvAnswer;
  @NonNull
  public final TextView tvDislike;
  @NonNull
  public final TextView tvLike;

  private AiResponseDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnswer, @NonNull TextView tvDislike, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvDislike = tvDislike;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiResponseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiResponseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_response_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiResponseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view; for example, a layout
    // without tv_like gets past the first two lookups and the message names tv_like.
    missingId: {
      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }
      id = R.id.tv_dislike;
      TextView tvDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvDislike == null) {
        break missingId;
      }
      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }
      return new AiResponseDialogBinding((LinearLayout) rootView, tvAnswer, tvDislike, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
