/*
 * Binds the activity_test_http layout. inflate builds the tree, and bind looks up the buttons at
 * btn_login and btn_temp under the LinearLayout root. It returns them wrapped, or throws a
 * NullPointerException naming the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityTestHttpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button tempButton;

  private ActivityTestHttpBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull Button tempButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.tempButton = tempButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestHttpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestHttpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because inflating with attach true would return the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_test_http, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestHttpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If btn_login is missing, the btn_temp lookup is skipped and only btn_login is reported.
    missingId: {
      id = R.id.btn_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btn_temp;
      Button tempButton = ViewBindings.findChildViewById(rootView, id);
      if (tempButton == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityTestHttpBinding((LinearLayout) rootView, loginButton, tempButton);
    }
    // getResourceName gives the saved id's package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
