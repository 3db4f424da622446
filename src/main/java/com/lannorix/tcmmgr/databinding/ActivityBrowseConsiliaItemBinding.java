/*
 * Gives typed, non-null access to the root and nineteen child views of the
 * activity_browse_consilia_item layout. The root is a LinearLayout holding text views, two
 * NoScrollGridViews, a ListViewForScrollView, an ImageView and four section containers. inflate
 * builds the view tree and passes its root to bind. bind finds each child by id and throws, naming
 * the first one absent; otherwise it hands them all to the private constructor. The finished
 * object only holds references, and getRoot returns the root for placing in a view hierarchy.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public final class ActivityBrowseConsiliaItemBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout. getRoot returns it so the
   * caller can put it into the view tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is written once by the constructor and is never null, because bind
   * refuses to build the object when any lookup comes back null.
   */
  @NonNull
  public final NoScrollGridView itemGvPrescribePhoto;

  @NonNull
  public final ImageView itemIvDiagnoseProcess;

  @NonNull
  public final ListViewForScrollView itemLvElectronPrescription;

  @NonNull
  public final AppCompatTextView itemTvDiagnose;

  @NonNull
  public final AppCompatTextView itemTvDiagnoseDesc;

  @NonNull
  public final AppCompatTextView itemTvDiagnoseProcess;

  @NonNull
  public final AppCompatTextView itemTvDiagnoseTime;

  @NonNull
  public final AppCompatTextView itemTvEdit;

  @NonNull
  public final AppCompatTextView itemTvIllness;

  @NonNull
  public final AppCompatTextView itemTvIllnessDesc;

  @NonNull
  public final AppCompatTextView itemTvNote;

  @NonNull
  public final AppCompatTextView itemTvNoteDesc;

  @NonNull
  public final AppCompatTextView itemTvPrescribe;

  @NonNull
  public final AppCompatTextView itemTvPrescribeRemark;

  @NonNull
  public final NoScrollGridView photoGridIllness;

  @NonNull
  public final LinearLayout vDiagnose;

  @NonNull
  public final RelativeLayout vIllness;

  @NonNull
  public final LinearLayout vNote;

  @NonNull
  public final LinearLayout vPrescribe;

  /**
   * Private, so bind is the only way to build one. It stores the twenty views without checks of
   * its own and relies on bind having already rejected nulls.
   */
  private ActivityBrowseConsiliaItemBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView itemGvPrescribePhoto, @NonNull ImageView itemIvDiagnoseProcess,
      @NonNull ListViewForScrollView itemLvElectronPrescription,
      @NonNull AppCompatTextView itemTvDiagnose, @NonNull AppCompatTextView itemTvDiagnoseDesc,
      @NonNull AppCompatTextView itemTvDiagnoseProcess,
      @NonNull AppCompatTextView itemTvDiagnoseTime, @NonNull AppCompatTextView itemTvEdit,
      @NonNull AppCompatTextView itemTvIllness, @NonNull AppCompatTextView itemTvIllnessDesc,
      @NonNull AppCompatTextView itemTvNote, @NonNull AppCompatTextView itemTvNoteDesc,
      @NonNull AppCompatTextView itemTvPrescribe,
      @NonNull AppCompatTextView itemTvPrescribeRemark,
      @NonNull NoScrollGridView photoGridIllness, @NonNull LinearLayout vDiagnose,
      @NonNull RelativeLayout vIllness, @NonNull LinearLayout vNote,
      @NonNull LinearLayout vPrescribe) {
    this.rootView = rootView;
    this.itemGvPrescribePhoto = itemGvPrescribePhoto;
    this.itemIvDiagnoseProcess = itemIvDiagnoseProcess;
    this.itemLvElectronPrescription = itemLvElectronPrescription;
    this.itemTvDiagnose = itemTvDiagnose;
    this.itemTvDiagnoseDesc = itemTvDiagnoseDesc;
    this.itemTvDiagnoseProcess = itemTvDiagnoseProcess;
    this.itemTvDiagnoseTime = itemTvDiagnoseTime;
    this.itemTvEdit = itemTvEdit;
    this.itemTvIllness = itemTvIllness;
    this.itemTvIllnessDesc = itemTvIllnessDesc;
    this.itemTvNote = itemTvNote;
    this.itemTvNoteDesc = itemTvNoteDesc;
    this.itemTvPrescribe = itemTvPrescribe;
    this.itemTvPrescribeRemark = itemTvPrescribeRemark;
    this.photoGridIllness = photoGridIllness;
    this.vDiagnose = vDiagnose;
    this.vIllness = vIllness;
    this.vNote = vNote;
    this.vPrescribe = vPrescribe;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout_ attributes are then not turned
   * into LayoutParams for any container, and the caller must add the root itself.
   */
  @NonNull
  public static ActivityBrowseConsiliaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lets the inflater build LayoutParams that fit that container. attachToRoot is
   * always false, so the inflated root, not parent, is what gets bound. Attaching happens
   * afterwards through addView, which is why a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityBrowseConsiliaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browse_consilia_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each id in a fixed order and stops at the first one that is absent. The labelled
   * block gives every failure one shared exit that reports the id. Each view is assigned to a
   * variable of the field's type, so a view of another class under a matching id fails with
   * ClassCastException rather than null.
   */
  @NonNull
  public static ActivityBrowseConsiliaItemBinding bind(@NonNull View rootView) {
    // After a break, this still holds exactly the id that came back null. Example: if
    // item_gv_prescribe_photo is found but item_iv_diagnose_process is not, id equals
    // R.id.item_iv_diagnose_process at the break, and the seventeen later ids are never searched.
    int id;
    missingId: {
      id = R.id.item_gv_prescribe_photo;
      // findChildViewById searches the root's children and their subtrees, so the root's own id
      // never matches. A root that is not a ViewGroup makes every lookup null.
      NoScrollGridView itemGvPrescribePhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemGvPrescribePhoto == null) {
        break missingId;
      }

      id = R.id.item_iv_diagnose_process;
      ImageView itemIvDiagnoseProcess = ViewBindings.findChildViewById(rootView, id);
      if (itemIvDiagnoseProcess == null) {
        break missingId;
      }

      id = R.id.item_lv_electron_prescription;
      ListViewForScrollView itemLvElectronPrescription = ViewBindings.findChildViewById(rootView, id);
      if (itemLvElectronPrescription == null) {
        break missingId;
      }

      id = R.id.item_tv_diagnose;
      AppCompatTextView itemTvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDiagnose == null) {
        break missingId;
      }

      id = R.id.item_tv_diagnose_desc;
      AppCompatTextView itemTvDiagnoseDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDiagnoseDesc == null) {
        break missingId;
      }

      id = R.id.item_tv_diagnose_process;
      AppCompatTextView itemTvDiagnoseProcess = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDiagnoseProcess == null) {
        break missingId;
      }

      id = R.id.item_tv_diagnose_time;
      AppCompatTextView itemTvDiagnoseTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDiagnoseTime == null) {
        break missingId;
      }

      id = R.id.item_tv_edit;
      AppCompatTextView itemTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemTvEdit == null) {
        break missingId;
      }

      id = R.id.item_tv_illness;
      AppCompatTextView itemTvIllness = ViewBindings.findChildViewById(rootView, id);
      if (itemTvIllness == null) {
        break missingId;
      }

      id = R.id.item_tv_illness_desc;
      AppCompatTextView itemTvIllnessDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemTvIllnessDesc == null) {
        break missingId;
      }

      id = R.id.item_tv_note;
      AppCompatTextView itemTvNote = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNote == null) {
        break missingId;
      }

      id = R.id.item_tv_note_desc;
      AppCompatTextView itemTvNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNoteDesc == null) {
        break missingId;
      }

      id = R.id.item_tv_prescribe;
      AppCompatTextView itemTvPrescribe = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPrescribe == null) {
        break missingId;
      }

      id = R.id.item_tv_prescribe_remark;
      AppCompatTextView itemTvPrescribeRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPrescribeRemark == null) {
        break missingId;
      }

      id = R.id.photo_grid_illness;
      NoScrollGridView photoGridIllness = ViewBindings.findChildViewById(rootView, id);
      if (photoGridIllness == null) {
        break missingId;
      }

      id = R.id.v_diagnose;
      LinearLayout vDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (vDiagnose == null) {
        break missingId;
      }

      id = R.id.v_illness;
      RelativeLayout vIllness = ViewBindings.findChildViewById(rootView, id);
      if (vIllness == null) {
        break missingId;
      }

      id = R.id.v_note;
      LinearLayout vNote = ViewBindings.findChildViewById(rootView, id);
      if (vNote == null) {
        break missingId;
      }

      id = R.id.v_prescribe;
      LinearLayout vPrescribe = ViewBindings.findChildViewById(rootView, id);
      if (vPrescribe == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast to LinearLayout comes last, so a
      // root of the wrong type is reported only after every child has been found.
      return new ActivityBrowseConsiliaItemBinding((LinearLayout) rootView, itemGvPrescribePhoto,
          itemIvDiagnoseProcess, itemLvElectronPrescription, itemTvDiagnose, itemTvDiagnoseDesc,
          itemTvDiagnoseProcess, itemTvDiagnoseTime, itemTvEdit, itemTvIllness, itemTvIllnessDesc,
          itemTvNote, itemTvNoteDesc, itemTvPrescribe, itemTvPrescribeRemark, photoGridIllness,
          vDiagnose, vIllness, vNote, vPrescribe);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form. For
    // example, a missing v_note yields "com.lannorix.tcmmgr:id/v_note" in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
