/*
 * Binds activity_locked_msg: a LinearLayout root with close and logo ImageViews and a ListView.
 * bind looks up the three children by id and throws on the first absent one. The container field
 * is the root view itself cast to LinearLayout, so container and getRoot() return the same object,
 * and inflate builds the tree and defers to bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityLockedMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListView lvLockedMsg;

  private ActivityLockedMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull LinearLayout container,
      @NonNull ListView lvLockedMsg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.container = container;
    this.lvLockedMsg = lvLockedMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockedMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only supplies layout params. Attachment, if requested,
    // is the addView call below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_locked_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockedMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // container has no id lookup because it is the root itself, and findChildViewById searches
      // only below the root. This step can never break out.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lv_locked_msg;
      ListView lvLockedMsg = ViewBindings.findChildViewById(rootView, id);
      if (lvLockedMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and in the container step above. A different root
      // type therefore fails with ClassCastException at that earlier cast, before lv_locked_msg is
      // checked.
      return new ActivityLockedMsgBinding((LinearLayout) rootView, ivClose, ivLogo, container,
          lvLockedMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
