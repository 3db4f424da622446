/*
 * Binds R.layout.activity_patient_detail, whose ConstraintLayout root holds a Barrier, a
 * RecyclerView and twelve TextViews. The TextViews come in six pairs, each a value view and a
 * matching ...Title view. bind resolves all fourteen ids in a fixed order and builds the instance
 * through the private constructor. If any id is absent, it throws NullPointerException naming the
 * first one. Both inflate overloads end in bind, so every final field is non-null once a binding
 * exists.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityPatientDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views instead of drawing content;
   * it is still a View subclass, so findChildViewById can return it and bind requires it like any
   * other id.
   */
  @NonNull
  public final Barrier barrierWidth;

  @NonNull
  public final RecyclerView rvPatientDPre;

  /**
   * Each value field has a ...Title field with the same prefix; bind treats titles as required
   * too, so dropping a title from the layout breaks binding just as dropping a value does.
   */
  @NonNull
  public final TextView tvPatientDComplaint;

  @NonNull
  public final TextView tvPatientDComplaintTitle;

  @NonNull
  public final TextView tvPatientDDiagnosis;

  @NonNull
  public final TextView tvPatientDDiagnosisTitle;

  @NonNull
  public final TextView tvPatientDPast;

  @NonNull
  public final TextView tvPatientDPastTitle;

  @NonNull
  public final TextView tvPatientDPhysical;

  @NonNull
  public final TextView tvPatientDPhysicalTitle;

  @NonNull
  public final TextView tvPatientDPresent;

  @NonNull
  public final TextView tvPatientDPresentTitle;

  @NonNull
  public final TextView tvPatientDStore;

  @NonNull
  public final TextView tvPatientDStoreTitle;

  /**
   * Private; called only from bind, with views that have all passed the null checks.
   */
  private ActivityPatientDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierWidth, @NonNull RecyclerView rvPatientDPre,
      @NonNull TextView tvPatientDComplaint, @NonNull TextView tvPatientDComplaintTitle,
      @NonNull TextView tvPatientDDiagnosis, @NonNull TextView tvPatientDDiagnosisTitle,
      @NonNull TextView tvPatientDPast, @NonNull TextView tvPatientDPastTitle,
      @NonNull TextView tvPatientDPhysical, @NonNull TextView tvPatientDPhysicalTitle,
      @NonNull TextView tvPatientDPresent, @NonNull TextView tvPatientDPresentTitle,
      @NonNull TextView tvPatientDStore, @NonNull TextView tvPatientDStoreTitle) {
    this.rootView = rootView;
    this.barrierWidth = barrierWidth;
    this.rvPatientDPre = rvPatientDPre;
    this.tvPatientDComplaint = tvPatientDComplaint;
    this.tvPatientDComplaintTitle = tvPatientDComplaintTitle;
    this.tvPatientDDiagnosis = tvPatientDDiagnosis;
    this.tvPatientDDiagnosisTitle = tvPatientDDiagnosisTitle;
    this.tvPatientDPast = tvPatientDPast;
    this.tvPatientDPastTitle = tvPatientDPastTitle;
    this.tvPatientDPhysical = tvPatientDPhysical;
    this.tvPatientDPhysicalTitle = tvPatientDPhysicalTitle;
    this.tvPatientDPresent = tvPatientDPresent;
    this.tvPatientDPresentTitle = tvPatientDPresentTitle;
    this.tvPatientDStore = tvPatientDStore;
    this.tvPatientDStoreTitle = tvPatientDStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the inflater builds no LayoutParams for the root.
   */
  @NonNull
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, if given, only supplies LayoutParams, and
    // attaching happens below so that the returned root is the inflated view rather than parent.
    View root = inflater.inflate(R.layout.activity_patient_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientDetailBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // Each title is checked right after its value, so if the whole complaint pair is absent the
    // message names tv_patient_d_complaint, not its title.
    missingId: {
      id = R.id.barrier_width;
      Barrier barrierWidth = ViewBindings.findChildViewById(rootView, id);
      if (barrierWidth == null) {
        break missingId;
      }

      // rv_patient_d_pre is checked second, so if it and any text view are absent the message
      // names it, wherever it sits in the layout.
      id = R.id.rv_patient_d_pre;
      RecyclerView rvPatientDPre = ViewBindings.findChildViewById(rootView, id);
      if (rvPatientDPre == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_complaint;
      TextView tvPatientDComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDComplaint == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_complaint_title;
      TextView tvPatientDComplaintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDComplaintTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_diagnosis;
      TextView tvPatientDDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_diagnosis_title;
      TextView tvPatientDDiagnosisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDDiagnosisTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_past;
      TextView tvPatientDPast = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDPast == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_past_title;
      TextView tvPatientDPastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDPastTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_physical;
      TextView tvPatientDPhysical = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDPhysical == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_physical_title;
      TextView tvPatientDPhysicalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDPhysicalTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_present;
      TextView tvPatientDPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDPresent == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_present_title;
      TextView tvPatientDPresentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDPresentTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_store;
      TextView tvPatientDStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDStore == null) {
        break missingId;
      }

      id = R.id.tv_patient_d_store_title;
      TextView tvPatientDStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDStoreTitle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all fourteen lookups pass; a root of another type
      // throws ClassCastException here.
      return new ActivityPatientDetailBinding((ConstraintLayout) rootView, barrierWidth,
          rvPatientDPre, tvPatientDComplaint, tvPatientDComplaintTitle, tvPatientDDiagnosis,
          tvPatientDDiagnosisTitle, tvPatientDPast, tvPatientDPastTitle, tvPatientDPhysical,
          tvPatientDPhysicalTitle, tvPatientDPresent, tvPatientDPresentTitle, tvPatientDStore,
          tvPatientDStoreTitle);
    }
    // id now holds the first lookup that returned null; getResourceName turns it into the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
