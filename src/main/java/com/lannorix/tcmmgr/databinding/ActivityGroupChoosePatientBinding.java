/*
 * Binds the activity_group_choose_patient layout: a LinearLayout root and ten required
 * descendants, including two list views, a sticky header row and a letter dialog text, are looked
 * up by ID and kept in final fields. Every creation path ends in bind. bind either returns a fully
 * populated instance or throws a NullPointerException naming the first ID that could not be found,
 * so a partly filled binding never exists. The inflate overloads differ only in whether a parent
 * supplies layout params and receives the view.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.patientmanager.TouchListView;

public final class ActivityGroupChoosePatientBinding implements ViewBinding {
  /**
   * Returned by getRoot; assigned from the cast in bind, so it is the same object that was passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout patientFrame;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView letterDialog;

  @NonNull
  public final LinearLayout allCheckLayout;

  @NonNull
  public final EmptyView emptyPatientHint;

  @NonNull
  public final LinearLayout stickyLayout;

  @NonNull
  public final TouchListView barListView;

  @NonNull
  public final ListView patientListView;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView stickyText;

  private ActivityGroupChoosePatientBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout patientFrame, @NonNull ImageView checkImage,
      @NonNull TextView letterDialog, @NonNull LinearLayout allCheckLayout,
      @NonNull EmptyView emptyPatientHint, @NonNull LinearLayout stickyLayout,
      @NonNull TouchListView barListView, @NonNull ListView patientListView,
      @NonNull TextView nextText, @NonNull TextView stickyText) {
    this.rootView = rootView;
    this.patientFrame = patientFrame;
    this.checkImage = checkImage;
    this.letterDialog = letterDialog;
    this.allCheckLayout = allCheckLayout;
    this.emptyPatientHint = emptyPatientHint;
    this.stickyLayout = stickyLayout;
    this.barListView = barListView;
    this.patientListView = patientListView;
    this.nextText = nextText;
    this.stickyText = stickyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChoosePatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params, and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChoosePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; parent only shapes layout params, and attachment
    // follows from the flag below.
    View root = inflater.inflate(R.layout.activity_group_choose_patient, parent, false);
    // attachToParent set to true with a null parent fails at addView before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any bind failure surfaces after the optional addView, leaving the new view in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChoosePatientBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The ten lookups run in alphabetical order of ID name, from fl_patient to tv_sticky. If
      // both fl_patient and tv_next are absent, the message names fl_patient.
      id = R.id.fl_patient;
      FrameLayout patientFrame = ViewBindings.findChildViewById(rootView, id);
      if (patientFrame == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.letter_dialog;
      TextView letterDialog = ViewBindings.findChildViewById(rootView, id);
      if (letterDialog == null) {
        break missingId;
      }

      id = R.id.ll_allcheck;
      LinearLayout allCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCheckLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty_patient_hint;
      // The view at ll_empty_patient_hint must be an EmptyView for the assignment to succeed; a
      // plain layout there would throw ClassCastException.
      EmptyView emptyPatientHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyPatientHint == null) {
        break missingId;
      }

      id = R.id.ll_sticky;
      LinearLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.lv_bar;
      // lv_bar is typed as the project's TouchListView, so a stock ListView at this ID would fail
      // the implicit cast, while lv_patient below accepts any ListView.
      TouchListView barListView = ViewBindings.findChildViewById(rootView, id);
      if (barListView == null) {
        break missingId;
      }

      id = R.id.lv_patient;
      ListView patientListView = ViewBindings.findChildViewById(rootView, id);
      if (patientListView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_sticky;
      TextView stickyText = ViewBindings.findChildViewById(rootView, id);
      if (stickyText == null) {
        break missingId;
      }

      // The root cast runs last, after every child is known to exist, so a root of the wrong class
      // throws ClassCastException rather than the missing-view NullPointerException.
      return new ActivityGroupChoosePatientBinding((LinearLayout) rootView, patientFrame,
          checkImage, letterDialog, allCheckLayout, emptyPatientHint, stickyLayout, barListView,
          patientListView, nextText, stickyText);
    }
    // For example, "com.lannorix.tcmmgr:id/fl_patient" if the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
