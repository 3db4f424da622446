/*
 * Holds typed references to the views of the consilia edit layout, so callers reach them without
 * repeated id lookups. Callers get an instance from inflate, which builds
 * R.layout.activity_consilia_edit and hands the new root to bind, or by calling bind on a root
 * they already have. bind looks up every required child id in a fixed order and calls the
 * constructor only after each lookup has returned a view. The first failed lookup ends the search
 * with a NullPointerException naming that id. The fields are final, so a binding keeps pointing at
 * the same views for its whole life.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

public final class ActivityConsiliaEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is handed out through getRoot with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child found under the matching id in bind, for example
   * etComment from R.id.et_comment. The lookup result is cast to the field's type on assignment,
   * so a view of another class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etDiagnose;

  @NonNull
  public final EditText etDisease;

  @NonNull
  public final EditText etPrescription;

  @NonNull
  public final LinearLayout llCreateDate;

  @NonNull
  public final LinearLayout llDiseasePic;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final LinearLayout llPicPrescription;

  /**
   * The view under R.id.lv_electron_prescription must be a ListViewForScrollView or a subclass of
   * it, not a plain ListView, or the assignment in bind fails.
   */
  @NonNull
  public final ListViewForScrollView lvElectronPrescription;

  @NonNull
  public final RelativeLayout rlDeleteConsilia;

  @NonNull
  public final RecyclerView rvDiseasePic;

  @NonNull
  public final RecyclerView rvPicPrescription;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDeleteConsilia;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final TextView tvDiseasePic;

  @NonNull
  public final TextView tvElectronPrescription;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPicPrescription;

  /**
   * Private, so instances come from bind. It stores the arguments as given and checks nothing
   * itself, relying on bind to have null-checked each view first.
   */
  private ActivityConsiliaEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText etComment,
      @NonNull EditText etDiagnose, @NonNull EditText etDisease, @NonNull EditText etPrescription,
      @NonNull LinearLayout llCreateDate, @NonNull LinearLayout llDiseasePic,
      @NonNull LinearLayout llPatientInfo, @NonNull LinearLayout llPicPrescription,
      @NonNull ListViewForScrollView lvElectronPrescription,
      @NonNull RelativeLayout rlDeleteConsilia, @NonNull RecyclerView rvDiseasePic,
      @NonNull RecyclerView rvPicPrescription, @NonNull TextView tvComment,
      @NonNull TextView tvCreateDate, @NonNull TextView tvDeleteConsilia,
      @NonNull TextView tvDiagnose, @NonNull TextView tvDiseasePic,
      @NonNull TextView tvElectronPrescription, @NonNull TextView tvPatientInfo,
      @NonNull TextView tvPicPrescription) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.etDiagnose = etDiagnose;
    this.etDisease = etDisease;
    this.etPrescription = etPrescription;
    this.llCreateDate = llCreateDate;
    this.llDiseasePic = llDiseasePic;
    this.llPatientInfo = llPatientInfo;
    this.llPicPrescription = llPicPrescription;
    this.lvElectronPrescription = lvElectronPrescription;
    this.rlDeleteConsilia = rlDeleteConsilia;
    this.rvDiseasePic = rvDiseasePic;
    this.rvPicPrescription = rvPicPrescription;
    this.tvComment = tvComment;
    this.tvCreateDate = tvCreateDate;
    this.tvDeleteConsilia = tvDeleteConsilia;
    this.tvDiagnose = tvDiagnose;
    this.tvDiseasePic = tvDiseasePic;
    this.tvElectronPrescription = tvElectronPrescription;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPicPrescription = tvPicPrescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, typed as RelativeLayout to match the cast made there.
    return rootView;
  }

  @NonNull
  public static ActivityConsiliaEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsiliaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is this layout's own root. With true, inflate
    // would return parent instead, and bind would search the wrong view. When a parent is given,
    // it only supplies layout params.
    View root = inflater.inflate(R.layout.activity_consilia_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view fails only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConsiliaEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores the id in id before looking it up, so after a break id still holds the id
    // that failed. Swapping those two lines would report the wrong name.
    missingId: {
      id = R.id.et_comment;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_diagnose;
      // Example: if et_comment is found but et_diagnose is not, id is R.id.et_diagnose when the
      // break fires and the remaining lookups are skipped. Lookups run in alphabetical order of id
      // name, so the reported view is the first missing one in that order, not in layout order.
      EditText etDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (etDiagnose == null) {
        break missingId;
      }

      id = R.id.et_disease;
      EditText etDisease = ViewBindings.findChildViewById(rootView, id);
      if (etDisease == null) {
        break missingId;
      }

      id = R.id.et_prescription;
      EditText etPrescription = ViewBindings.findChildViewById(rootView, id);
      if (etPrescription == null) {
        break missingId;
      }

      id = R.id.ll_create_date;
      LinearLayout llCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (llCreateDate == null) {
        break missingId;
      }

      id = R.id.ll_disease_pic;
      LinearLayout llDiseasePic = ViewBindings.findChildViewById(rootView, id);
      if (llDiseasePic == null) {
        break missingId;
      }

      id = R.id.ll_patient_info;
      LinearLayout llPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPatientInfo == null) {
        break missingId;
      }

      id = R.id.ll_pic_prescription;
      LinearLayout llPicPrescription = ViewBindings.findChildViewById(rootView, id);
      if (llPicPrescription == null) {
        break missingId;
      }

      id = R.id.lv_electron_prescription;
      ListViewForScrollView lvElectronPrescription = ViewBindings.findChildViewById(rootView, id);
      if (lvElectronPrescription == null) {
        break missingId;
      }

      id = R.id.rl_delete_consilia;
      RelativeLayout rlDeleteConsilia = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteConsilia == null) {
        break missingId;
      }

      id = R.id.rv_disease_pic;
      RecyclerView rvDiseasePic = ViewBindings.findChildViewById(rootView, id);
      if (rvDiseasePic == null) {
        break missingId;
      }

      id = R.id.rv_pic_prescription;
      RecyclerView rvPicPrescription = ViewBindings.findChildViewById(rootView, id);
      if (rvPicPrescription == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_delete_consilia;
      TextView tvDeleteConsilia = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteConsilia == null) {
        break missingId;
      }

      id = R.id.tv_diagnose;
      TextView tvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_disease_pic;
      TextView tvDiseasePic = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseasePic == null) {
        break missingId;
      }

      id = R.id.tv_electron_prescription;
      TextView tvElectronPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronPrescription == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_pic_prescription;
      TextView tvPicPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPicPrescription == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root must itself be a RelativeLayout,
      // or this cast throws ClassCastException even though every child was found.
      return new ActivityConsiliaEditBinding((RelativeLayout) rootView, etComment, etDiagnose,
          etDisease, etPrescription, llCreateDate, llDiseasePic, llPatientInfo, llPicPrescription,
          lvElectronPrescription, rlDeleteConsilia, rvDiseasePic, rvPicPrescription, tvComment,
          tvCreateDate, tvDeleteConsilia, tvDiagnose, tvDiseasePic, tvElectronPrescription,
          tvPatientInfo, tvPicPrescription);
    }
    // getResourceName turns the int id into its package:type/entry form, for example a name ending
    // in id/et_diagnose, which keeps the crash message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
