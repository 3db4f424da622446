/*
 * Binds activity_invite_xiaoan: a LinearLayout root containing an invite Button, a
 * NoScrollGridView, an ImageView, a ScrollView and four TextViews, all exposed as final fields.
 * inflate builds the tree from the layout and hands it to bind, and bind can also be called
 * directly on an existing view. bind resolves all eight child ids in sequence and throws as soon
 * as one is absent, so a binding is created only with every view present.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public final class ActivityInviteXiaoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btInvite;

  @NonNull
  public final NoScrollGridView gvInvited;

  @NonNull
  public final TextView inviteCount;

  @NonNull
  public final TextView inviteTitle;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRewardRule;

  private ActivityInviteXiaoanBinding(@NonNull LinearLayout rootView, @NonNull Button btInvite,
      @NonNull NoScrollGridView gvInvited, @NonNull TextView inviteCount,
      @NonNull TextView inviteTitle, @NonNull ImageView ivHead, @NonNull ScrollView scrollView,
      @NonNull TextView tvName, @NonNull TextView tvRewardRule) {
    this.rootView = rootView;
    this.btInvite = btInvite;
    this.gvInvited = gvInvited;
    this.inviteCount = inviteCount;
    this.inviteTitle = inviteTitle;
    this.ivHead = ivHead;
    this.scrollView = scrollView;
    this.tvName = tvName;
    this.tvRewardRule = tvRewardRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteXiaoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteXiaoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params because attach is false. With attachToParent
    // true, the view is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_xiaoan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteXiaoanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, and id
    // always names the lookup in progress. For example, a missing scrollView leaves id =
    // R.id.scrollView even though the earlier five views were found.
    missingId: {
      id = R.id.bt_invite;
      Button btInvite = ViewBindings.findChildViewById(rootView, id);
      if (btInvite == null) {
        break missingId;
      }

      id = R.id.gv_invited;
      // The generic lookup result is cast to NoScrollGridView on assignment, so a view with this
      // id but another type fails with ClassCastException instead of returning null.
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when all eight lookups returned non-null. The root cast requires the layout's
      // root to be a LinearLayout.
      return new ActivityInviteXiaoanBinding((LinearLayout) rootView, btInvite, gvInvited,
          inviteCount, inviteTitle, ivHead, scrollView, tvName, tvRewardRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
