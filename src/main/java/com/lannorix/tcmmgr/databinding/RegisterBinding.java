/*
 * Binds the register layout's fourteen required views to typed fields: four EditTexts, four
 * ImageViews, two Buttons, two TextViews, a CheckBox and a RelativeLayout, all under a
 * LinearLayout root. Construction always goes through bind, which looks the views up in a fixed
 * order and stores each in a final public field. It throws on the first one missing, so a caller
 * never holds a partially bound screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  /**
   * Despite the btn prefix this is bound as a TextView, not a Button; the lookup in bind assigns
   * it to a TextView variable, so a view of an unrelated type would throw ClassCastException
   * there.
   */
  @NonNull
  public final TextView btnGetVoiceCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtInvite;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView ivInvite;

  /**
   * The field name differs from its layout ID, protocal, so search the layout for protocal when
   * editing it.
   */
  @NonNull
  public final TextView protocalText;

  /**
   * Bound from the ID regisger_agree; like every other view here it is required, so removing the
   * check box from the layout makes bind throw.
   */
  @NonNull
  public final CheckBox regisgerAgree;

  @NonNull
  public final RelativeLayout rlGetVoiceCode;

  /**
   * Private so every instance comes from bind, which has already checked that all fourteen
   * arguments are non-null.
   */
  private RegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull TextView btnGetVoiceCode, @NonNull Button btnRegister, @NonNull EditText edtCode,
      @NonNull EditText edtInvite, @NonNull EditText edtPassword, @NonNull EditText edtPhone,
      @NonNull ImageView imgCode, @NonNull ImageView imgPassword, @NonNull ImageView imgPhone,
      @NonNull ImageView ivInvite, @NonNull TextView protocalText, @NonNull CheckBox regisgerAgree,
      @NonNull RelativeLayout rlGetVoiceCode) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnGetVoiceCode = btnGetVoiceCode;
    this.btnRegister = btnRegister;
    this.edtCode = edtCode;
    this.edtInvite = edtInvite;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.imgCode = imgCode;
    this.imgPassword = imgPassword;
    this.imgPhone = imgPhone;
    this.ivInvite = ivInvite;
    this.protocalText = protocalText;
    this.regisgerAgree = regisgerAgree;
    this.rlGetVoiceCode = rlGetVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the register layout root, which bind needs;
    // attachment, if requested, happens through addView on a non-null parent.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The fourteen lookups run in field order. If the first six succeed and edt_phone is absent,
    // id holds R.id.edt_phone at the break and the message names edt_phone, while img_code through
    // rl_get_voice_code are never searched. Only one missing view is reported per call, so fixing
    // a layout may surface a further missing ID on the next run.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_get_voice_code;
      TextView btnGetVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVoiceCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_invite;
      EditText edtInvite = ViewBindings.findChildViewById(rootView, id);
      if (edtInvite == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_password;
      ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.protocal;
      TextView protocalText = ViewBindings.findChildViewById(rootView, id);
      if (protocalText == null) {
        break missingId;
      }

      id = R.id.regisger_agree;
      CheckBox regisgerAgree = ViewBindings.findChildViewById(rootView, id);
      if (regisgerAgree == null) {
        break missingId;
      }

      id = R.id.rl_get_voice_code;
      RelativeLayout rlGetVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (rlGetVoiceCode == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a precondition; any other root type throws
      // ClassCastException after every child was found.
      return new RegisterBinding((LinearLayout) rootView, btnGetCode, btnGetVoiceCode, btnRegister,
          edtCode, edtInvite, edtPassword, edtPhone, imgCode, imgPassword, imgPhone, ivInvite,
          protocalText, regisgerAgree, rlGetVoiceCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
