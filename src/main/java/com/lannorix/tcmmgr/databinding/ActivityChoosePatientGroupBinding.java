/*
 * Binds the choose-patient-group screen layout to typed fields. The `inflate` methods build the
 * view tree from `R.layout.activity_choose_patient_group` and hand its root to `bind`. `bind`
 * looks up seven required child views by id and stops with an exception at the first one it cannot
 * find. The result keeps the root and those views in final fields, set once by the private
 * constructor, so callers read the views directly instead of searching by id again.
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

public final class ActivityChoosePatientGroupBinding implements ViewBinding {
  /**
   * The root is the `LinearLayout` the layout inflates to, and `bind` casts the passed view to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPatient;

  @NonNull
  public final TextView letterDialog;

  @NonNull
  public final EmptyView llEmptyPatientHint;

  @NonNull
  public final LinearLayout llSticky;

  @NonNull
  public final TouchListView lvBar;

  @NonNull
  public final ListView lvPatient;

  @NonNull
  public final TextView tvSticky;

  private ActivityChoosePatientGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPatient, @NonNull TextView letterDialog,
      @NonNull EmptyView llEmptyPatientHint, @NonNull LinearLayout llSticky,
      @NonNull TouchListView lvBar, @NonNull ListView lvPatient, @NonNull TextView tvSticky) {
    this.rootView = rootView;
    this.flPatient = flPatient;
    this.letterDialog = letterDialog;
    this.llEmptyPatientHint = llEmptyPatientHint;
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
  public static ActivityChoosePatientGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePatientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so the inflater's own attach flag stays false.
    View root = inflater.inflate(R.layout.activity_choose_patient_group, parent, false);
    // When `attachToParent` is true, `parent` must be non-null or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePatientGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup. When a lookup returns null and breaks out of this
    // labeled block, `id` still names that view, and if several views are missing the first in
    // this order is the one reported.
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

      id = R.id.ll_empty_patient_hint;
      EmptyView llEmptyPatientHint = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPatientHint == null) {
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

      // Reaching here means all seven views were found; the cast throws `ClassCastException` if
      // `rootView` is not a `LinearLayout`.
      return new ActivityChoosePatientGroupBinding((LinearLayout) rootView, flPatient, letterDialog,
          llEmptyPatientHint, llSticky, lvBar, lvPatient, tvSticky);
    }
    // getResourceName gives the full name, e.g. "com.lannorix.tcmmgr:id/lv_bar", so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
