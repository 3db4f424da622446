/*
 * Binds the bind_phone_activity layout, giving typed, non-null access to its LinearLayout root and
 * thirteen children found by id: a Button, two EditTexts, two LinearLayouts, two RelativeLayouts
 * and six TextViews. A fourteenth field, container, is the root itself. Both inflate overloads
 * funnel into bind, and bind may also be handed a view inflated elsewhere. bind performs the
 * lookups in a fixed order and stops at the first absent one, so any binding that exists holds
 * every view. The NullPointerException message names only that first missing id, even when several
 * are absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class BindPhoneActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindLogin;

  /**
   * bind assigns the cast root here, so container and getRoot() refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etBindCode;

  @NonNull
  public final EditText etBindPhone;

  @NonNull
  public final LinearLayout llAuthLogin;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlBindBt;

  @NonNull
  public final RelativeLayout rlBindDel;

  /**
   * Found by the id textView; like every other child here it is required, and its absence stops
   * bind.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBindSendNo;

  @NonNull
  public final TextView tvBindSendOk;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvServe;

  /**
   * Private: instances come only from bind, which supplies each argument after checking it, so the
   * fields need no null checks of their own.
   */
  private BindPhoneActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnBindLogin,
      @NonNull LinearLayout container, @NonNull EditText etBindCode, @NonNull EditText etBindPhone,
      @NonNull LinearLayout llAuthLogin, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout rlBindBt, @NonNull RelativeLayout rlBindDel, @NonNull TextView textView,
      @NonNull TextView tvBindSendNo, @NonNull TextView tvBindSendOk, @NonNull TextView tvBindTime,
      @NonNull TextView tvPrivacy, @NonNull TextView tvServe) {
    this.rootView = rootView;
    this.btnBindLogin = btnBindLogin;
    this.container = container;
    this.etBindCode = etBindCode;
    this.etBindPhone = etBindPhone;
    this.llAuthLogin = llAuthLogin;
    this.llVoice = llVoice;
    this.rlBindBt = rlBindBt;
    this.rlBindDel = rlBindDel;
    this.textView = textView;
    this.tvBindSendNo = tvBindSendNo;
    this.tvBindSendOk = tvBindSendOk;
    this.tvBindTime = tvBindTime;
    this.tvPrivacy = tvPrivacy;
    this.tvServe = tvServe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // view is added below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bind_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneActivityBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow field order, except for container. If both btn_bind_login and tv_serve are
      // missing, the exception names btn_bind_login.
      id = R.id.btn_bind_login;
      Button btnBindLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBindLogin == null) {
        break missingId;
      }

      id = R.id.et_bind_code;
      EditText etBindCode = ViewBindings.findChildViewById(rootView, id);
      if (etBindCode == null) {
        break missingId;
      }

      id = R.id.et_bind_phone;
      EditText etBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (etBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_auth_login;
      LinearLayout llAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (llAuthLogin == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_bind_bt;
      RelativeLayout rlBindBt = ViewBindings.findChildViewById(rootView, id);
      if (rlBindBt == null) {
        break missingId;
      }

      id = R.id.rl_bind_del;
      RelativeLayout rlBindDel = ViewBindings.findChildViewById(rootView, id);
      if (rlBindDel == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. If it is not a LinearLayout, a
      // ClassCastException is thrown here, after the first seven children were found and before
      // textView is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_bind_send_no;
      TextView tvBindSendNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSendNo == null) {
        break missingId;
      }

      id = R.id.tv_bind_send_ok;
      TextView tvBindSendOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSendOk == null) {
        break missingId;
      }

      id = R.id.tv_bind_time;
      TextView tvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTime == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_serve;
      TextView tvServe = ViewBindings.findChildViewById(rootView, id);
      if (tvServe == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several parameters share a
      // type (six TextViews, and two each of EditText, LinearLayout and RelativeLayout), so a swap
      // would still compile but store views in the wrong fields.
      return new BindPhoneActivityBinding((LinearLayout) rootView, btnBindLogin, container,
          etBindCode, etBindPhone, llAuthLogin, llVoice, rlBindBt, rlBindDel, textView,
          tvBindSendNo, tvBindSendOk, tvBindTime, tvPrivacy, tvServe);
    }
    // The id holds the lookup that broke out of the block, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
