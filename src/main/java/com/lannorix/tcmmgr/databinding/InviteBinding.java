/*
 * Binds the invite layout's eleven child views, from the invite button and invited grid through
 * the QR code and reward-rule texts, to public final fields under a LinearLayout root. Callers
 * inflate with either inflate overload or wrap an existing view with bind. Both routes end in
 * bind, which checks every child in a fixed order before anything is built. The private
 * constructor only stores references, so a binding exists only after all eleven lookups have
 * succeeded.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public final class InviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btInvite;

  /**
   * Typed as NoScrollGridView, so the view with id gv_invited must be of that class. Otherwise the
   * assignment in bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NoScrollGridView gvInvited;

  @NonNull
  public final TextView inviteCount;

  @NonNull
  public final TextView inviteTitle;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RelativeLayout rlTwoCode;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRewardRule;

  private InviteBinding(@NonNull LinearLayout rootView, @NonNull Button btInvite,
      @NonNull NoScrollGridView gvInvited, @NonNull TextView inviteCount,
      @NonNull TextView inviteTitle, @NonNull ImageView ivHead, @NonNull ImageView ivQrcode,
      @NonNull RelativeLayout rlTwoCode, @NonNull ScrollView scrollView,
      @NonNull TextView tvInviteCode, @NonNull TextView tvName, @NonNull TextView tvRewardRule) {
    this.rootView = rootView;
    this.btInvite = btInvite;
    this.gvInvited = gvInvited;
    this.inviteCount = inviteCount;
    this.inviteTitle = inviteTitle;
    this.ivHead = ivHead;
    this.ivQrcode = ivQrcode;
    this.rlTwoCode = rlTwoCode;
    this.scrollView = scrollView;
    this.tvInviteCode = tvInviteCode;
    this.tvName = tvName;
    this.tvRewardRule = tvRewardRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no LayoutParams for the root, so the caller sets them or
    // lets addView supply defaults later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned root the inflated
    // layout itself. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both bt_invite and tv_name are
      // absent, only bt_invite is reported.
      id = R.id.bt_invite;
      Button btInvite = ViewBindings.findChildViewById(rootView, id);
      if (btInvite == null) {
        break missingId;
      }

      id = R.id.gv_invited;
      NoScrollGridView gvInvited = ViewBindings.findChildViewById(rootView, id);
      if (gvInvited == null) {
        break missingId;
      }

      id = R.id.invite_count;
      TextView inviteCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteCount == null) {
        break missingId;
      }

      id = R.id.invite_title;
      TextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.rl_two_code;
      RelativeLayout rlTwoCode = ViewBindings.findChildViewById(rootView, id);
      if (rlTwoCode == null) {
        break missingId;
      }

      // This id uses camel case unlike the rest, so the layout XML must spell it the same way for
      // R.id.scrollView to resolve.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reward_rule;
      TextView tvRewardRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRule == null) {
        break missingId;
      }

      // Only reached when all eleven locals are non-null. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new InviteBinding((LinearLayout) rootView, btInvite, gvInvited, inviteCount,
          inviteTitle, ivHead, ivQrcode, rlTwoCode, scrollView, tvInviteCode, tvName, tvRewardRule);
    }
    // The full resource name goes into the message, e.g. "Missing required view with ID:
    // com.lannorix.tcmmgr:id/bt_invite".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
