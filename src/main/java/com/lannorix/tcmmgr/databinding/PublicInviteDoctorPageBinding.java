/*
 * Binds public_invite_doctor_page, whose root is a PercentRelativeLayout. It holds two image
 * views, a button, three text views and a RelativeLayout. Creating the binding goes inflate to
 * bind to the private constructor. bind checks seven ids one after another and throws for the
 * first absent view. There is no field aliasing the root, so the root's type is checked only once,
 * when the binding is constructed.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PublicInviteDoctorPageBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * The field types here are the plain ImageView, Button and TextView classes, not the AppCompat
   * ones used by the other row layouts.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button btInvite;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlTwoCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final ImageView twoDimensionCode;

  private PublicInviteDoctorPageBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull Button btInvite, @NonNull TextView name,
      @NonNull RelativeLayout rlTwoCode, @NonNull TextView tvHint, @NonNull TextView tvInviteCode,
      @NonNull ImageView twoDimensionCode) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btInvite = btInvite;
    this.name = name;
    this.rlTwoCode = rlTwoCode;
    this.tvHint = tvHint;
    this.tvInviteCode = tvInviteCode;
    this.twoDimensionCode = twoDimensionCode;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicInviteDoctorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicInviteDoctorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it happens below, and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.public_invite_doctor_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicInviteDoctorPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups run in the order avatar, bt_invite, name, rl_two_code, tv_hint,
    // tv_invite_code, two_dimension_code. Each one assigns id first so the failure path knows
    // which view was missing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bt_invite;
      // The generic lookup trusts the declared type, so a view under bt_invite that is not a
      // Button raises ClassCastException on this assignment.
      Button btInvite = ViewBindings.findChildViewById(rootView, id);
      if (btInvite == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_two_code;
      RelativeLayout rlTwoCode = ViewBindings.findChildViewById(rootView, id);
      if (rlTwoCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.two_dimension_code;
      ImageView twoDimensionCode = ViewBindings.findChildViewById(rootView, id);
      if (twoDimensionCode == null) {
        break missingId;
      }

      // The root is cast only here, after all seven views were found. A root that is not a
      // PercentRelativeLayout therefore fails with ClassCastException rather than the missing-view
      // message.
      return new PublicInviteDoctorPageBinding((PercentRelativeLayout) rootView, avatar, btInvite,
          name, rlTwoCode, tvHint, tvInviteCode, twoDimensionCode);
    }
    // Runs only after a break, for example a missing tv_hint yields "Missing required view with
    // ID: " plus its package:id/tv_hint name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
