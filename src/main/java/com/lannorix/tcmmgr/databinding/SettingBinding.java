/*
 * Binds the setting screen, a ScrollView root holding fourteen required views. These are item
 * views from the app's own widget classes, two RelativeLayout rows, a LinearLayout, an indicator
 * image, and title and version texts. Both inflate overloads hand the root to bind, which looks
 * the views up one by one in a fixed order and builds the binding only after every lookup
 * succeeds. The constructor is private, so bind is the only way to get an instance, and every
 * field it fills has been checked for null.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.SingleItemView;
import com.lannorix.tcmmgr.widget.common.SwitchItemView;
import com.lannorix.tcmmgr.widget.me.MeItemView;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout setPwdLayout;

  @NonNull
  public final MeItemView aboutItem;

  @NonNull
  public final MeItemView accountBindItem;

  @NonNull
  public final MeItemView accountCleanItem;

  @NonNull
  public final RelativeLayout checkNewVersionItem;

  @NonNull
  public final RelativeLayout exitItem;

  @NonNull
  public final MeItemView helpItem;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final MeItemView passwordModifyItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SingleItemView welcomesItem;

  /**
   * Both switches share the SwitchItemView type and are told apart only by their IDs,
   * set_item_wifi_sync and set_need_agree.
   */
  @NonNull
  public final SwitchItemView wifiSyncSwitch;

  @NonNull
  public final SwitchItemView needAgreeSwitch;

  @NonNull
  public final TextView versionCodeText;

  private SettingBinding(@NonNull ScrollView rootView, @NonNull LinearLayout setPwdLayout,
      @NonNull MeItemView aboutItem, @NonNull MeItemView accountBindItem,
      @NonNull MeItemView accountCleanItem, @NonNull RelativeLayout checkNewVersionItem,
      @NonNull RelativeLayout exitItem, @NonNull MeItemView helpItem,
      @NonNull ImageView indicatorImage, @NonNull MeItemView passwordModifyItem,
      @NonNull TextView titleText, @NonNull SingleItemView welcomesItem,
      @NonNull SwitchItemView wifiSyncSwitch, @NonNull SwitchItemView needAgreeSwitch,
      @NonNull TextView versionCodeText) {
    this.rootView = rootView;
    this.setPwdLayout = setPwdLayout;
    this.aboutItem = aboutItem;
    this.accountBindItem = accountBindItem;
    this.accountCleanItem = accountCleanItem;
    this.checkNewVersionItem = checkNewVersionItem;
    this.exitItem = exitItem;
    this.helpItem = helpItem;
    this.indicatorImage = indicatorImage;
    this.passwordModifyItem = passwordModifyItem;
    this.titleText = titleText;
    this.welcomesItem = welcomesItem;
    this.wifiSyncSwitch = wifiSyncSwitch;
    this.needAgreeSwitch = needAgreeSwitch;
    this.versionCodeText = versionCodeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // explicit addView then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run top to bottom and the first null breaks out, so when several views are
    // missing only the earliest in this order is reported. For example, if both set_item_help and
    // version_code are absent, the message names set_item_help.
    missingId: {
      id = R.id.ll_set_pwd;
      LinearLayout setPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (setPwdLayout == null) {
        break missingId;
      }

      id = R.id.set_item_about;
      // The result is cast to MeItemView at this assignment, so a view with this ID of another
      // class throws ClassCastException instead of being reported as missing.
      MeItemView aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.set_item_account_bind;
      MeItemView accountBindItem = ViewBindings.findChildViewById(rootView, id);
      if (accountBindItem == null) {
        break missingId;
      }

      id = R.id.set_item_account_clean;
      MeItemView accountCleanItem = ViewBindings.findChildViewById(rootView, id);
      if (accountCleanItem == null) {
        break missingId;
      }

      id = R.id.set_item_check_new_version;
      RelativeLayout checkNewVersionItem = ViewBindings.findChildViewById(rootView, id);
      if (checkNewVersionItem == null) {
        break missingId;
      }

      id = R.id.set_item_exit;
      RelativeLayout exitItem = ViewBindings.findChildViewById(rootView, id);
      if (exitItem == null) {
        break missingId;
      }

      id = R.id.set_item_help;
      MeItemView helpItem = ViewBindings.findChildViewById(rootView, id);
      if (helpItem == null) {
        break missingId;
      }

      id = R.id.set_item_indicator;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.set_item_password_modify;
      MeItemView passwordModifyItem = ViewBindings.findChildViewById(rootView, id);
      if (passwordModifyItem == null) {
        break missingId;
      }

      id = R.id.set_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.set_item_welcomes;
      SingleItemView welcomesItem = ViewBindings.findChildViewById(rootView, id);
      if (welcomesItem == null) {
        break missingId;
      }

      id = R.id.set_item_wifi_sync;
      SwitchItemView wifiSyncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wifiSyncSwitch == null) {
        break missingId;
      }

      id = R.id.set_need_agree;
      SwitchItemView needAgreeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (needAgreeSwitch == null) {
        break missingId;
      }

      // version_code is checked last, so its absence is reported only when every earlier view
      // exists.
      id = R.id.version_code;
      TextView versionCodeText = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeText == null) {
        break missingId;
      }

      // The ScrollView cast is the last check: a root of another type fails here even after all
      // fourteen lookups succeed.
      return new SettingBinding((ScrollView) rootView, setPwdLayout, aboutItem, accountBindItem,
          accountCleanItem, checkNewVersionItem, exitItem, helpItem, indicatorImage,
          passwordModifyItem, titleText, welcomesItem, wifiSyncSwitch, needAgreeSwitch,
          versionCodeText);
    }
    // This is reached only through a break, so id names the one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
