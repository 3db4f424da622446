/*
 * Holds the eleven children of the capital_manager_detail_head layout as public final fields,
 * built only through bind. inflate creates the view tree under an optional parent and hands it to
 * bind. bind checks the children in a fixed order and stops at the first one that is absent,
 * reporting it by resource name. The root view must be a LinearLayout for the final cast to
 * succeed.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CapitalManagerDetailHeadBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvRemarkShow;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvTypeShow;

  private CapitalManagerDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView desc, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView money, @NonNull AppCompatTextView name,
      @NonNull RelativeLayout rlRemark, @NonNull RelativeLayout rlType,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvRemarkShow, @NonNull AppCompatTextView tvType,
      @NonNull AppCompatTextView tvTypeShow) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.money = money;
    this.name = name;
    this.rlRemark = rlRemark;
    this.rlType = rlType;
    this.time = time;
    this.tvRemark = tvRemark;
    this.tvRemarkShow = tvRemarkShow;
    this.tvType = tvType;
    this.tvTypeShow = tvTypeShow;
  }

  /**
   * Callers attach this view to show the head section, for example as a list header.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static CapitalManagerDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent cannot be null; the null default is allowed only together
   * with false.
   */
  @NonNull
  public static CapitalManagerDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and any attachment happens through the explicit addView
    // that follows.
    View root = inflater.inflate(R.layout.capital_manager_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may come from inflate or from a caller that inflated the same layout itself; a root
   * that is not a LinearLayout makes the cast throw ClassCastException.
   */
  @NonNull
  public static CapitalManagerDetailHeadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The checks run in declaration order, desc first and tv_type_show last, so when several
    // children are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rl_remark and rl_type are required like the text views; a layout variant without either
      // row fails here.
      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_show;
      AppCompatTextView tvRemarkShow = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkShow == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_show;
      AppCompatTextView tvTypeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeShow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view of the declared type.
      return new CapitalManagerDetailHeadBinding((LinearLayout) rootView, desc, icon, money, name,
          rlRemark, rlType, time, tvRemark, tvRemarkShow, tvType, tvTypeShow);
    }
    // Resolving the id to its resource name makes the exception text readable, e.g. it contains
    // the entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
