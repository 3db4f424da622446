/*
 * Binds the activity_paste_link_help layout. This binding exposes no child views and holds only
 * its LinearLayout root, which inflate creates and bind wraps.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;

public final class ActivityPasteLinkHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPasteLinkHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasteLinkHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasteLinkHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params. Attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.activity_paste_link_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasteLinkHelpBinding bind(@NonNull View rootView) {
    // The only check bind makes. Because no child ids are looked up, any content inside the layout
    // is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityPasteLinkHelpBinding((LinearLayout) rootView);
  }
}
