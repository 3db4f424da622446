/*
 * Binds the inquiry_detail_head layout: a LinearLayout root holding a NoScrollGridView for photos,
 * six AppCompatTextViews and an included section under the icd_line id. inflate creates the tree
 * and passes it to bind. bind checks each id in order and throws at the first one that is missing.
 * The included section is wrapped in its own ItemViewVerD7Binding, so callers reach its views
 * through icdLine and not as direct fields.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public final class InquiryDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding, not a view. It wraps the view found under icd_line.
   */
  @NonNull
  public final ItemViewVerD7Binding icdLine;

  @NonNull
  public final NoScrollGridView photoGrid;

  @NonNull
  public final AppCompatTextView tvEmptyPhoto;

  @NonNull
  public final AppCompatTextView tvHabits;

  @NonNull
  public final AppCompatTextView tvIllnessDesc;

  @NonNull
  public final AppCompatTextView tvPatientInfo;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvTemplateTitle;

  private InquiryDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ItemViewVerD7Binding icdLine, @NonNull NoScrollGridView photoGrid,
      @NonNull AppCompatTextView tvEmptyPhoto, @NonNull AppCompatTextView tvHabits,
      @NonNull AppCompatTextView tvIllnessDesc, @NonNull AppCompatTextView tvPatientInfo,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvTemplateTitle) {
    this.rootView = rootView;
    this.icdLine = icdLine;
    this.photoGrid = photoGrid;
    this.tvEmptyPhoto = tvEmptyPhoto;
    this.tvHabits = tvHabits;
    this.tvIllnessDesc = tvIllnessDesc;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPhone = tvPhone;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and uses the parent only for layout params. A true
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.inquiry_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryDetailHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The ids are checked in a fixed order: icd_line, photo_grid, tv_empty_photo, tv_habits,
    // tv_illness_desc, tv_patient_info, tv_phone, tv_template_title. If several are missing, the
    // message names the earliest one in this list.
    missingId: {
      id = R.id.icd_line;
      // The included section is fetched as a plain View because its type does not matter here; it
      // is only handed to the nested bind.
      View icdLine = ViewBindings.findChildViewById(rootView, id);
      if (icdLine == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, and bind does not catch
      // anything it throws, so any exception reaches the caller directly.
      ItemViewVerD7Binding binding_icdLine = ItemViewVerD7Binding.bind(icdLine);

      id = R.id.photo_grid;
      // The generic lookup casts to NoScrollGridView when the value is assigned. A different view
      // type under photo_grid would throw ClassCastException.
      NoScrollGridView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.tv_empty_photo;
      AppCompatTextView tvEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPhoto == null) {
        break missingId;
      }

      id = R.id.tv_habits;
      AppCompatTextView tvHabits = ViewBindings.findChildViewById(rootView, id);
      if (tvHabits == null) {
        break missingId;
      }

      id = R.id.tv_illness_desc;
      AppCompatTextView tvIllnessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIllnessDesc == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      AppCompatTextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      AppCompatTextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, when the holder is built, so a root of another
      // type fails only after every id lookup has succeeded.
      return new InquiryDetailHeadBinding((LinearLayout) rootView, binding_icdLine, photoGrid,
          tvEmptyPhoto, tvHabits, tvIllnessDesc, tvPatientInfo, tvPhone, tvTemplateTitle);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
