/*
 * Binds the activity_group_send_message layout, whose root is a RelativeLayout. Three direct child
 * views are bound here, and a fourth slot holds a nested binding built from the view at icd_title.
 * bind first resolves that included view and binds it through IncludeWidgetToolbarBinding.bind,
 * then checks the two text views and the FollowupGroupInputView. It constructs the binding only
 * when every lookup has succeeded. Both inflate overloads end in bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.followup.group.FollowupGroupInputView;

public final class ActivityGroupSendMessageBinding implements ViewBinding {
  /**
   * A RelativeLayout here, unlike the LinearLayout roots of the sibling bindings; bind casts the
   * root to this class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeWidgetToolbarBinding titleBar;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView userText;

  @NonNull
  public final FollowupGroupInputView followupInput;

  private ActivityGroupSendMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeWidgetToolbarBinding titleBar, @NonNull TextView numberText,
      @NonNull TextView userText, @NonNull FollowupGroupInputView followupInput) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.numberText = numberText;
    this.userText = userText;
    this.followupInput = followupInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent forced to false so that layout params come from parent, while
    // attachment follows the caller's flag.
    View root = inflater.inflate(R.layout.activity_group_send_message, parent, false);
    // parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSendMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icd_title;
      // Fetched as a plain View because its concrete class is left to the nested binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before tv_number and the later IDs are checked, so any exception it
      // throws stops the remaining lookups.
      IncludeWidgetToolbarBinding binding_titleBar = IncludeWidgetToolbarBinding.bind(titleBar);

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.view_followup_input;
      // The view at view_followup_input must be a FollowupGroupInputView, or the implicit cast
      // throws ClassCastException.
      FollowupGroupInputView followupInput = ViewBindings.findChildViewById(rootView, id);
      if (followupInput == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a non-RelativeLayout root gives
      // ClassCastException, not the missing-view error.
      return new ActivityGroupSendMessageBinding((RelativeLayout) rootView, binding_titleBar,
          numberText, userText, followupInput);
    }
    // With tv_user absent, id holds R.id.tv_user and the message ends
    // "com.lannorix.tcmmgr:id/tv_user".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
