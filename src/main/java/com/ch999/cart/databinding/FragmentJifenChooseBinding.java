/*
 * Holds typed references to the seven views of the fragment_jifen_choose layout: a cancel
 * ImageView, a SeekBar and five TextViews. The inflate overloads build the tree and pass its root
 * to bind, which finds each child by id in a fixed order and throws at the first one missing,
 * naming its resource. All fields are final and set once in the private constructor.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;

public final class FragmentJifenChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJifenCancel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvJifenConfirm;

  @NonNull
  public final TextView tvJifenFinal;

  @NonNull
  public final TextView tvJifenFirst;

  @NonNull
  public final TextView tvJifenRefresh;

  /**
   * Only bind calls this, after all seven lookups have returned non-null.
   */
  private FragmentJifenChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJifenCancel, @NonNull SeekBar seekBar, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvJifenConfirm, @NonNull TextView tvJifenFinal,
      @NonNull TextView tvJifenFirst, @NonNull TextView tvJifenRefresh) {
    this.rootView = rootView;
    this.ivJifenCancel = ivJifenCancel;
    this.seekBar = seekBar;
    this.tvDialogTitle = tvDialogTitle;
    this.tvJifenConfirm = tvJifenConfirm;
    this.tvJifenFinal = tvJifenFinal;
    this.tvJifenFirst = tvJifenFirst;
    this.tvJifenRefresh = tvJifenRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJifenChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJifenChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_jifen_choose, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; children are searched among its descendants only.
   */
  @NonNull
  public static FragmentJifenChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // id is reassigned before every lookup so the error below can name whichever view was absent.
    missingId: {
      id = R.id.iv_jifen_cancel;
      ImageView ivJifenCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivJifenCancel == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_jifen_confirm;
      TextView tvJifenConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvJifenConfirm == null) {
        break missingId;
      }

      id = R.id.tv_jifen_final;
      TextView tvJifenFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvJifenFinal == null) {
        break missingId;
      }

      id = R.id.tv_jifen_first;
      TextView tvJifenFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvJifenFirst == null) {
        break missingId;
      }

      id = R.id.tv_jifen_refresh;
      TextView tvJifenRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvJifenRefresh == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeded.
      return new FragmentJifenChooseBinding((LinearLayout) rootView, ivJifenCancel, seekBar,
          tvDialogTitle, tvJifenConfirm, tvJifenFinal, tvJifenFirst, tvJifenRefresh);
    }
    // Example: if seek_bar is absent, id holds R.id.seek_bar and the message names it in
    // package:id/seek_bar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
