/*
 * Binds six required views of the activity_system_setting layout, rooted in a LinearLayout, to
 * typed public fields. These cover an account icon, account name and type text, an invite row with
 * its text, and an unbind button. Instances are built only through bind, called directly or from
 * inflate, and bind succeeds only when every id resolves.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView accountIcon;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final AppCompatTextView accountNameText;

  @NonNull
  public final AppCompatTextView accountTypeText;

  @NonNull
  public final AppCompatTextView inviteText;

  /**
   * The generic lookup result is cast to AppCompatButton at assignment, so the view at tv_un_bind
   * must be an AppCompatButton or a ClassCastException is thrown.
   */
  @NonNull
  public final AppCompatButton unbindButton;

  /**
   * Private, so a binding exists only after every lookup in bind succeeded.
   */
  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView accountIcon, @NonNull LinearLayout inviteLayout,
      @NonNull AppCompatTextView accountNameText, @NonNull AppCompatTextView accountTypeText,
      @NonNull AppCompatTextView inviteText, @NonNull AppCompatButton unbindButton) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.inviteLayout = inviteLayout;
    this.accountNameText = accountNameText;
    this.accountTypeText = accountTypeText;
    this.inviteText = inviteText;
    this.unbindButton = unbindButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment, if asked for, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.iv_account_icon;
      AppCompatImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      AppCompatTextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      AppCompatTextView accountTypeText = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeText == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      AppCompatTextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      // Looked up last, so with both tv_account_name and tv_un_bind missing, the error names
      // tv_account_name.
      id = R.id.tv_un_bind;
      AppCompatButton unbindButton = ViewBindings.findChildViewById(rootView, id);
      if (unbindButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, accountIcon, inviteLayout,
          accountNameText, accountTypeText, inviteText, unbindButton);
    }
    // Turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
