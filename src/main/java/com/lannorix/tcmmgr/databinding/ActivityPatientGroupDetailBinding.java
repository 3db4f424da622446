/*
 * Binds R.layout.activity_patient_group_detail, whose LinearLayout root holds six required child
 * views with their own ids. Among them are a FrameLayout, a plain ListView and the app's
 * TouchListView. inflate passes the new root to bind. bind resolves the six ids in order and
 * returns a fully set binding, or throws NullPointerException naming the first id not found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.patientmanager.TouchListView;

public final class ActivityPatientGroupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPatient;

  @NonNull
  public final TextView letterDialog;

  @NonNull
  public final LinearLayout llSticky;

  /**
   * Typed as the app's TouchListView, while lvPatient is a plain ListView; the view with id lv_bar
   * must be a TouchListView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TouchListView lvBar;

  @NonNull
  public final ListView lvPatient;

  @NonNull
  public final TextView tvSticky;

  private ActivityPatientGroupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPatient, @NonNull TextView letterDialog,
      @NonNull LinearLayout llSticky, @NonNull TouchListView lvBar, @NonNull ListView lvPatient,
      @NonNull TextView tvSticky) {
    this.rootView = rootView;
    this.flPatient = flPatient;
    this.letterDialog = letterDialog;
    this.llSticky = llSticky;
    this.lvBar = lvBar;
    this.lvPatient = lvPatient;
    this.tvSticky = tvSticky;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the explicit addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_patient_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientGroupDetailBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // With ll_sticky and tv_sticky both absent, the message names ll_sticky, the earlier of the
    // two in this order.
    missingId: {
      id = R.id.fl_patient;
      FrameLayout flPatient = ViewBindings.findChildViewById(rootView, id);
      if (flPatient == null) {
        break missingId;
      }

      id = R.id.letter_dialog;
      TextView letterDialog = ViewBindings.findChildViewById(rootView, id);
      if (letterDialog == null) {
        break missingId;
      }

      id = R.id.ll_sticky;
      LinearLayout llSticky = ViewBindings.findChildViewById(rootView, id);
      if (llSticky == null) {
        break missingId;
      }

      id = R.id.lv_bar;
      TouchListView lvBar = ViewBindings.findChildViewById(rootView, id);
      if (lvBar == null) {
        break missingId;
      }

      id = R.id.lv_patient;
      ListView lvPatient = ViewBindings.findChildViewById(rootView, id);
      if (lvPatient == null) {
        break missingId;
      }

      id = R.id.tv_sticky;
      TextView tvSticky = ViewBindings.findChildViewById(rootView, id);
      if (tvSticky == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after the six lookups; a root of another type
      // throws ClassCastException.
      return new ActivityPatientGroupDetailBinding((LinearLayout) rootView, flPatient, letterDialog,
          llSticky, lvBar, lvPatient, tvSticky);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
