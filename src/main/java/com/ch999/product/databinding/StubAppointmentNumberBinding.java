/*
 * Gives typed access to the views of the stub_appointment_number layout, whose root is a
 * ConstraintLayout. Views come in through inflate, which builds the layout and optionally adds it
 * to a parent, or through bind on a root that already exists. Both paths end in bind, which
 * resolves seventeen child ids in a fixed order. It either returns a binding with every field set
 * or throws, naming the first missing id. Fields are final, so a binding stays tied to the tree it
 * was built from. Binding the same root twice gives two objects that hold the same views.
 */
package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.product.R;
import com.gcssloop.widget.RCImageView;

public final class StubAppointmentNumberBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a root of any other class fails
   * with ClassCastException, but only after all seventeen lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView backImg;

  @NonNull
  public final View bottomLine;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id, and setting its
   * visibility changes theirs; it is still looked up and null-checked here like any ordinary view.
   */
  @NonNull
  public final Group depositBookGroup;

  @NonNull
  public final ImageView depositBookIv;

  @NonNull
  public final FrameLayout flAppointmentTagArea;

  @NonNull
  public final TextView handPrice;

  @NonNull
  public final LinearLayout llAppointment;

  @NonNull
  public final LinearLayout llProductCountDownArea;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numberAppointmentsTv;

  @NonNull
  public final TextView numberDaysTv;

  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMinute;

  @NonNull
  public final TextView tvCountDownSecond;

  @NonNull
  public final TextView tvOnSaleTime;

  /**
   * Declared as RoundButton, so the view under tv_product_save_money must be of that class, or
   * bind fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final RoundButton tvProductSaveMoney;

  @NonNull
  public final TextView tvProductType;

  /**
   * Private and called only from bind, after each of the seventeen views has passed its null
   * check, so no field can be null.
   */
  private StubAppointmentNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView backImg, @NonNull View bottomLine, @NonNull Group depositBookGroup,
      @NonNull ImageView depositBookIv, @NonNull FrameLayout flAppointmentTagArea,
      @NonNull TextView handPrice, @NonNull LinearLayout llAppointment,
      @NonNull LinearLayout llProductCountDownArea, @NonNull TextView name,
      @NonNull TextView numberAppointmentsTv, @NonNull TextView numberDaysTv,
      @NonNull TextView tvCountDownHour, @NonNull TextView tvCountDownMinute,
      @NonNull TextView tvCountDownSecond, @NonNull TextView tvOnSaleTime,
      @NonNull RoundButton tvProductSaveMoney, @NonNull TextView tvProductType) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bottomLine = bottomLine;
    this.depositBookGroup = depositBookGroup;
    this.depositBookIv = depositBookIv;
    this.flAppointmentTagArea = flAppointmentTagArea;
    this.handPrice = handPrice;
    this.llAppointment = llAppointment;
    this.llProductCountDownArea = llProductCountDownArea;
    this.name = name;
    this.numberAppointmentsTv = numberAppointmentsTv;
    this.numberDaysTv = numberDaysTv;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvCountDownSecond = tvCountDownSecond;
    this.tvOnSaleTime = tvOnSaleTime;
    this.tvProductSaveMoney = tvProductSaveMoney;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubAppointmentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubAppointmentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own ConstraintLayout rather than
    // the parent; a given parent still lets the inflater build LayoutParams from the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.stub_appointment_number, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubAppointmentNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Lookups run top to bottom and stop at the first null. Example: if back_img, bottom_line and
    // deposit_book_group are found but deposit_book_iv is not, the break leaves id as
    // R.id.deposit_book_iv. The remaining thirteen lookups are skipped, and the message names only
    // that id, even if others are also absent.
    missingId: {
      id = R.id.back_img;
      RCImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.deposit_book_group;
      Group depositBookGroup = ViewBindings.findChildViewById(rootView, id);
      if (depositBookGroup == null) {
        break missingId;
      }

      id = R.id.deposit_book_iv;
      ImageView depositBookIv = ViewBindings.findChildViewById(rootView, id);
      if (depositBookIv == null) {
        break missingId;
      }

      id = R.id.fl_appointment_tag_area;
      FrameLayout flAppointmentTagArea = ViewBindings.findChildViewById(rootView, id);
      if (flAppointmentTagArea == null) {
        break missingId;
      }

      id = R.id.hand_price;
      TextView handPrice = ViewBindings.findChildViewById(rootView, id);
      if (handPrice == null) {
        break missingId;
      }

      id = R.id.ll_appointment;
      LinearLayout llAppointment = ViewBindings.findChildViewById(rootView, id);
      if (llAppointment == null) {
        break missingId;
      }

      id = R.id.ll_product_count_down_area;
      LinearLayout llProductCountDownArea = ViewBindings.findChildViewById(rootView, id);
      if (llProductCountDownArea == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number_appointments_tv;
      TextView numberAppointmentsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberAppointmentsTv == null) {
        break missingId;
      }

      id = R.id.number_days_tv;
      TextView numberDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (numberDaysTv == null) {
        break missingId;
      }

      id = R.id.tv_count_down_hour;
      TextView tvCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownHour == null) {
        break missingId;
      }

      id = R.id.tv_count_down_minute;
      TextView tvCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownMinute == null) {
        break missingId;
      }

      id = R.id.tv_count_down_second;
      TextView tvCountDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSecond == null) {
        break missingId;
      }

      id = R.id.tvOnSaleTime;
      TextView tvOnSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_product_save_money;
      RoundButton tvProductSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSaveMoney == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // Reached only with all seventeen views found; the cast of the root is the last step here
      // that can still fail.
      return new StubAppointmentNumberBinding((ConstraintLayout) rootView, backImg, bottomLine,
          depositBookGroup, depositBookIv, flAppointmentTagArea, handPrice, llAppointment,
          llProductCountDownArea, name, numberAppointmentsTv, numberDaysTv, tvCountDownHour,
          tvCountDownMinute, tvCountDownSecond, tvOnSaleTime, tvProductSaveMoney, tvProductType);
    }
    // Only reached through a break; the resource name makes the message readable, and no partly
    // filled binding is ever returned to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
