/*
 * Binds the public_add_patient_page layout, whose PercentRelativeLayout root holds seven required
 * views: two ImageViews, an AppCompatImageView, three text views and a RelativeLayout. inflate
 * builds the tree and passes it to bind, which looks up each child by id in a fixed order and
 * builds the holder only when all seven are found. The first absent id aborts binding with a
 * NullPointerException that names it.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PublicAddPatientPageBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * The generic lookup result is cast to this type on assignment, so a view of another class under
   * invite_hint makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView inviteHint;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout twoCodeLayout;

  @NonNull
  public final TextView authStatusInfo;

  @NonNull
  public final ImageView twoDimensionCode;

  /**
   * Three arguments share the TextView type (level, name, authStatusInfo), so their order must
   * match the call in bind; a swap would compile and mislabel the views.
   */
  private PublicAddPatientPageBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull AppCompatImageView inviteHint, @NonNull TextView level,
      @NonNull TextView name, @NonNull RelativeLayout twoCodeLayout,
      @NonNull TextView authStatusInfo, @NonNull ImageView twoDimensionCode) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.inviteHint = inviteHint;
    this.level = level;
    this.name = name;
    this.twoCodeLayout = twoCodeLayout;
    this.authStatusInfo = authStatusInfo;
    this.twoDimensionCode = twoDimensionCode;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicAddPatientPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicAddPatientPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.public_add_patient_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicAddPatientPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup so a break leaves it on the failed one; with both level
    // and two_dimension_code missing, the message names level.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.invite_hint;
      AppCompatImageView inviteHint = ViewBindings.findChildViewById(rootView, id);
      if (inviteHint == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_two_code;
      RelativeLayout twoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_auth_status_info;
      TextView authStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (authStatusInfo == null) {
        break missingId;
      }

      id = R.id.two_dimension_code;
      ImageView twoDimensionCode = ViewBindings.findChildViewById(rootView, id);
      if (twoDimensionCode == null) {
        break missingId;
      }

      // The PercentRelativeLayout cast runs only once all seven lookups pass.
      return new PublicAddPatientPageBinding((PercentRelativeLayout) rootView, avatar, inviteHint,
          level, name, twoCodeLayout, authStatusInfo, twoDimensionCode);
    }
    // getResourceName expands the id to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
