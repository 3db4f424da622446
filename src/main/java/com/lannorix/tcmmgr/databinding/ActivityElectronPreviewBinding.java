/*
 * Binds the activity_electron_preview layout to typed view fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by ID in a fixed
 * order and stops at the first one it cannot find, throwing with that ID's resource name. If every
 * lookup succeeds, bind passes the found views and the root, cast to RelativeLayout, to the
 * private constructor. Callers reach the root through getRoot and each child through a public
 * final field that never changes for the life of the binding. bind can also be called directly on
 * a view tree that is already inflated.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;
import com.lannorix.tcmmgr.widget.common.PrescriptionBottomButton;

/**
 * Holds one reference per bound view. Every field is final and is set once in the constructor, so
 * a binding always points at the tree it was built from; binding a new tree means calling inflate
 * or bind again.
 */
public final class ActivityElectronPreviewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Its RelativeLayout type comes from the cast in
   * bind, so the layout's root element must be a RelativeLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast. It is found under
   * R.id.bottomDivider, which is camel-case unlike most IDs here.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Found under R.id.bottom_layout and typed as the project's PrescriptionBottomButton widget; the
   * type is enforced only by the unchecked cast at lookup.
   */
  @NonNull
  public final PrescriptionBottomButton bottomLayout;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final LinearLayout llAutoUsage;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llCountDesc;

  @NonNull
  public final LinearLayout llCustomTitle;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout llMaterialCost;

  @NonNull
  public final LinearLayout llPowderShape;

  @NonNull
  public final LinearLayout llProcessCost;

  /**
   * Typed as RelativeLayout, unlike the other ll-prefixed fields, which are LinearLayout; it is
   * found under R.id.ll_relevance.
   */
  @NonNull
  public final RelativeLayout llRelevance;

  @NonNull
  public final LinearLayout llReturnDate;

  @NonNull
  public final LinearLayout llWaterUsage;

  /**
   * Typed as the project's ListViewForScrollView. The binding only stores the reference, and any
   * adapter has to be set by the caller.
   */
  @NonNull
  public final ListViewForScrollView lvChinaMedicine;

  /**
   * The binding stores the RecyclerView as found. Anything beyond what the layout XML sets, such
   * as an adapter, is the caller's job.
   */
  @NonNull
  public final RecyclerView rvMedicine;

  /**
   * Found under R.id.titleBar, another camel-case ID, and typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAdvice;

  @NonNull
  public final AppCompatTextView tvAutoUsage;

  @NonNull
  public final AppCompatTextView tvChaoSign;

  @NonNull
  public final AppCompatTextView tvClinicPrice;

  @NonNull
  public final AppCompatTextView tvClinicalDiagnosis;

  @NonNull
  public final AppCompatTextView tvCountDesc;

  @NonNull
  public final AppCompatTextView tvCreateDatetime;

  /**
   * Plain TextView rather than AppCompatTextView; code that needs AppCompat-specific methods on it
   * must not assume the subclass.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvDecoctMedicine;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  @NonNull
  public final AppCompatTextView tvFanSign;

  @NonNull
  public final AppCompatTextView tvMaterial;

  @NonNull
  public final AppCompatTextView tvMaterialCost;

  @NonNull
  public final AppCompatTextView tvMedicineTotalPrice;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPackageAmount;

  @NonNull
  public final AppCompatTextView tvPackageTitle;

  @NonNull
  public final AppCompatTextView tvPersonInfo;

  @NonNull
  public final AppCompatTextView tvPharmacyName;

  @NonNull
  public final AppCompatTextView tvPowderShape;

  @NonNull
  public final AppCompatTextView tvPrescriptionHint;

  @NonNull
  public final AppCompatTextView tvPrescriptionMedicine;

  @NonNull
  public final AppCompatTextView tvPrescriptionType;

  @NonNull
  public final AppCompatTextView tvProcessCost;

  @NonNull
  public final AppCompatTextView tvRelevanceTitle;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvReturnDate;

  /**
   * Also a plain TextView, like tvDate; the other text fields are AppCompatTextView.
   */
  @NonNull
  public final TextView tvSource;

  @NonNull
  public final AppCompatTextView tvWaterUsage;

  @NonNull
  public final AppCompatTextView tvWeiSign;

  private ActivityElectronPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull PrescriptionBottomButton bottomLayout,
      @NonNull AppCompatImageView ivHead, @NonNull LinearLayout layoutRemark,
      @NonNull LinearLayout llAutoUsage, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llCountDesc, @NonNull LinearLayout llCustomTitle,
      @NonNull LinearLayout llMaterial, @NonNull LinearLayout llMaterialCost,
      @NonNull LinearLayout llPowderShape, @NonNull LinearLayout llProcessCost,
      @NonNull RelativeLayout llRelevance, @NonNull LinearLayout llReturnDate,
      @NonNull LinearLayout llWaterUsage, @NonNull ListViewForScrollView lvChinaMedicine,
      @NonNull RecyclerView rvMedicine, @NonNull FrameLayout titleBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAdvice, @NonNull AppCompatTextView tvAutoUsage,
      @NonNull AppCompatTextView tvChaoSign, @NonNull AppCompatTextView tvClinicPrice,
      @NonNull AppCompatTextView tvClinicalDiagnosis, @NonNull AppCompatTextView tvCountDesc,
      @NonNull AppCompatTextView tvCreateDatetime, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvDecoctMedicine, @NonNull AppCompatTextView tvDoctorName,
      @NonNull AppCompatTextView tvFanSign, @NonNull AppCompatTextView tvMaterial,
      @NonNull AppCompatTextView tvMaterialCost, @NonNull AppCompatTextView tvMedicineTotalPrice,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPackageAmount,
      @NonNull AppCompatTextView tvPackageTitle, @NonNull AppCompatTextView tvPersonInfo,
      @NonNull AppCompatTextView tvPharmacyName, @NonNull AppCompatTextView tvPowderShape,
      @NonNull AppCompatTextView tvPrescriptionHint,
      @NonNull AppCompatTextView tvPrescriptionMedicine,
      @NonNull AppCompatTextView tvPrescriptionType, @NonNull AppCompatTextView tvProcessCost,
      @NonNull AppCompatTextView tvRelevanceTitle, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvReturnDate, @NonNull TextView tvSource,
      @NonNull AppCompatTextView tvWaterUsage, @NonNull AppCompatTextView tvWeiSign) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
    this.ivHead = ivHead;
    this.layoutRemark = layoutRemark;
    this.llAutoUsage = llAutoUsage;
    this.llCount = llCount;
    this.llCountDesc = llCountDesc;
    this.llCustomTitle = llCustomTitle;
    this.llMaterial = llMaterial;
    this.llMaterialCost = llMaterialCost;
    this.llPowderShape = llPowderShape;
    this.llProcessCost = llProcessCost;
    this.llRelevance = llRelevance;
    this.llReturnDate = llReturnDate;
    this.llWaterUsage = llWaterUsage;
    this.lvChinaMedicine = lvChinaMedicine;
    this.rvMedicine = rvMedicine;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvAdvice = tvAdvice;
    this.tvAutoUsage = tvAutoUsage;
    this.tvChaoSign = tvChaoSign;
    this.tvClinicPrice = tvClinicPrice;
    this.tvClinicalDiagnosis = tvClinicalDiagnosis;
    this.tvCountDesc = tvCountDesc;
    this.tvCreateDatetime = tvCreateDatetime;
    this.tvDate = tvDate;
    this.tvDecoctMedicine = tvDecoctMedicine;
    this.tvDoctorName = tvDoctorName;
    this.tvFanSign = tvFanSign;
    this.tvMaterial = tvMaterial;
    this.tvMaterialCost = tvMaterialCost;
    this.tvMedicineTotalPrice = tvMedicineTotalPrice;
    this.tvName = tvName;
    this.tvPackageAmount = tvPackageAmount;
    this.tvPackageTitle = tvPackageTitle;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPowderShape = tvPowderShape;
    this.tvPrescriptionHint = tvPrescriptionHint;
    this.tvPrescriptionMedicine = tvPrescriptionMedicine;
    this.tvPrescriptionType = tvPrescriptionType;
    this.tvProcessCost = tvProcessCost;
    this.tvRelevanceTitle = tvRelevanceTitle;
    this.tvRemark = tvRemark;
    this.tvReturnDate = tvReturnDate;
    this.tvSource = tvSource;
    this.tvWaterUsage = tvWaterUsage;
    this.tvWeiSign = tvWeiSign;
  }

  /**
   * Returns the same view that was passed to bind on every call, never a copy or a new inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * create layout params for the root, so the root element's parent-dependent layout attributes
   * have no effect until the root is added to a parent.
   */
  @NonNull
  public static ActivityElectronPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the inflated root. If attachToParent is true, parent
   * must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityElectronPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, LayoutInflater would return the parent instead of the
    // layout's own root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_electron_preview, parent, false);
    // The root is attached before bind runs. bind still looks only beneath root, so attaching does
    // not change which views it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment. If a required view is missing, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it has to be a RelativeLayout and hold every
   * required ID below it. Any other view either fails a lookup or fails the final cast.
   */
  @NonNull
  public static ActivityElectronPreviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; success leaves only
    // through the return at the end. Because lookups run in this fixed order, only the first
    // missing ID is reported. For example, if ll_count is present but ll_count_desc is not, id is
    // R.id.ll_count_desc when the break happens.
    missingId: {
      id = R.id.bottomDivider;
      // The result type is inferred from the variable, so a view with this ID but a type other
      // than the declared one fails with ClassCastException at this assignment, not with the
      // missing-view error.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Beyond this point the IDs use snake case, while the field names are camel case; the field
      // and resource names differ in form.
      id = R.id.bottom_layout;
      PrescriptionBottomButton bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.ll_auto_usage;
      LinearLayout llAutoUsage = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUsage == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_count_desc;
      LinearLayout llCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (llCountDesc == null) {
        break missingId;
      }

      id = R.id.ll_custom_title;
      LinearLayout llCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTitle == null) {
        break missingId;
      }

      id = R.id.ll_material;
      LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.ll_material_cost;
      LinearLayout llMaterialCost = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialCost == null) {
        break missingId;
      }

      id = R.id.ll_powder_shape;
      LinearLayout llPowderShape = ViewBindings.findChildViewById(rootView, id);
      if (llPowderShape == null) {
        break missingId;
      }

      id = R.id.ll_process_cost;
      LinearLayout llProcessCost = ViewBindings.findChildViewById(rootView, id);
      if (llProcessCost == null) {
        break missingId;
      }

      // Declared as RelativeLayout here, matching the field, so the view with this ID in the
      // layout must be a RelativeLayout.
      id = R.id.ll_relevance;
      RelativeLayout llRelevance = ViewBindings.findChildViewById(rootView, id);
      if (llRelevance == null) {
        break missingId;
      }

      id = R.id.ll_return_date;
      LinearLayout llReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (llReturnDate == null) {
        break missingId;
      }

      id = R.id.ll_water_usage;
      LinearLayout llWaterUsage = ViewBindings.findChildViewById(rootView, id);
      if (llWaterUsage == null) {
        break missingId;
      }

      // The unchecked cast requires that the view with this ID is a ListViewForScrollView or a
      // subclass of it.
      id = R.id.lv_china_medicine;
      ListViewForScrollView lvChinaMedicine = ViewBindings.findChildViewById(rootView, id);
      if (lvChinaMedicine == null) {
        break missingId;
      }

      id = R.id.rv_medicine;
      RecyclerView rvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicine == null) {
        break missingId;
      }

      // titleBar and toolbar are looked up as separate IDs; each must exist somewhere under the
      // root, and the binding does not require any nesting between them.
      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      AppCompatTextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_auto_usage;
      AppCompatTextView tvAutoUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUsage == null) {
        break missingId;
      }

      id = R.id.tv_chao_sign;
      AppCompatTextView tvChaoSign = ViewBindings.findChildViewById(rootView, id);
      if (tvChaoSign == null) {
        break missingId;
      }

      id = R.id.tv_clinic_price;
      AppCompatTextView tvClinicPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicPrice == null) {
        break missingId;
      }

      id = R.id.tv_clinical_diagnosis;
      AppCompatTextView tvClinicalDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicalDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_count_desc;
      AppCompatTextView tvCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_create_datetime;
      AppCompatTextView tvCreateDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDatetime == null) {
        break missingId;
      }

      // Looked up as TextView, so an AppCompatTextView with this ID also passes the cast. The
      // reverse does not hold for the fields declared as AppCompatTextView.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_decoct_medicine;
      AppCompatTextView tvDecoctMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoctMedicine == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      AppCompatTextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_fan_sign;
      AppCompatTextView tvFanSign = ViewBindings.findChildViewById(rootView, id);
      if (tvFanSign == null) {
        break missingId;
      }

      id = R.id.tv_material;
      AppCompatTextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_material_cost;
      AppCompatTextView tvMaterialCost = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCost == null) {
        break missingId;
      }

      id = R.id.tv_medicine_total_price;
      AppCompatTextView tvMedicineTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_package_amount;
      AppCompatTextView tvPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageAmount == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      AppCompatTextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      AppCompatTextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name;
      AppCompatTextView tvPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tv_powder_shape;
      AppCompatTextView tvPowderShape = ViewBindings.findChildViewById(rootView, id);
      if (tvPowderShape == null) {
        break missingId;
      }

      id = R.id.tv_prescription_hint;
      AppCompatTextView tvPrescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionHint == null) {
        break missingId;
      }

      id = R.id.tv_prescription_medicine;
      AppCompatTextView tvPrescriptionMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionMedicine == null) {
        break missingId;
      }

      id = R.id.tv_prescription_type;
      AppCompatTextView tvPrescriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionType == null) {
        break missingId;
      }

      id = R.id.tv_process_cost;
      AppCompatTextView tvProcessCost = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessCost == null) {
        break missingId;
      }

      id = R.id.tv_relevance_title;
      AppCompatTextView tvRelevanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_return_date;
      AppCompatTextView tvReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDate == null) {
        break missingId;
      }

      // Like tv_date, this lookup accepts any TextView subclass.
      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_water_usage;
      AppCompatTextView tvWaterUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterUsage == null) {
        break missingId;
      }

      // This is the last required ID. Reaching the return below means all the lookups above found
      // a view.
      id = R.id.tv_wei_sign;
      AppCompatTextView tvWeiSign = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiSign == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root that is not a RelativeLayout
      // therefore throws ClassCastException here instead of the missing-view exception.
      return new ActivityElectronPreviewBinding((RelativeLayout) rootView, bottomDivider,
          bottomLayout, ivHead, layoutRemark, llAutoUsage, llCount, llCountDesc, llCustomTitle,
          llMaterial, llMaterialCost, llPowderShape, llProcessCost, llRelevance, llReturnDate,
          llWaterUsage, lvChinaMedicine, rvMedicine, titleBar, toolbar, tvAdvice, tvAutoUsage,
          tvChaoSign, tvClinicPrice, tvClinicalDiagnosis, tvCountDesc, tvCreateDatetime, tvDate,
          tvDecoctMedicine, tvDoctorName, tvFanSign, tvMaterial, tvMaterialCost,
          tvMedicineTotalPrice, tvName, tvPackageAmount, tvPackageTitle, tvPersonInfo,
          tvPharmacyName, tvPowderShape, tvPrescriptionHint, tvPrescriptionMedicine,
          tvPrescriptionType, tvProcessCost, tvRelevanceTitle, tvRemark, tvReturnDate, tvSource,
          tvWaterUsage, tvWeiSign);
    }
    // Reached only through a break, so id names the first view not found. getResourceName returns
    // the full package:type/entry form, for example com.lannorix.tcmmgr:id/ll_count_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message carries the missing resource name.
    // Callers catching it see which ID was absent, not which field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
