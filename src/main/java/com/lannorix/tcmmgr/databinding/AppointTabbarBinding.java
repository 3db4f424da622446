/*
 * Wraps the appoint_tabbar layout in a view binding, giving typed, non-null references to its
 * three AppointTabbarItemView children and to its LinearLayout root. Callers can use either
 * inflate overload, both of which end in bind, or hand an already inflated view straight to bind.
 * bind looks up each required child by id. It stops with a NullPointerException naming the first
 * absent id, so a constructed binding never holds a null view.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.AppointTabbarItemView;

public final class AppointTabbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppointTabbarItemView appointCancel;

  @NonNull
  public final AppointTabbarItemView appointDone;

  @NonNull
  public final AppointTabbarItemView appointSuccess;

  /**
   * bind fills this with the root itself rather than a looked-up child, so tabbar and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout tabbar;

  private AppointTabbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppointTabbarItemView appointCancel, @NonNull AppointTabbarItemView appointDone,
      @NonNull AppointTabbarItemView appointSuccess, @NonNull LinearLayout tabbar) {
    this.rootView = rootView;
    this.appointCancel = appointCancel;
    this.appointDone = appointDone;
    this.appointSuccess = appointSuccess;
    this.tabbar = tabbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. Adding happens just below and only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appoint_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointTabbarBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appoint_cancel;
      AppointTabbarItemView appointCancel = ViewBindings.findChildViewById(rootView, id);
      if (appointCancel == null) {
        break missingId;
      }

      id = R.id.appoint_done;
      AppointTabbarItemView appointDone = ViewBindings.findChildViewById(rootView, id);
      if (appointDone == null) {
        break missingId;
      }

      id = R.id.appoint_success;
      AppointTabbarItemView appointSuccess = ViewBindings.findChildViewById(rootView, id);
      if (appointSuccess == null) {
        break missingId;
      }

      // No lookup here: the root is cast, which throws ClassCastException if the view given to
      // bind is not a LinearLayout.
      LinearLayout tabbar = (LinearLayout) rootView;

      return new AppointTabbarBinding((LinearLayout) rootView, appointCancel, appointDone,
          appointSuccess, tabbar);
    }
    // Turns the numeric id left by the block into its resource name for the message. If
    // appoint_cancel and appoint_done are both missing, the report names appoint_cancel, since the
    // checks stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
