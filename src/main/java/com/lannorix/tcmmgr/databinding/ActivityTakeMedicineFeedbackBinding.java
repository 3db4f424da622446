/*
 * Binds eleven required views of the activity_take_medicine_feedback layout, rooted in a
 * LinearLayout, to typed public fields: a GridViewForScrollView, an image, a scroll view and eight
 * text views. Every instance comes from bind, which both inflate overloads call after building the
 * tree. bind resolves the ids in a fixed order and throws for the first missing one. The fields
 * are final and set once in the private constructor, so a binding always refers to the tree it was
 * built from.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.GridViewForScrollView;

public final class ActivityTakeMedicineFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type comes from the app's widget package; the lookup below requires the view at gv_view to
   * be that class or a subclass.
   */
  @NonNull
  public final GridViewForScrollView gridView;

  @NonNull
  public final ImageView prescriptionImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView improveText;

  @NonNull
  public final TextView improveAddText;

  @NonNull
  public final TextView improveNotText;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView noPhotoText;

  @NonNull
  public final TextView patientInfoText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Argument order must match the call in bind. Eight consecutive TextView parameters mean a
   * swapped pair would compile but bind the wrong text view.
   */
  private ActivityTakeMedicineFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewForScrollView gridView, @NonNull ImageView prescriptionImage,
      @NonNull ScrollView scrollView, @NonNull TextView improveText,
      @NonNull TextView improveAddText, @NonNull TextView improveNotText, @NonNull TextView noText,
      @NonNull TextView noPhotoText, @NonNull TextView patientInfoText, @NonNull TextView statusText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.prescriptionImage = prescriptionImage;
    this.scrollView = scrollView;
    this.improveText = improveText;
    this.improveAddText = improveAddText;
    this.improveNotText = improveNotText;
    this.noText = noText;
    this.noPhotoText = noPhotoText;
    this.patientInfoText = patientInfoText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeMedicineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeMedicineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; addView below does that when asked.
    View root = inflater.inflate(R.layout.activity_take_medicine_feedback, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeMedicineFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // A break leaves the id of the view that was not found in id for the error below.
    missingId: {
      id = R.id.gv_view;
      GridViewForScrollView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_prescription_pic;
      ImageView prescriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionImage == null) {
        break missingId;
      }

      // The scroll view is found by id like any other child, and views nested inside it are still
      // reached by the lookups that follow.
      id = R.id.slv_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_improve;
      TextView improveText = ViewBindings.findChildViewById(rootView, id);
      if (improveText == null) {
        break missingId;
      }

      id = R.id.tv_improve_add;
      TextView improveAddText = ViewBindings.findChildViewById(rootView, id);
      if (improveAddText == null) {
        break missingId;
      }

      id = R.id.tv_improve_not;
      TextView improveNotText = ViewBindings.findChildViewById(rootView, id);
      if (improveNotText == null) {
        break missingId;
      }

      // Lookup order is fixed: with both tv_no and tv_time missing, the message names tv_no.
      id = R.id.tv_no;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.tv_no_photo;
      TextView noPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (noPhotoText == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView patientInfoText = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown
      // after all lookups have passed.
      return new ActivityTakeMedicineFeedbackBinding((LinearLayout) rootView, gridView,
          prescriptionImage, scrollView, improveText, improveAddText, improveNotText, noText,
          noPhotoText, patientInfoText, statusText, timeText);
    }
    // getResourceName can throw Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so callers handling a layout mismatch must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
