/*
 * Gives typed access to the twelve named children of the view_followup_group_input layout and its
 * root LinearLayout, among them an AudioRecordButton and the edit_content EditText. The inflate
 * overloads inflate the layout, optionally attach it and hand the root to bind, which is the only
 * creator because the constructor is private. Children are looked up one at a time in a fixed
 * order, and the first absent id aborts the bind with a NullPointerException that names it, so
 * every field of a returned binding is non-null.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.followup.audio.AudioRecordButton;

public final class ViewFollowupGroupInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView ivShowDialog;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final ImageView llCamera;

  /**
   * Declared AppCompatTextView while llCamera, llPhoto and llShotcut are ImageView; the layout's
   * view class for each id must match its declared type.
   */
  @NonNull
  public final AppCompatTextView llDiagnoseAddress;

  /**
   * ViewFollowupInputBinding binds the same ll_inquiry id as an ImageView, so each layout keeps
   * its own view class for that id.
   */
  @NonNull
  public final AppCompatTextView llInquiry;

  @NonNull
  public final ImageView llPhoto;

  @NonNull
  public final ImageView llShotcut;

  @NonNull
  public final AudioRecordButton recordButton;

  @NonNull
  public final TextView tvMessageNewHint;

  @NonNull
  public final TextView tvSend;

  private ViewFollowupGroupInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContent, @NonNull ImageView ivShowDialog, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout layoutImage, @NonNull ImageView llCamera,
      @NonNull AppCompatTextView llDiagnoseAddress, @NonNull AppCompatTextView llInquiry,
      @NonNull ImageView llPhoto, @NonNull ImageView llShotcut,
      @NonNull AudioRecordButton recordButton, @NonNull TextView tvMessageNewHint,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.ivShowDialog = ivShowDialog;
    this.ivSwitch = ivSwitch;
    this.layoutImage = layoutImage;
    this.llCamera = llCamera;
    this.llDiagnoseAddress = llDiagnoseAddress;
    this.llInquiry = llInquiry;
    this.llPhoto = llPhoto;
    this.llShotcut = llShotcut;
    this.recordButton = recordButton;
    this.tvMessageNewHint = tvMessageNewHint;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowupGroupInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowupGroupInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, if given, only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_followup_group_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowupGroupInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the last id tried, so a break reports exactly the lookup that failed, and ids later
    // in the order are not checked at all.
    missingId: {
      id = R.id.edit_content;
      // Each typed lookup casts on assignment, so a found view of the wrong class throws
      // ClassCastException instead of reaching the missing-view message.
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.iv_show_dialog;
      ImageView ivShowDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDialog == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      ImageView llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_diagnose_address;
      AppCompatTextView llDiagnoseAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDiagnoseAddress == null) {
        break missingId;
      }

      id = R.id.ll_inquiry;
      AppCompatTextView llInquiry = ViewBindings.findChildViewById(rootView, id);
      if (llInquiry == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      ImageView llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_shotcut;
      ImageView llShotcut = ViewBindings.findChildViewById(rootView, id);
      if (llShotcut == null) {
        break missingId;
      }

      id = R.id.recordButton;
      // The layout must declare this id with AudioRecordButton or a subclass, or the assignment
      // throws ClassCastException.
      AudioRecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.tv_message_new_hint;
      TextView tvMessageNewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNewHint == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast here throws ClassCastException
      // if the root is not a LinearLayout.
      return new ViewFollowupGroupInputBinding((LinearLayout) rootView, editContent, ivShowDialog,
          ivSwitch, layoutImage, llCamera, llDiagnoseAddress, llInquiry, llPhoto, llShotcut,
          recordButton, tvMessageNewHint, tvSend);
    }
    // Only breaks reach this; getResourceName turns the held id into package:type/entry form, for
    // example ending in id/tv_send when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
