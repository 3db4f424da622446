/*
 * Inflates the activity_setting_phone_bind layout and binds a Button btn_change, an ImageView
 * iv_icon and a TextView tv_hint under its LinearLayout root. Both inflate overloads end in bind,
 * which can also be used on its own for a view inflated elsewhere; in every path an instance is
 * returned only after all three views were found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivitySettingPhoneBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvHint;

  private ActivitySettingPhoneBindBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChange, @NonNull ImageView ivIcon, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.ivIcon = ivIcon;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attachToRoot false, so the
    // result is the inflated top view that bind expects to cast.
    View root = inflater.inflate(R.layout.activity_setting_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPhoneBindBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // A view with id iv_icon that is not an ImageView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivitySettingPhoneBindBinding((LinearLayout) rootView, btnChange, ivIcon,
          tvHint);
    }
    // getResourceName gives the package:type/entry name, so a missing tv_hint yields a message
    // ending in id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
