/*
 * Maps the followup_list_item_patient_voice layout to final typed fields: a LinearLayout root and
 * seven required descendants. inflate creates the tree and passes it to bind. bind must find every
 * one of those descendants, in the order they are declared, before the private constructor runs;
 * the first one not found aborts binding with an exception that names its id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class FollowupListItemPatientVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Held as a LinearLayout even though its name starts with tv; the view under tv_content must be
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout tvContent;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView viewStubMakePrescription;

  @NonNull
  public final TextView viewStubTime;

  /**
   * Typed as plain View, so any kind of view carrying the id view_voice satisfies the lookup.
   */
  @NonNull
  public final View viewVoice;

  private FollowupListItemPatientVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout tvContent, @NonNull TextView tvSeconds,
      @NonNull TextView viewStubMakePrescription, @NonNull TextView viewStubTime,
      @NonNull View viewVoice) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvSeconds = tvSeconds;
    this.viewStubMakePrescription = viewStubMakePrescription;
    this.viewStubTime = viewStubTime;
    this.viewVoice = viewVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowupListItemPatientVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowupListItemPatientVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root itself. When
    // attachToParent is true the root is added manually, and parent must not be null.
    View root = inflater.inflate(R.layout.followup_list_item_patient_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowupListItemPatientVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The id rootview belongs to a nested RelativeLayout; the outer LinearLayout is the rootView
      // parameter itself and is never looked up.
      id = R.id.rootview;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      LinearLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.view_stub_make_prescription;
      TextView viewStubMakePrescription = ViewBindings.findChildViewById(rootView, id);
      if (viewStubMakePrescription == null) {
        break missingId;
      }

      id = R.id.view_stub_time;
      TextView viewStubTime = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTime == null) {
        break missingId;
      }

      id = R.id.view_voice;
      View viewVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewVoice == null) {
        break missingId;
      }

      return new FollowupListItemPatientVoiceBinding((LinearLayout) rootView, ivHead, rootLayout,
          tvContent, tvSeconds, viewStubMakePrescription, viewStubTime, viewVoice);
    }
    // id still holds the id of the lookup that failed, which getResourceName expands to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
