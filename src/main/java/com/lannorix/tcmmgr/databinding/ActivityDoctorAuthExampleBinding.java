/*
 * Binds the activity_doctor_auth_example layout, a LinearLayout root holding two ImageViews, to
 * the fields ivAuthExample1 and ivAuthExample2. inflate funnels into bind, which looks up both
 * images in order and constructs the binding only when both exist. Otherwise it throws an
 * exception that names the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityDoctorAuthExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthExample1;

  @NonNull
  public final ImageView ivAuthExample2;

  /**
   * The constructor is private and does no checks; bind passes both images only after confirming
   * neither is null.
   */
  private ActivityDoctorAuthExampleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAuthExample1, @NonNull ImageView ivAuthExample2) {
    this.rootView = rootView;
    this.ivAuthExample1 = ivAuthExample1;
    this.ivAuthExample2 = ivAuthExample2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorAuthExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorAuthExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root. A true
    // attachToParent then adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_doctor_auth_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorAuthExampleBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_auth_example1;
      ImageView ivAuthExample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthExample1 == null) {
        break missingId;
      }

      id = R.id.iv_auth_example2;
      ImageView ivAuthExample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthExample2 == null) {
        break missingId;
      }

      return new ActivityDoctorAuthExampleBinding((LinearLayout) rootView, ivAuthExample1,
          ivAuthExample2);
    }
    // If both images are missing, id is R.id.iv_auth_example1, because the block breaks at the
    // first failed lookup and never reaches the second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
