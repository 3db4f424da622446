/*
 * Binds the seven required views of the activity_patient_all layout, whose root is a LinearLayout.
 * The views are a FrameLayout, two TextViews, an EmptyView, a nested LinearLayout, a TouchListView
 * and a ListView. inflate produces the tree and passes the root to bind. bind searches the root's
 * descendants for each id in field order, returning a complete binding or throwing for the first
 * absent id. Callers then read the public fields and use getRoot to attach the whole layout.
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
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.patientmanager.TouchListView;

public final class ActivityPatientAllBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout folderLayout;

  @NonNull
  public final TextView letterDialog;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout stickyLayout;

  /**
   * Filled from id lv_bar in bind.
   */
  @NonNull
  public final TouchListView touchBar;

  /**
   * Filled from id lv_patient in bind.
   */
  @NonNull
  public final ListView patientList;

  @NonNull
  public final TextView stickyText;

  /**
   * Private, so every instance comes from bind with all seven views non-null.
   */
  private ActivityPatientAllBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout folderLayout, @NonNull TextView letterDialog,
      @NonNull EmptyView emptyView, @NonNull LinearLayout stickyLayout,
      @NonNull TouchListView touchBar, @NonNull ListView patientList,
      @NonNull TextView stickyText) {
    this.rootView = rootView;
    this.folderLayout = folderLayout;
    this.letterDialog = letterDialog;
    this.emptyView = emptyView;
    this.stickyLayout = stickyLayout;
    this.touchBar = touchBar;
    this.patientList = patientList;
    this.stickyText = stickyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_patient_all, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    // Lookups run in the same order as the fields, and id is reassigned before each one. A break
    // therefore leaves id naming the first missing view. For example, if letter_dialog and
    // tv_sticky are both absent, the break comes at the second check, letter_dialog is reported,
    // and the remaining five are not searched.
    missingId: {
      id = R.id.fl_patient;
      FrameLayout folderLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderLayout == null) {
        break missingId;
      }

      id = R.id.letter_dialog;
      TextView letterDialog = ViewBindings.findChildViewById(rootView, id);
      if (letterDialog == null) {
        break missingId;
      }

      id = R.id.ll_empty_patient_hint;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_sticky;
      LinearLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.lv_bar;
      // The variable's type decides the cast. A view with id lv_bar that is not a TouchListView
      // throws ClassCastException rather than reaching the missing-id path.
      TouchListView touchBar = ViewBindings.findChildViewById(rootView, id);
      if (touchBar == null) {
        break missingId;
      }

      id = R.id.lv_patient;
      ListView patientList = ViewBindings.findChildViewById(rootView, id);
      if (patientList == null) {
        break missingId;
      }

      id = R.id.tv_sticky;
      TextView stickyText = ViewBindings.findChildViewById(rootView, id);
      if (stickyText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPatientAllBinding((LinearLayout) rootView, folderLayout, letterDialog,
          emptyView, stickyLayout, touchBar, patientList, stickyText);
    }
    // Only the break path gets here, so id is always the failing one, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
