/*
 * Binds the activity_paste_link layout: an EditText, a RelativeLayout with a TextView, and a
 * separating view, all under a LinearLayout root. inflate produces the tree and passes its root to
 * bind. bind finds the four children by id in a fixed order and returns the binding, or throws
 * naming the first id not found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityPasteLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText linkEdit;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final TextView helpText;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  private ActivityPasteLinkBinding(@NonNull LinearLayout rootView, @NonNull EditText linkEdit,
      @NonNull RelativeLayout helpLayout, @NonNull TextView helpText, @NonNull View divider) {
    this.rootView = rootView;
    this.linkEdit = linkEdit;
    this.helpLayout = helpLayout;
    this.helpText = helpText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_paste_link, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasteLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    // Each lookup overwrites id before it runs. A break therefore leaves id naming the view that
    // was missing, and later ids are never checked. With rl_help absent, for instance, tv_help and
    // view_line are not looked up.
    missingId: {
      id = R.id.edit_link;
      EditText linkEdit = ViewBindings.findChildViewById(rootView, id);
      if (linkEdit == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // The lookup returns any View subclass here, since the variable is typed as View.
      id = R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All four lookups succeeded. The root cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new ActivityPasteLinkBinding((LinearLayout) rootView, linkEdit, helpLayout, helpText,
          divider);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
