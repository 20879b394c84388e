/*
 * Binds the item_vip_menulist layout: a FrameLayout root holding four RCImageView children, an
 * AppCompatTextView and a ConstraintLayout. A caller inflates, or passes an existing tree to bind.
 * bind finds each child by ID in the order written and returns a holder whose final fields point
 * at those views. If any ID is absent, no holder is built and a NullPointerException names that
 * ID.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.user.R;
import com.gcssloop.widget.RCImageView;

public final class ItemVipMenulistBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; this is the view a caller adds to a container or hands
   * to an adapter.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RCImageView advertisingSpaceFourIv;

  @NonNull
  public final RCImageView advertisingSpaceOneIv;

  @NonNull
  public final RCImageView advertisingSpaceThreeIv;

  @NonNull
  public final RCImageView advertisingSpaceTwoIv;

  @NonNull
  public final AppCompatTextView eventTitleTv;

  @NonNull
  public final ConstraintLayout rvMenu;

  /**
   * Private so that a holder cannot exist with any of its view references unset.
   */
  private ItemVipMenulistBinding(@NonNull FrameLayout rootView,
      @NonNull RCImageView advertisingSpaceFourIv, @NonNull RCImageView advertisingSpaceOneIv,
      @NonNull RCImageView advertisingSpaceThreeIv, @NonNull RCImageView advertisingSpaceTwoIv,
      @NonNull AppCompatTextView eventTitleTv, @NonNull ConstraintLayout rvMenu) {
    this.rootView = rootView;
    this.advertisingSpaceFourIv = advertisingSpaceFourIv;
    this.advertisingSpaceOneIv = advertisingSpaceOneIv;
    this.advertisingSpaceThreeIv = advertisingSpaceThreeIv;
    this.advertisingSpaceTwoIv = advertisingSpaceTwoIv;
    this.eventTitleTv = eventTitleTv;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMenulistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to the inflater. The view is first created detached, with
   * the parent's layout params, and then added by addView only when asked, which needs a non-null
   * parent.
   */
  @NonNull
  public static ItemVipMenulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_menulist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root has to be a FrameLayout; any other root type fails at the cast once all children are
   * found.
   */
  @NonNull
  public static ItemVipMenulistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The four image views are checked as four, one, three, two, which is the order that decides
      // which name is reported.
      id = R.id.advertising_space_four_iv;
      RCImageView advertisingSpaceFourIv = ViewBindings.findChildViewById(rootView, id);
      if (advertisingSpaceFourIv == null) {
        break missingId;
      }

      id = R.id.advertising_space_one_iv;
      RCImageView advertisingSpaceOneIv = ViewBindings.findChildViewById(rootView, id);
      if (advertisingSpaceOneIv == null) {
        break missingId;
      }

      id = R.id.advertising_space_three_iv;
      RCImageView advertisingSpaceThreeIv = ViewBindings.findChildViewById(rootView, id);
      if (advertisingSpaceThreeIv == null) {
        break missingId;
      }

      id = R.id.advertising_space_two_iv;
      RCImageView advertisingSpaceTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (advertisingSpaceTwoIv == null) {
        break missingId;
      }

      id = R.id.eventTitle_tv;
      AppCompatTextView eventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTv == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      ConstraintLayout rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      return new ItemVipMenulistBinding((FrameLayout) rootView, advertisingSpaceFourIv,
          advertisingSpaceOneIv, advertisingSpaceThreeIv, advertisingSpaceTwoIv, eventTitleTv,
          rvMenu);
    }
    // Example: if both advertising_space_one_iv and advertising_space_two_iv are missing, the
    // message names advertising_space_one_iv, because its check runs first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
