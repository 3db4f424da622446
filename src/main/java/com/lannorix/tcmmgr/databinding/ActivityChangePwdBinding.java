/*
 * Exposes the views of the activity_change_pwd layout as non-null typed fields: two
 * AppCompatButtons, two AppCompatEditTexts and four AppCompatTextViews under a LinearLayout root.
 * inflate creates the tree and delegates to bind. bind finds each child and rejects the first
 * missing one with a NullPointerException that names it. Otherwise it passes all eight to the
 * private constructor, which stores them for the life of the object.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and written only by the constructor. A binding keeps pointing at the same
   * view objects even if the layout's children are later replaced.
   */
  @NonNull
  public final AppCompatButton btnSendVerificationCode;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etNewPwd;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final AppCompatTextView tvFindPwdHint;

  @NonNull
  public final AppCompatTextView tvPwdType;

  @NonNull
  public final AppCompatTextView tvVerificationCode;

  @NonNull
  public final AppCompatTextView tvVoiceVerificationCode;

  /**
   * Does no null checks and relies on bind, its only caller, having already rejected nulls.
   */
  private ActivityChangePwdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSendVerificationCode, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatEditText etNewPwd, @NonNull AppCompatEditText etVerificationCode,
      @NonNull AppCompatTextView tvFindPwdHint, @NonNull AppCompatTextView tvPwdType,
      @NonNull AppCompatTextView tvVerificationCode,
      @NonNull AppCompatTextView tvVoiceVerificationCode) {
    this.rootView = rootView;
    this.btnSendVerificationCode = btnSendVerificationCode;
    this.btnSubmit = btnSubmit;
    this.etNewPwd = etNewPwd;
    this.etVerificationCode = etVerificationCode;
    this.tvFindPwdHint = tvFindPwdHint;
    this.tvPwdType = tvPwdType;
    this.tvVerificationCode = tvVerificationCode;
    this.tvVoiceVerificationCode = tvVoiceVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without LayoutParams from a parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params, and nothing is attached here. addView is then
    // called on parent when attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after attaching, the root stays inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, and after a break it still names the absent view.
      // Example: with btn_send_verification_code and btn_submit present but et_new_pwd absent, the
      // block exits with id equal to R.id.et_new_pwd, and the five later ids go unchecked.
      id = R.id.btn_send_verification_code;
      AppCompatButton btnSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      AppCompatEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_find_pwd_hint;
      AppCompatTextView tvFindPwdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPwdHint == null) {
        break missingId;
      }

      id = R.id.tv_pwd_type;
      AppCompatTextView tvPwdType = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdType == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      AppCompatTextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_voice_verification_code;
      AppCompatTextView tvVoiceVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceVerificationCode == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after every child has been found.
      return new ActivityChangePwdBinding((LinearLayout) rootView, btnSendVerificationCode,
          btnSubmit, etNewPwd, etVerificationCode, tvFindPwdHint, tvPwdType, tvVerificationCode,
          tvVoiceVerificationCode);
    }
    // Turns the id into a readable name for the message. For example,
    // "com.lannorix.tcmmgr:id/btn_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
