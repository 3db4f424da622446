/*
 * Binds the activity_update_phone layout, holding two AppCompatButtons, two AppCompatEditTexts and
 * two AppCompatTextViews found by id under a LinearLayout root. Both inflate overloads inflate the
 * layout and end in bind. bind checks the six ids in the order listed and builds the binding only
 * when all of them are present. A missing view stops the lookup at that id and produces a
 * NullPointerException carrying its resource name.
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

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton sendCodeButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText newPhoneEdit;

  @NonNull
  public final AppCompatEditText verificationCodeEdit;

  @NonNull
  public final AppCompatTextView verificationCodeText;

  @NonNull
  public final AppCompatTextView voiceVerificationCodeText;

  /**
   * Parameter order must match the argument order in bind's return statement. Each type here
   * appears twice, so swapping two arguments of the same type would compile but bind the wrong
   * views.
   */
  private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton sendCodeButton, @NonNull AppCompatButton submitButton,
      @NonNull AppCompatEditText newPhoneEdit, @NonNull AppCompatEditText verificationCodeEdit,
      @NonNull AppCompatTextView verificationCodeText,
      @NonNull AppCompatTextView voiceVerificationCodeText) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
    this.newPhoneEdit = newPhoneEdit;
    this.verificationCodeEdit = verificationCodeEdit;
    this.verificationCodeText = verificationCodeText;
    this.voiceVerificationCodeText = voiceVerificationCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so it can supply layout params, and the view is added
    // explicitly below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup stores its id first. For example, if btn_send_verification_code and btn_submit
    // are found but et_new_phone is not, id is R.id.et_new_phone when the block is left, and the
    // error names it.
    missingId: {
      id = R.id.btn_send_verification_code;
      AppCompatButton sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_new_phone;
      // Field names differ from the ids, as newPhoneEdit is looked up by et_new_phone; search by
      // id, not by field name, when changing the layout.
      AppCompatEditText newPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneEdit == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText verificationCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEdit == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      AppCompatTextView verificationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeText == null) {
        break missingId;
      }

      id = R.id.tv_voice_verification_code;
      AppCompatTextView voiceVerificationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (voiceVerificationCodeText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; because the buttons, edit
      // texts and text views each come in same-typed pairs, the compiler cannot catch a swap
      // within a pair.
      return new ActivityUpdatePhoneBinding((LinearLayout) rootView, sendCodeButton, submitButton,
          newPhoneEdit, verificationCodeEdit, verificationCodeText, voiceVerificationCodeText);
    }
    // Resolves the failing id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
