/*
 * Inflates the activity_setting_account_bind layout and binds six views under its LinearLayout
 * root: three RelativeLayouts, rl_bind_phone, rl_bind_qq and rl_bind_wx, and three TextViews,
 * tv_bind_phone, tv_bind_qq and tv_bind_wx. bind looks them up one after another and returns a
 * binding only when all six exist, so callers can use every field without null checks.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivitySettingAccountBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBindPhone;

  @NonNull
  public final RelativeLayout rlBindQq;

  @NonNull
  public final RelativeLayout rlBindWx;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindQq;

  @NonNull
  public final TextView tvBindWx;

  /**
   * The six views arrive in the same order bind looks them up, all RelativeLayouts first, then all
   * TextViews.
   */
  private ActivitySettingAccountBindBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBindPhone, @NonNull RelativeLayout rlBindQq,
      @NonNull RelativeLayout rlBindWx, @NonNull TextView tvBindPhone, @NonNull TextView tvBindQq,
      @NonNull TextView tvBindWx) {
    this.rootView = rootView;
    this.rlBindPhone = rlBindPhone;
    this.rlBindQq = rlBindQq;
    this.rlBindWx = rlBindWx;
    this.tvBindPhone = tvBindPhone;
    this.tvBindQq = tvBindQq;
    this.tvBindWx = tvBindWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) passes a null parent here, so the root gets no parent-derived layout
    // params until something adds it to a parent.
    View root = inflater.inflate(R.layout.activity_setting_account_bind, parent, false);
    // A null parent is allowed only with attachToParent false; otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAccountBindBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow the declaration order, rows before texts, so with rl_bind_qq and
      // tv_bind_phone both missing the exception names rl_bind_qq.
      id = R.id.rl_bind_phone;
      RelativeLayout rlBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlBindPhone == null) {
        break missingId;
      }

      id = R.id.rl_bind_qq;
      RelativeLayout rlBindQq = ViewBindings.findChildViewById(rootView, id);
      if (rlBindQq == null) {
        break missingId;
      }

      id = R.id.rl_bind_wx;
      RelativeLayout rlBindWx = ViewBindings.findChildViewById(rootView, id);
      if (rlBindWx == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_qq;
      TextView tvBindQq = ViewBindings.findChildViewById(rootView, id);
      if (tvBindQq == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx;
      TextView tvBindWx = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWx == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a layout whose top view is not a LinearLayout
      // fails with ClassCastException only once all six children were found.
      return new ActivitySettingAccountBindBinding((LinearLayout) rootView, rlBindPhone, rlBindQq,
          rlBindWx, tvBindPhone, tvBindQq, tvBindWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
