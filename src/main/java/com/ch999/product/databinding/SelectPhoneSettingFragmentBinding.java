/*
 * Gives typed access to the views of the select_phone_setting_fragment layout, whose root is a
 * LinearLayout. inflate builds the layout, optionally adds it to a parent and passes the root to
 * bind. bind resolves each of the twelve child ids in declaration order. It builds the binding
 * only when all twelve are present, and otherwise throws with the first missing id. The instance
 * keeps only final references and adds no behaviour of its own.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.View.MDToolbar;
import com.ch999.product.R;

public final class SelectPhoneSettingFragmentBinding implements ViewBinding {
  /**
   * Holds the view given to bind; getRoot returns it, and unlike the filter menu binding it is not
   * also exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivNewCheck;

  @NonNull
  public final ImageView ivSecondCheck;

  @NonNull
  public final LinearLayout layoutMachineType;

  @NonNull
  public final View line;

  @NonNull
  public final View lineType;

  @NonNull
  public final LinearLayout llMachineNew;

  @NonNull
  public final LinearLayout llMachineSecond;

  @NonNull
  public final RelativeLayout rr1;

  @NonNull
  public final EditText shopname;

  @NonNull
  public final TextView title1;

  /**
   * MDToolbar is resolved like the other views; a view of another class under this id fails in
   * bind with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final MDToolbar toolbar;

  private SelectPhoneSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull ImageView ivNewCheck, @NonNull ImageView ivSecondCheck,
      @NonNull LinearLayout layoutMachineType, @NonNull View line, @NonNull View lineType,
      @NonNull LinearLayout llMachineNew, @NonNull LinearLayout llMachineSecond,
      @NonNull RelativeLayout rr1, @NonNull EditText shopname, @NonNull TextView title1,
      @NonNull MDToolbar toolbar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivNewCheck = ivNewCheck;
    this.ivSecondCheck = ivSecondCheck;
    this.layoutMachineType = layoutMachineType;
    this.line = line;
    this.lineType = lineType;
    this.llMachineNew = llMachineNew;
    this.llMachineSecond = llMachineSecond;
    this.rr1 = rr1;
    this.shopname = shopname;
    this.title1 = title1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPhoneSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPhoneSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind requires;
    // the parent, if given, only supplies LayoutParams, and attaching happens below only when
    // requested.
    View root = inflater.inflate(R.layout.select_phone_setting_fragment, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPhoneSettingFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // The block is left either by the return at its end or by a break; after a break, id still
    // holds the last value assigned, which is the first absent view. For example, if btn_ok exists
    // but iv_new_check does not, id is R.id.iv_new_check and the ten remaining lookups are
    // skipped.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_new_check;
      ImageView ivNewCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCheck == null) {
        break missingId;
      }

      id = R.id.iv_second_check;
      ImageView ivSecondCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondCheck == null) {
        break missingId;
      }

      id = R.id.layout_machine_type;
      LinearLayout layoutMachineType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMachineType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_type;
      View lineType = ViewBindings.findChildViewById(rootView, id);
      if (lineType == null) {
        break missingId;
      }

      id = R.id.ll_machine_new;
      LinearLayout llMachineNew = ViewBindings.findChildViewById(rootView, id);
      if (llMachineNew == null) {
        break missingId;
      }

      id = R.id.ll_machine_second;
      LinearLayout llMachineSecond = ViewBindings.findChildViewById(rootView, id);
      if (llMachineSecond == null) {
        break missingId;
      }

      id = R.id.rr1;
      RelativeLayout rr1 = ViewBindings.findChildViewById(rootView, id);
      if (rr1 == null) {
        break missingId;
      }

      id = R.id.shopname;
      EditText shopname = ViewBindings.findChildViewById(rootView, id);
      if (shopname == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MDToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout; it runs
      // only after all twelve lookups have succeeded.
      return new SelectPhoneSettingFragmentBinding((LinearLayout) rootView, btnOk, ivNewCheck,
          ivSecondCheck, layoutMachineType, line, lineType, llMachineNew, llMachineSecond, rr1,
          shopname, title1, toolbar);
    }
    // Only reached through a break; getResourceName maps the id to its full resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
