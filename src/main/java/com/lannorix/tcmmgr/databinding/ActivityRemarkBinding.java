/*
 * Inflates the activity_remark layout, or wraps a view inflated elsewhere, and exposes its
 * LinearLayout root plus the ClearEditText et_remark as typed fields. Both inflate overloads end
 * in bind, the one place where the lookup and the root cast happen, so an instance exists only
 * once et_remark was found.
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
import com.lannorix.tcmmgr.widget.common.ClearEditText;

public final class ActivityRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etRemark;

  private ActivityRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etRemark) {
    this.rootView = rootView;
    this.etRemark = etRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the call returns the
    // layout's own top view; attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemarkBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_remark;
      ClearEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // The root cast runs after the lookup; a top view that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityRemarkBinding((LinearLayout) rootView, etRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
