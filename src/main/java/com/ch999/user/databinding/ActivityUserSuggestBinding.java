/*
 * Inflates or wraps the activity_user_suggest layout and exposes its root LinearLayout and seven
 * child views as non-null fields. bind looks each view up by ID in a fixed order. It either builds
 * the binding or throws, naming the first ID that is absent. Both inflate overloads go through
 * bind, so a layout missing a view fails at inflation time.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.View.MDToolbar;
import com.ch999.user.R;

/** Holds the typed views of the activity_user_suggest layout. */
public final class ActivityUserSuggestBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MDToolbar mtbFeedbackActivityToolbar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RecyclerView rcvImgList;

  @NonNull
  public final ImageView btnAddImg;

  @NonNull
  public final EditText etContactMethod;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityUserSuggestBinding(@NonNull LinearLayout rootView, @NonNull MDToolbar mtbFeedbackActivityToolbar, @NonNull EditText etContent, @NonNull TextView tvCount, @NonNull RecyclerView rcvImgList, @NonNull ImageView btnAddImg, @NonNull EditText etContactMethod, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.mtbFeedbackActivityToolbar = mtbFeedbackActivityToolbar;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.rcvImgList = rcvImgList;
    this.btnAddImg = btnAddImg;
    this.etContactMethod = etContactMethod;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and uses the parent only for layout params; it then attaches by
    // hand, so the returned root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_user_suggest, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSuggestBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a missing view breaks out with id still holding the ID that failed, and
    // the code after the block reports that ID.
    missingId: {
      id = R.id.mtbFeedbackActivityToolbar;
      MDToolbar mtbFeedbackActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mtbFeedbackActivityToolbar == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.rcvImgList;
      RecyclerView rcvImgList = ViewBindings.findChildViewById(rootView, id);
      if (rcvImgList == null) {
        break missingId;
      }

      id = R.id.btnAddImg;
      ImageView btnAddImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImg == null) {
        break missingId;
      }

      id = R.id.etContactMethod;
      EditText etContactMethod = ViewBindings.findChildViewById(rootView, id);
      if (etContactMethod == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityUserSuggestBinding((LinearLayout) rootView, mtbFeedbackActivityToolbar, etContent, tvCount, rcvImgList, btnAddImg, etContactMethod, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
