/*
 * Binds the add_patient layout, which has a RelativeLayout root containing an avatar, text views,
 * a scroll view, and a QR code area. The inflate overloads lead to bind. bind looks up nine views
 * by id and takes a tenth reference, mainLayout, directly from the root without a lookup. If an id
 * is missing, the search stops at that id and it is reported in a NullPointerException. Otherwise
 * the private constructor stores every reference in a final field. getRoot and mainLayout return
 * the same object, so code may use either one.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AddPatientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final AppCompatImageView inviteHintView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RelativeLayout qrCodeContainer;

  /**
   * mainLayout is the root view itself, not a child. It is never looked up, so it cannot cause the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView authStatusView;

  @NonNull
  public final TextView selfGuideView;

  @NonNull
  public final ImageView twoDimensionCodeView;

  private AddPatientBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarView,
      @NonNull AppCompatImageView inviteHintView, @NonNull TextView levelView,
      @NonNull TextView nameView, @NonNull RelativeLayout qrCodeContainer,
      @NonNull RelativeLayout mainLayout, @NonNull ScrollView scrollView,
      @NonNull TextView authStatusView, @NonNull TextView selfGuideView,
      @NonNull ImageView twoDimensionCodeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.inviteHintView = inviteHintView;
    this.levelView = levelView;
    this.nameView = nameView;
    this.qrCodeContainer = qrCodeContainer;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.authStatusView = authStatusView;
    this.selfGuideView = selfGuideView;
    this.twoDimensionCodeView = twoDimensionCodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView so that bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.add_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPatientBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.invite_hint;
      AppCompatImageView inviteHintView = ViewBindings.findChildViewById(rootView, id);
      if (inviteHintView == null) {
        break missingId;
      }

      id = R.id.level;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.rl_two_code;
      RelativeLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      // findChildViewById searches only under the root and never matches the root itself. The root
      // is therefore cast directly, and id is left unchanged because nothing can be missing here.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_auth_status_info;
      TextView authStatusView = ViewBindings.findChildViewById(rootView, id);
      if (authStatusView == null) {
        break missingId;
      }

      id = R.id.tv_spred_self_guide;
      TextView selfGuideView = ViewBindings.findChildViewById(rootView, id);
      if (selfGuideView == null) {
        break missingId;
      }

      id = R.id.two_dimension_code;
      ImageView twoDimensionCodeView = ViewBindings.findChildViewById(rootView, id);
      if (twoDimensionCodeView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as mainLayout. The first argument is
      // cast here, and the second was cast earlier, so both casts expect a RelativeLayout root.
      return new AddPatientBinding((RelativeLayout) rootView, avatarView, inviteHintView, levelView,
          nameView, qrCodeContainer, mainLayout, scrollView, authStatusView, selfGuideView,
          twoDimensionCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
