/*
 * Holds typed references to the views of the login layout, whose root is a ResizeLayout, so
 * callers reach each widget through a final field instead of repeated id lookups. Callers either
 * inflate the layout with one of the two inflate methods, both of which end in bind, or pass an
 * already inflated view straight to bind. bind resolves every required child id and hands the
 * results, together with the root itself, to the private constructor, so every instance is fully
 * populated. If the layout lacks any of the ids, bind throws rather than returning a partly filled
 * binding.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ResizeLayout;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The public fields are
 * final and assigned once, so a binding always points at the views of the one hierarchy it was
 * built from.
 */
public final class LoginBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy. It is private and exposed through getRoot, and the public
   * resizeLayout field refers to this same object.
   */
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final Button authLoginButton;

  @NonNull
  public final View authLine;

  @NonNull
  public final EditText authCodeEdit;

  @NonNull
  public final LinearLayout authLoginLayout;

  @NonNull
  public final RelativeLayout authButtonLayout;

  @NonNull
  public final RelativeLayout authDeleteLayout;

  @NonNull
  public final PercentRelativeLayout authTitleLayout;

  @NonNull
  public final EditText authPhoneEdit;

  @NonNull
  public final TextView authSendNoText;

  @NonNull
  public final TextView authSendOkText;

  @NonNull
  public final TextView authTimeText;

  @NonNull
  public final TextView authTitleText;

  @NonNull
  public final CheckBox loginCheckBox;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView loginImage;

  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final TextView serviceHintText;

  @NonNull
  public final ImageView wechatIcon;

  /**
   * Bound to the view with id rl. Like the other fields except resizeLayout, it is found by id
   * below the root rather than being the root.
   */
  @NonNull
  public final PercentRelativeLayout contentLayout;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ResizeLayout resizeLayout;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout pwdLoginLayout;

  @NonNull
  public final View pwdLine;

  @NonNull
  public final RelativeLayout pwdDeleteLayout;

  @NonNull
  public final PercentRelativeLayout pwdTitleLayout;

  @NonNull
  public final RelativeLayout pwdVisibleLayout;

  @NonNull
  public final TextView pwdTitleText;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final ImageView visibleIcon;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView findPasswordText;

  /**
   * Private, so instances come only from bind, which has already checked that every looked-up
   * argument is non-null. The constructor only stores the arguments.
   */
  private LoginBinding(@NonNull ResizeLayout rootView, @NonNull Button authLoginButton,
      @NonNull View authLine, @NonNull EditText authCodeEdit,
      @NonNull LinearLayout authLoginLayout, @NonNull RelativeLayout authButtonLayout,
      @NonNull RelativeLayout authDeleteLayout, @NonNull PercentRelativeLayout authTitleLayout,
      @NonNull EditText authPhoneEdit, @NonNull TextView authSendNoText,
      @NonNull TextView authSendOkText, @NonNull TextView authTimeText,
      @NonNull TextView authTitleText, @NonNull CheckBox loginCheckBox,
      @NonNull Button loginButton, @NonNull ImageView loginImage, @NonNull ImageView qqIcon,
      @NonNull TextView serviceHintText, @NonNull ImageView wechatIcon,
      @NonNull PercentRelativeLayout contentLayout, @NonNull ResizeLayout resizeLayout,
      @NonNull EditText passwordEdit, @NonNull EditText phoneEdit,
      @NonNull LinearLayout pwdLoginLayout, @NonNull View pwdLine,
      @NonNull RelativeLayout pwdDeleteLayout, @NonNull PercentRelativeLayout pwdTitleLayout,
      @NonNull RelativeLayout pwdVisibleLayout, @NonNull TextView pwdTitleText,
      @NonNull LinearLayout voiceLayout, @NonNull ImageView visibleIcon,
      @NonNull TextView otherText, @NonNull TextView findPasswordText) {
    this.rootView = rootView;
    this.authLoginButton = authLoginButton;
    this.authLine = authLine;
    this.authCodeEdit = authCodeEdit;
    this.authLoginLayout = authLoginLayout;
    this.authButtonLayout = authButtonLayout;
    this.authDeleteLayout = authDeleteLayout;
    this.authTitleLayout = authTitleLayout;
    this.authPhoneEdit = authPhoneEdit;
    this.authSendNoText = authSendNoText;
    this.authSendOkText = authSendOkText;
    this.authTimeText = authTimeText;
    this.authTitleText = authTitleText;
    this.loginCheckBox = loginCheckBox;
    this.loginButton = loginButton;
    this.loginImage = loginImage;
    this.qqIcon = qqIcon;
    this.serviceHintText = serviceHintText;
    this.wechatIcon = wechatIcon;
    this.contentLayout = contentLayout;
    this.resizeLayout = resizeLayout;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.pwdLoginLayout = pwdLoginLayout;
    this.pwdLine = pwdLine;
    this.pwdDeleteLayout = pwdDeleteLayout;
    this.pwdTitleLayout = pwdTitleLayout;
    this.pwdVisibleLayout = pwdVisibleLayout;
    this.pwdTitleText = pwdTitleText;
    this.voiceLayout = voiceLayout;
    this.visibleIcon = visibleIcon;
    this.otherText = otherText;
    this.findPasswordText = findPasswordText;
  }

  /**
   * Returns the root the binding was created from, typed as ResizeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a view or window.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters during inflation, and attaching is decided
   * separately by attachToParent. When attachToParent is true the parent must be non-null, because
   * it is dereferenced to add the view.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always turned off here, so the returned view is the inflated layout root and
    // not the parent, which is the hierarchy bind must search.
    View root = inflater.inflate(R.layout.login, parent, false);
    // The view is added to the parent before bind runs, so if an id is missing the exception is
    // thrown with the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so lookups and error reporting are shared with callers that
    // bind an existing view.
    return bind(root);
  }

  /**
   * Accepts a hierarchy that contains every required id and whose root is a ResizeLayout. It
   * returns a complete binding or throws, and never returns null.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block sends every failed lookup to the single error path below, with id still
    // holding the id that failed; finishing the block means all lookups succeeded. Lookups run in
    // alphabetical order of the id names, so if both iv_qq and tv_other were absent, only iv_qq
    // would be named in the exception.
    missingId: {
      id = R.id.btn_auth_login;
      Button authLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (authLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_find_password;
      TextView findPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (findPasswordText == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText authCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (authCodeEdit == null) {
        break missingId;
      }

      id = R.id.et_auth_phone;
      EditText authPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (authPhoneEdit == null) {
        break missingId;
      }

      id = R.id.iv_login_image;
      ImageView loginImage = ViewBindings.findChildViewById(rootView, id);
      if (loginImage == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView qqIcon = ViewBindings.findChildViewById(rootView, id);
      if (qqIcon == null) {
        break missingId;
      }

      id = R.id.iv_visible;
      ImageView visibleIcon = ViewBindings.findChildViewById(rootView, id);
      if (visibleIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.line_auth;
      View authLine = ViewBindings.findChildViewById(rootView, id);
      if (authLine == null) {
        break missingId;
      }

      id = R.id.line_pwd;
      View pwdLine = ViewBindings.findChildViewById(rootView, id);
      if (pwdLine == null) {
        break missingId;
      }

      id = R.id.ll_auth_login;
      LinearLayout authLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLoginLayout == null) {
        break missingId;
      }

      id = R.id.ll_pwd_login;
      LinearLayout pwdLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginLayout == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.login_cb;
      CheckBox loginCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckBox == null) {
        break missingId;
      }

      id = R.id.login_service_hint;
      TextView serviceHintText = ViewBindings.findChildViewById(rootView, id);
      if (serviceHintText == null) {
        break missingId;
      }

      id = R.id.rl;
      PercentRelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_auth_bt;
      RelativeLayout authButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (authButtonLayout == null) {
        break missingId;
      }

      id = R.id.rl_auth_del;
      RelativeLayout authDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (authDeleteLayout == null) {
        break missingId;
      }

      id = R.id.rl_auth_title;
      PercentRelativeLayout authTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (authTitleLayout == null) {
        break missingId;
      }

      id = R.id.rl_pwd_del;
      RelativeLayout pwdDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdDeleteLayout == null) {
        break missingId;
      }

      id = R.id.rl_pwd_title;
      PercentRelativeLayout pwdTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitleLayout == null) {
        break missingId;
      }

      id = R.id.rl_pwd_visible;
      RelativeLayout pwdVisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisibleLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type raises ClassCastException
      // here, but only after every lookup above has passed; an earlier missing id throws its
      // NullPointerException first.
      ResizeLayout resizeLayout = (ResizeLayout) rootView;

      id = R.id.tv_auth_send_no;
      TextView authSendNoText = ViewBindings.findChildViewById(rootView, id);
      if (authSendNoText == null) {
        break missingId;
      }

      id = R.id.tv_auth_send_ok;
      TextView authSendOkText = ViewBindings.findChildViewById(rootView, id);
      if (authSendOkText == null) {
        break missingId;
      }

      id = R.id.tv_auth_time;
      TextView authTimeText = ViewBindings.findChildViewById(rootView, id);
      if (authTimeText == null) {
        break missingId;
      }

      id = R.id.tv_auth_title;
      TextView authTitleText = ViewBindings.findChildViewById(rootView, id);
      if (authTitleText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_title;
      TextView pwdTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitleText == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and resizeLayout hold the
      // same object.
      return new LoginBinding((ResizeLayout) rootView, authLoginButton, authLine, authCodeEdit,
          authLoginLayout, authButtonLayout, authDeleteLayout, authTitleLayout, authPhoneEdit,
          authSendNoText, authSendOkText, authTimeText, authTitleText, loginCheckBox, loginButton,
          loginImage, qqIcon, serviceHintText, wechatIcon, contentLayout, resizeLayout,
          passwordEdit, phoneEdit, pwdLoginLayout, pwdLine, pwdDeleteLayout, pwdTitleLayout,
          pwdVisibleLayout, pwdTitleText, voiceLayout, visibleIcon, otherText, findPasswordText);
    }
    // Reached only through a break, so id is the id of the first missing view; getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
