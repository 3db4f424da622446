/*
 * Binds the activity_edit_common_prescription layout, a RelativeLayout with prescription and drug
 * edit fields, effect and usage rows, a search result ListView, a RecyclerView and several labels.
 * inflate builds the tree and bind resolves sixteen children in a fixed order. The first lookup
 * that returns null ends bind with a NullPointerException naming that id. Each resolved view goes
 * into a final field through the private constructor.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityEditCommonPrescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from et_drug_name. The next four EditText fields come from et_drug_weight, et_effect,
   * et_prescription_name and et_usage.
   */
  @NonNull
  public final EditText drugNameEdit;

  @NonNull
  public final EditText drugWeightEdit;

  @NonNull
  public final EditText effectEdit;

  @NonNull
  public final EditText prescriptionNameEdit;

  @NonNull
  public final EditText usageEdit;

  /**
   * Filled from iv_add and typed as ImageView.
   */
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final LinearLayout effectLayout;

  @NonNull
  public final LinearLayout usageLayout;

  /**
   * Filled from lv_search_result.
   */
  @NonNull
  public final ListView searchResultList;

  /**
   * Filled from the view whose id is recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView deletePrescriptionText;

  @NonNull
  public final TextView drugUnitText;

  /**
   * Filled from tv_no_medicine.
   */
  @NonNull
  public final TextView noMedicineText;

  /**
   * Filled from tv_prescribe_name.
   */
  @NonNull
  public final AppCompatTextView prescribeNameText;

  /**
   * Typed as plain View, so whatever widget carries view_divider is accepted.
   */
  @NonNull
  public final View dividerView;

  /**
   * Filled from view_prescription_top, which the field type requires to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout prescriptionTopLayout;

  private ActivityEditCommonPrescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText drugNameEdit, @NonNull EditText drugWeightEdit, @NonNull EditText effectEdit,
      @NonNull EditText prescriptionNameEdit, @NonNull EditText usageEdit,
      @NonNull ImageView addButton, @NonNull LinearLayout effectLayout,
      @NonNull LinearLayout usageLayout, @NonNull ListView searchResultList,
      @NonNull RecyclerView recyclerView, @NonNull TextView deletePrescriptionText,
      @NonNull TextView drugUnitText, @NonNull TextView noMedicineText,
      @NonNull AppCompatTextView prescribeNameText, @NonNull View dividerView,
      @NonNull LinearLayout prescriptionTopLayout) {
    this.rootView = rootView;
    this.drugNameEdit = drugNameEdit;
    this.drugWeightEdit = drugWeightEdit;
    this.effectEdit = effectEdit;
    this.prescriptionNameEdit = prescriptionNameEdit;
    this.usageEdit = usageEdit;
    this.addButton = addButton;
    this.effectLayout = effectLayout;
    this.usageLayout = usageLayout;
    this.searchResultList = searchResultList;
    this.recyclerView = recyclerView;
    this.deletePrescriptionText = deletePrescriptionText;
    this.drugUnitText = drugUnitText;
    this.noMedicineText = noMedicineText;
    this.prescribeNameText = prescribeNameText;
    this.dividerView = dividerView;
    this.prescriptionTopLayout = prescriptionTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCommonPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommonPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent gives layout params only. attaching is a separate
    // addView that runs when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_common_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommonPrescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // id always names the view most recently looked up. If et_drug_name and et_usage are both
    // absent, the break happens at et_drug_name and et_usage is never checked.
    missingId: {
      id = R.id.et_drug_name;
      EditText drugNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (drugNameEdit == null) {
        break missingId;
      }

      id = R.id.et_drug_weight;
      EditText drugWeightEdit = ViewBindings.findChildViewById(rootView, id);
      if (drugWeightEdit == null) {
        break missingId;
      }

      id = R.id.et_effect;
      EditText effectEdit = ViewBindings.findChildViewById(rootView, id);
      if (effectEdit == null) {
        break missingId;
      }

      id = R.id.et_prescription_name;
      EditText prescriptionNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionNameEdit == null) {
        break missingId;
      }

      id = R.id.et_usage;
      EditText usageEdit = ViewBindings.findChildViewById(rootView, id);
      if (usageEdit == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ll_effect;
      LinearLayout effectLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectLayout == null) {
        break missingId;
      }

      id = R.id.ll_usage;
      LinearLayout usageLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageLayout == null) {
        break missingId;
      }

      id = R.id.lv_search_result;
      ListView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // The lookup uses the id recyclerView, which matches the field name in this layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_delete_prescription;
      TextView deletePrescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (deletePrescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_drug_unit;
      TextView drugUnitText = ViewBindings.findChildViewById(rootView, id);
      if (drugUnitText == null) {
        break missingId;
      }

      id = R.id.tv_no_medicine;
      TextView noMedicineText = ViewBindings.findChildViewById(rootView, id);
      if (noMedicineText == null) {
        break missingId;
      }

      id = R.id.tv_prescribe_name;
      AppCompatTextView prescribeNameText = ViewBindings.findChildViewById(rootView, id);
      if (prescribeNameText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Assigning to a View needs no narrowing, so this lookup fails only when no view with this
      // id exists.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_prescription_top;
      LinearLayout prescriptionTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionTopLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The seventeen arguments follow the constructor order,
      // where EditText and TextView parameters of the same type sit side by side.
      return new ActivityEditCommonPrescriptionBinding((RelativeLayout) rootView, drugNameEdit,
          drugWeightEdit, effectEdit, prescriptionNameEdit, usageEdit, addButton, effectLayout,
          usageLayout, searchResultList, recyclerView, deletePrescriptionText, drugUnitText,
          noMedicineText, prescribeNameText, dividerView, prescriptionTopLayout);
    }
    // Only reached through a break, so id is the single missing view found first, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
