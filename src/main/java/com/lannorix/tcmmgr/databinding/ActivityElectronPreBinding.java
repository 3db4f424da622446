/*
 * Holds typed references to the views of the activity_electron_pre layout, so callers reach each
 * widget through a field instead of repeated findViewById calls. Either inflate overload inflates
 * the layout and hands the resulting root to bind. bind looks up every expected descendant by ID,
 * stops at the first one that is absent, and otherwise passes them all to the private constructor.
 * The only state is the set of final fields, each written once in the constructor and never
 * changed. As a result a binding either exists with every field set or is never created, and
 * getRoot returns the ConstraintLayout at the top of the inflated tree.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.Electron.ElecCheckedTextView;
import com.lannorix.tcmmgr.widget.common.PrescriptionBottomButton;

/**
 * Implements ViewBinding, whose single requirement is getRoot. The class is final and its
 * constructor private, so the static inflate and bind methods are the only way to obtain an
 * instance, and every instance has passed the full lookup in bind.
 */
public final class ActivityElectronPreBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to ConstraintLayout, and every public
   * field below refers to a view found somewhere beneath it. It stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First view bind looks up (R.id.add_drug). When the root handed to bind is not a ViewGroup, no
   * lookup can succeed, so the exception names this ID even though the real problem is the root
   * itself.
   */
  @NonNull
  public final LinearLayout addDrug;

  /**
   * Typed as the app's own PrescriptionBottomButton, so the element with ID bottom_button must be
   * that class or a subclass. Any other class makes the implicit cast at its assignment in bind
   * throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PrescriptionBottomButton bottomButton;

  /**
   * Typed only as View, so any element with ID card_line satisfies the lookup. Callers get no
   * widget-specific methods without a cast of their own.
   */
  @NonNull
  public final View cardLine;

  /**
   * AppCompatCheckBox from R.id.cb_remind_faceback. The field name follows the ID spelling
   * exactly, so searching the layout for cb_remind_faceback finds its element.
   */
  @NonNull
  public final AppCompatCheckBox cbRemindFaceback;

  /**
   * Its ID is simply checkbox, and it has the same AppCompatCheckBox type as cbRemindFaceback. The
   * two are separate lookups, so code must choose the field by ID, not by type.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout chooseCommon;

  /**
   * A ConstraintLayout nested somewhere inside the root ConstraintLayout and looked up by
   * R.id.cl_ejiao_layout. It is a different view from rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout clEjiaoLayout;

  /**
   * Plain TextView from R.id.drug_type. A TextView subclass in the layout also satisfies the
   * assignment, because the only requirement is that the found view can be cast to the declared
   * type.
   */
  @NonNull
  public final TextView drugType;

  @NonNull
  public final EditText editDayVisit;

  /**
   * Declared as AppCompatEditText, so at runtime the element with ID et_auto_day must be an
   * AppCompatEditText instance. A plain EditText there would still inflate but would fail the cast
   * in bind.
   */
  @NonNull
  public final AppCompatEditText etAutoDay;

  @NonNull
  public final AppCompatEditText etAutoTime;

  /**
   * EditText from R.id.et_count. tvCountTitle and tvCountUnit come from their own IDs, and the
   * binding itself keeps no link between these three views.
   */
  @NonNull
  public final EditText etCount;

  /**
   * AutoCompleteTextView from R.id.et_exhort. The binding attaches no adapter, and this widget
   * offers suggestions only after one is set with setAdapter.
   */
  @NonNull
  public final AutoCompleteTextView etExhort;

  /**
   * Same type as etExhort but a separate view with its own ID. An adapter or threshold set on one
   * does not affect the other.
   */
  @NonNull
  public final AutoCompleteTextView etRemark;

  @NonNull
  public final EditText etUseCount;

  /**
   * Another view typed only as View, looked up by R.id.feed_divider. Its layout element can change
   * to any view class and still bind without edits here.
   */
  @NonNull
  public final View feedDivider;

  /**
   * RealtimeBlurView from the com.github.mmin18 widget library. The binding only stores the
   * reference and sets none of its properties, so its look comes from the layout attributes or
   * from later calls.
   */
  @NonNull
  public final RealtimeBlurView home2Blur;

  @NonNull
  public final TextView itemDrugCost;

  @NonNull
  public final TextView itemDrugName;

  @NonNull
  public final TextView itemDrugWeight;

  @NonNull
  public final ImageView ivDeleteUsage;

  @NonNull
  public final ImageView ivGoNormal;

  @NonNull
  public final ImageView ivHead;

  /**
   * ImageView from R.id.iv_minus. ivPlus, ivUseMinus and ivUsePlus come from their own IDs, as do
   * the LinearLayouts llMinus, llPlus, llUseMinus and llUsePlus. Each is therefore a distinct
   * object, and a listener set on one does not apply to another.
   */
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPharmacyBottomBanner;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivUseMinus;

  @NonNull
  public final ImageView ivUsePlus;

  @NonNull
  public final LinearLayout llAutoUsage;

  @NonNull
  public final LinearLayout llBolusChoose;

  @NonNull
  public final LinearLayout llCarefullyChooseHint;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llEjiaoMaterial;

  @NonNull
  public final LinearLayout llMaterialCost;

  @NonNull
  public final LinearLayout llMedicineMaterial;

  @NonNull
  public final LinearLayout llMinus;

  @NonNull
  public final LinearLayout llPlus;

  @NonNull
  public final LinearLayout llPowderShape;

  @NonNull
  public final LinearLayout llProcessCost;

  @NonNull
  public final LinearLayout llRemarkDesc;

  @NonNull
  public final LinearLayout llRemarkTitle;

  @NonNull
  public final LinearLayout llSaveCommon;

  @NonNull
  public final LinearLayout llTotalMoney;

  @NonNull
  public final LinearLayout llUseCount;

  @NonNull
  public final LinearLayout llUseMinus;

  @NonNull
  public final LinearLayout llUsePlus;

  /**
   * RecyclerView from R.id.lv_drug. The binding sets neither an adapter nor a layout manager, and
   * a RecyclerView without both draws no items.
   */
  @NonNull
  public final RecyclerView lvDrug;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlPatientInfo;

  @NonNull
  public final RelativeLayout rlPharmacyChoice;

  @NonNull
  public final LinearLayout specialUsageHint;

  /**
   * ScrollView from R.id.sv_chosen. A ScrollView accepts only one direct child, so content placed
   * inside it in the layout is wrapped by a single container.
   */
  @NonNull
  public final ScrollView svChosen;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The element with ID
   * toolbar must be the appcompat class, or the cast in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddDrug;

  /**
   * One of four ElecCheckedTextView fields, along with tvPackageNoCook, tvPackageOintment and
   * tvPotOintment. Each is found independently, so the binding groups none of them, and any mutual
   * exclusion between them has to be arranged outside this class.
   */
  @NonNull
  public final ElecCheckedTextView tvAutoNoCook;

  @NonNull
  public final TextView tvBolusChoose;

  @NonNull
  public final TextView tvBolusChooseTitle;

  /**
   * Declared as AppCompatTextView, unlike the many plain TextView fields. The element with ID
   * tv_call_service must be created as an AppCompatTextView at runtime, or bind fails on the cast.
   */
  @NonNull
  public final AppCompatTextView tvCallService;

  @NonNull
  public final AppCompatTextView tvCarefullyChooseBt;

  @NonNull
  public final AppCompatTextView tvCarefullyChooseHint;

  @NonNull
  public final TextView tvClassCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvCountUnit;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDefaultMaterialTitle;

  @NonNull
  public final TextView tvDefaultMedicineMaterial;

  @NonNull
  public final AppCompatTextView tvDiagnose;

  @NonNull
  public final AppCompatTextView tvDiagnoseTitle;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvEjiaoList;

  @NonNull
  public final TextView tvEjiaoTips;

  @NonNull
  public final AppCompatTextView tvExpense;

  @NonNull
  public final AppCompatTextView tvExpenseTitle;

  @NonNull
  public final TextView tvExpressTips;

  @NonNull
  public final AppCompatTextView tvMaterialCost;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvMedicineMaterial;

  @NonNull
  public final ElecCheckedTextView tvPackageNoCook;

  @NonNull
  public final ElecCheckedTextView tvPackageOintment;

  @NonNull
  public final AppCompatTextView tvPatientInfo;

  @NonNull
  public final AppCompatTextView tvPatientInfoTitle;

  @NonNull
  public final TextView tvPersonalPharmacy;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final ElecCheckedTextView tvPotOintment;

  @NonNull
  public final TextView tvPowderShape;

  @NonNull
  public final TextView tvPowderTitle;

  @NonNull
  public final AppCompatTextView tvProcessCost;

  @NonNull
  public final AppCompatTextView tvProcessCostTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvTotalMoney;

  @NonNull
  public final AppCompatTextView tvUsageHint;

  /**
   * First of three views sharing a prefix: tv_use_count_title, tv_use_count_title2 and
   * tv_use_count_title3. They are the last lookups in bind, in that order, so a missing one is
   * reported only after every other view has been found.
   */
  @NonNull
  public final TextView tvUseCountTitle;

  @NonNull
  public final TextView tvUseCountTitle2;

  @NonNull
  public final TextView tvUseCountTitle3;

  /**
   * Private, and called only from the end of bind after every lookup has succeeded. Parameter
   * order matches that argument list one for one. Adding a view means touching the field list,
   * this signature, the assignments and the final call together, keeping positions aligned. Many
   * neighbouring parameters share a type, so a swap would still compile and silently bind the
   * wrong view.
   */
  private ActivityElectronPreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addDrug,
      @NonNull PrescriptionBottomButton bottomButton, @NonNull View cardLine,
      @NonNull AppCompatCheckBox cbRemindFaceback, @NonNull AppCompatCheckBox checkbox,
      @NonNull LinearLayout chooseCommon, @NonNull ConstraintLayout clEjiaoLayout,
      @NonNull TextView drugType, @NonNull EditText editDayVisit, @NonNull AppCompatEditText etAutoDay,
      @NonNull AppCompatEditText etAutoTime, @NonNull EditText etCount,
      @NonNull AutoCompleteTextView etExhort, @NonNull AutoCompleteTextView etRemark,
      @NonNull EditText etUseCount, @NonNull View feedDivider, @NonNull RealtimeBlurView home2Blur,
      @NonNull TextView itemDrugCost, @NonNull TextView itemDrugName,
      @NonNull TextView itemDrugWeight, @NonNull ImageView ivDeleteUsage,
      @NonNull ImageView ivGoNormal, @NonNull ImageView ivHead, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPharmacyBottomBanner, @NonNull ImageView ivPlus,
      @NonNull ImageView ivUseMinus, @NonNull ImageView ivUsePlus, @NonNull LinearLayout llAutoUsage,
      @NonNull LinearLayout llBolusChoose, @NonNull LinearLayout llCarefullyChooseHint,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llEjiaoMaterial,
      @NonNull LinearLayout llMaterialCost, @NonNull LinearLayout llMedicineMaterial,
      @NonNull LinearLayout llMinus, @NonNull LinearLayout llPlus, @NonNull LinearLayout llPowderShape,
      @NonNull LinearLayout llProcessCost, @NonNull LinearLayout llRemarkDesc,
      @NonNull LinearLayout llRemarkTitle, @NonNull LinearLayout llSaveCommon,
      @NonNull LinearLayout llTotalMoney, @NonNull LinearLayout llUseCount,
      @NonNull LinearLayout llUseMinus, @NonNull LinearLayout llUsePlus,
      @NonNull RecyclerView lvDrug, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlPatientInfo, @NonNull RelativeLayout rlPharmacyChoice,
      @NonNull LinearLayout specialUsageHint, @NonNull ScrollView svChosen,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddDrug, @NonNull ElecCheckedTextView tvAutoNoCook,
      @NonNull TextView tvBolusChoose, @NonNull TextView tvBolusChooseTitle,
      @NonNull AppCompatTextView tvCallService, @NonNull AppCompatTextView tvCarefullyChooseBt,
      @NonNull AppCompatTextView tvCarefullyChooseHint, @NonNull TextView tvClassCount,
      @NonNull TextView tvCountTitle, @NonNull TextView tvCountUnit, @NonNull TextView tvDay,
      @NonNull TextView tvDefaultMaterialTitle, @NonNull TextView tvDefaultMedicineMaterial,
      @NonNull AppCompatTextView tvDiagnose, @NonNull AppCompatTextView tvDiagnoseTitle,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorTitle, @NonNull TextView tvEjiaoList,
      @NonNull TextView tvEjiaoTips, @NonNull AppCompatTextView tvExpense,
      @NonNull AppCompatTextView tvExpenseTitle, @NonNull TextView tvExpressTips,
      @NonNull AppCompatTextView tvMaterialCost, @NonNull TextView tvMaterialTitle,
      @NonNull TextView tvMedicineMaterial, @NonNull ElecCheckedTextView tvPackageNoCook,
      @NonNull ElecCheckedTextView tvPackageOintment, @NonNull AppCompatTextView tvPatientInfo,
      @NonNull AppCompatTextView tvPatientInfoTitle, @NonNull TextView tvPersonalPharmacy,
      @NonNull TextView tvPharmacyName, @NonNull ElecCheckedTextView tvPotOintment,
      @NonNull TextView tvPowderShape, @NonNull TextView tvPowderTitle,
      @NonNull AppCompatTextView tvProcessCost, @NonNull AppCompatTextView tvProcessCostTitle,
      @NonNull TextView tvTime, @NonNull AppCompatTextView tvTotalMoney,
      @NonNull AppCompatTextView tvUsageHint, @NonNull TextView tvUseCountTitle,
      @NonNull TextView tvUseCountTitle2, @NonNull TextView tvUseCountTitle3) {
    // Plain assignments with no checks. The @NonNull annotations are not enforced at runtime, so
    // the guarantee that no field is null rests entirely on the null checks in bind.
    this.rootView = rootView;
    this.addDrug = addDrug;
    this.bottomButton = bottomButton;
    this.cardLine = cardLine;
    this.cbRemindFaceback = cbRemindFaceback;
    this.checkbox = checkbox;
    this.chooseCommon = chooseCommon;
    this.clEjiaoLayout = clEjiaoLayout;
    this.drugType = drugType;
    this.editDayVisit = editDayVisit;
    this.etAutoDay = etAutoDay;
    this.etAutoTime = etAutoTime;
    this.etCount = etCount;
    this.etExhort = etExhort;
    this.etRemark = etRemark;
    this.etUseCount = etUseCount;
    this.feedDivider = feedDivider;
    this.home2Blur = home2Blur;
    this.itemDrugCost = itemDrugCost;
    this.itemDrugName = itemDrugName;
    this.itemDrugWeight = itemDrugWeight;
    this.ivDeleteUsage = ivDeleteUsage;
    this.ivGoNormal = ivGoNormal;
    this.ivHead = ivHead;
    this.ivMinus = ivMinus;
    this.ivPharmacyBottomBanner = ivPharmacyBottomBanner;
    this.ivPlus = ivPlus;
    this.ivUseMinus = ivUseMinus;
    this.ivUsePlus = ivUsePlus;
    this.llAutoUsage = llAutoUsage;
    this.llBolusChoose = llBolusChoose;
    this.llCarefullyChooseHint = llCarefullyChooseHint;
    this.llCount = llCount;
    this.llEjiaoMaterial = llEjiaoMaterial;
    this.llMaterialCost = llMaterialCost;
    this.llMedicineMaterial = llMedicineMaterial;
    this.llMinus = llMinus;
    this.llPlus = llPlus;
    this.llPowderShape = llPowderShape;
    this.llProcessCost = llProcessCost;
    this.llRemarkDesc = llRemarkDesc;
    this.llRemarkTitle = llRemarkTitle;
    this.llSaveCommon = llSaveCommon;
    this.llTotalMoney = llTotalMoney;
    this.llUseCount = llUseCount;
    this.llUseMinus = llUseMinus;
    this.llUsePlus = llUsePlus;
    this.lvDrug = lvDrug;
    this.rlFeedback = rlFeedback;
    this.rlPatientInfo = rlPatientInfo;
    this.rlPharmacyChoice = rlPharmacyChoice;
    this.specialUsageHint = specialUsageHint;
    this.svChosen = svChosen;
    this.toolbar = toolbar;
    this.tvAddDrug = tvAddDrug;
    this.tvAutoNoCook = tvAutoNoCook;
    this.tvBolusChoose = tvBolusChoose;
    this.tvBolusChooseTitle = tvBolusChooseTitle;
    this.tvCallService = tvCallService;
    this.tvCarefullyChooseBt = tvCarefullyChooseBt;
    this.tvCarefullyChooseHint = tvCarefullyChooseHint;
    this.tvClassCount = tvClassCount;
    this.tvCountTitle = tvCountTitle;
    this.tvCountUnit = tvCountUnit;
    this.tvDay = tvDay;
    this.tvDefaultMaterialTitle = tvDefaultMaterialTitle;
    this.tvDefaultMedicineMaterial = tvDefaultMedicineMaterial;
    this.tvDiagnose = tvDiagnose;
    this.tvDiagnoseTitle = tvDiagnoseTitle;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvEjiaoList = tvEjiaoList;
    this.tvEjiaoTips = tvEjiaoTips;
    this.tvExpense = tvExpense;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvExpressTips = tvExpressTips;
    this.tvMaterialCost = tvMaterialCost;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvMedicineMaterial = tvMedicineMaterial;
    this.tvPackageNoCook = tvPackageNoCook;
    this.tvPackageOintment = tvPackageOintment;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientInfoTitle = tvPatientInfoTitle;
    this.tvPersonalPharmacy = tvPersonalPharmacy;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPotOintment = tvPotOintment;
    this.tvPowderShape = tvPowderShape;
    this.tvPowderTitle = tvPowderTitle;
    this.tvProcessCost = tvProcessCost;
    this.tvProcessCostTitle = tvProcessCostTitle;
    this.tvTime = tvTime;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUsageHint = tvUsageHint;
    this.tvUseCountTitle = tvUseCountTitle;
    this.tvUseCountTitle2 = tvUseCountTitle2;
    this.tvUseCountTitle3 = tvUseCountTitle3;
  }

  /**
   * Returns the same ConstraintLayout instance every time, namely the view that bind received and
   * cast. For a binding made through inflate, this is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The layout_ attributes on the layout's top element, such as its
   * width and height, are therefore not turned into LayoutParams. Use the three-argument form with
   * a parent when those must take effect.
   */
  @NonNull
  public static ActivityElectronPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build proper LayoutParams for the root. Setting
   * attachToParent to true also adds the root to that parent, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ActivityElectronPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout root itself. Passing
    // attachToParent through would make inflate return parent instead, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_electron_pre, parent, false);
    // Adding the view afterwards gives the same attached result as letting the inflater attach it,
    // while root still refers to the newly inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any expected ID, bind throws here. By that point the root has already
    // been added to parent whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Can also be used on its own for a tree inflated elsewhere, by passing that tree's root.
   * Lookups search only below rootView, never rootView itself. Once every lookup succeeds,
   * rootView is cast to ConstraintLayout, so a root of another type fails with ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public static ActivityElectronPreBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first one not found is reported by its ID.
    int id;
    // The labeled block stands in for deeply nested ifs. Each null check breaks out to the code
    // after the block, which can still read id because id is declared outside it.
    missingId: {
      // id is updated before each lookup, so after a break it holds the ID whose lookup just
      // failed. For example, if both add_drug and bottom_button are absent, the search stops at
      // add_drug and bottom_button is never checked.
      id = R.id.add_drug;
      // findChildViewById walks rootView's direct children, calls findViewById on each, and
      // returns the first non-null match, or null when rootView is not a ViewGroup. The result's
      // type comes from the variable, so a view of another class with this ID throws
      // ClassCastException on this line.
      LinearLayout addDrug = ViewBindings.findChildViewById(rootView, id);
      if (addDrug == null) {
        break missingId;
      }

      // Every remaining view follows the same three steps: set id, look the view up, and break on
      // null. The order follows the field declarations, which are sorted by name.
      id = R.id.bottom_button;
      PrescriptionBottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.card_line;
      View cardLine = ViewBindings.findChildViewById(rootView, id);
      if (cardLine == null) {
        break missingId;
      }

      id = R.id.cb_remind_faceback;
      AppCompatCheckBox cbRemindFaceback = ViewBindings.findChildViewById(rootView, id);
      if (cbRemindFaceback == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.choose_common;
      LinearLayout chooseCommon = ViewBindings.findChildViewById(rootView, id);
      if (chooseCommon == null) {
        break missingId;
      }

      id = R.id.cl_ejiao_layout;
      ConstraintLayout clEjiaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEjiaoLayout == null) {
        break missingId;
      }

      id = R.id.drug_type;
      TextView drugType = ViewBindings.findChildViewById(rootView, id);
      if (drugType == null) {
        break missingId;
      }

      id = R.id.edit_day_visit;
      EditText editDayVisit = ViewBindings.findChildViewById(rootView, id);
      if (editDayVisit == null) {
        break missingId;
      }

      id = R.id.et_auto_day;
      AppCompatEditText etAutoDay = ViewBindings.findChildViewById(rootView, id);
      if (etAutoDay == null) {
        break missingId;
      }

      id = R.id.et_auto_time;
      AppCompatEditText etAutoTime = ViewBindings.findChildViewById(rootView, id);
      if (etAutoTime == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_exhort;
      AutoCompleteTextView etExhort = ViewBindings.findChildViewById(rootView, id);
      if (etExhort == null) {
        break missingId;
      }

      id = R.id.et_remark;
      AutoCompleteTextView etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_use_count;
      EditText etUseCount = ViewBindings.findChildViewById(rootView, id);
      if (etUseCount == null) {
        break missingId;
      }

      id = R.id.feed_divider;
      View feedDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedDivider == null) {
        break missingId;
      }

      // The third-party view is assigned like any other. A layout element of another class with
      // this ID fails the implicit cast on this line, not the null check below it.
      id = R.id.home2_blur;
      RealtimeBlurView home2Blur = ViewBindings.findChildViewById(rootView, id);
      if (home2Blur == null) {
        break missingId;
      }

      id = R.id.item_drug_cost;
      TextView itemDrugCost = ViewBindings.findChildViewById(rootView, id);
      if (itemDrugCost == null) {
        break missingId;
      }

      id = R.id.item_drug_name;
      TextView itemDrugName = ViewBindings.findChildViewById(rootView, id);
      if (itemDrugName == null) {
        break missingId;
      }

      id = R.id.item_drug_weight;
      TextView itemDrugWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemDrugWeight == null) {
        break missingId;
      }

      id = R.id.iv_delete_usage;
      ImageView ivDeleteUsage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteUsage == null) {
        break missingId;
      }

      id = R.id.iv_go_normal;
      ImageView ivGoNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivGoNormal == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_pharmacy_bottom_banner;
      ImageView ivPharmacyBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPharmacyBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_use_minus;
      ImageView ivUseMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivUseMinus == null) {
        break missingId;
      }

      id = R.id.iv_use_plus;
      ImageView ivUsePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivUsePlus == null) {
        break missingId;
      }

      id = R.id.ll_auto_usage;
      LinearLayout llAutoUsage = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUsage == null) {
        break missingId;
      }

      id = R.id.ll_bolus_choose;
      LinearLayout llBolusChoose = ViewBindings.findChildViewById(rootView, id);
      if (llBolusChoose == null) {
        break missingId;
      }

      id = R.id.ll_carefully_choose_hint;
      LinearLayout llCarefullyChooseHint = ViewBindings.findChildViewById(rootView, id);
      if (llCarefullyChooseHint == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_ejiao_material;
      LinearLayout llEjiaoMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llEjiaoMaterial == null) {
        break missingId;
      }

      id = R.id.ll_material_cost;
      LinearLayout llMaterialCost = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialCost == null) {
        break missingId;
      }

      id = R.id.ll_medicine_material;
      LinearLayout llMedicineMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMedicineMaterial == null) {
        break missingId;
      }

      id = R.id.ll_minus;
      LinearLayout llMinus = ViewBindings.findChildViewById(rootView, id);
      if (llMinus == null) {
        break missingId;
      }

      id = R.id.ll_plus;
      LinearLayout llPlus = ViewBindings.findChildViewById(rootView, id);
      if (llPlus == null) {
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

      id = R.id.ll_remark_desc;
      LinearLayout llRemarkDesc = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkDesc == null) {
        break missingId;
      }

      id = R.id.ll_remark_title;
      LinearLayout llRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkTitle == null) {
        break missingId;
      }

      id = R.id.ll_save_common;
      LinearLayout llSaveCommon = ViewBindings.findChildViewById(rootView, id);
      if (llSaveCommon == null) {
        break missingId;
      }

      id = R.id.ll_total_money;
      LinearLayout llTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (llTotalMoney == null) {
        break missingId;
      }

      id = R.id.ll_use_count;
      LinearLayout llUseCount = ViewBindings.findChildViewById(rootView, id);
      if (llUseCount == null) {
        break missingId;
      }

      id = R.id.ll_use_minus;
      LinearLayout llUseMinus = ViewBindings.findChildViewById(rootView, id);
      if (llUseMinus == null) {
        break missingId;
      }

      id = R.id.ll_use_plus;
      LinearLayout llUsePlus = ViewBindings.findChildViewById(rootView, id);
      if (llUsePlus == null) {
        break missingId;
      }

      id = R.id.lv_drug;
      RecyclerView lvDrug = ViewBindings.findChildViewById(rootView, id);
      if (lvDrug == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_patient_info;
      RelativeLayout rlPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPatientInfo == null) {
        break missingId;
      }

      id = R.id.rl_pharmacy_choice;
      RelativeLayout rlPharmacyChoice = ViewBindings.findChildViewById(rootView, id);
      if (rlPharmacyChoice == null) {
        break missingId;
      }

      id = R.id.special_usage_hint;
      LinearLayout specialUsageHint = ViewBindings.findChildViewById(rootView, id);
      if (specialUsageHint == null) {
        break missingId;
      }

      id = R.id.sv_chosen;
      ScrollView svChosen = ViewBindings.findChildViewById(rootView, id);
      if (svChosen == null) {
        break missingId;
      }

      // The search returns the first match in child order. If more than one element beneath the
      // root carries the ID toolbar, for example through an included layout, this field gets the
      // earliest one.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_drug;
      TextView tvAddDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDrug == null) {
        break missingId;
      }

      // First of the ElecCheckedTextView lookups. As with the other three of that type, the view
      // must be an instance of that class or a subclass.
      id = R.id.tv_auto_no_cook;
      ElecCheckedTextView tvAutoNoCook = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoNoCook == null) {
        break missingId;
      }

      id = R.id.tv_bolus_choose;
      TextView tvBolusChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvBolusChoose == null) {
        break missingId;
      }

      id = R.id.tv_bolus_choose_title;
      TextView tvBolusChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBolusChooseTitle == null) {
        break missingId;
      }

      id = R.id.tv_call_service;
      AppCompatTextView tvCallService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallService == null) {
        break missingId;
      }

      id = R.id.tv_carefully_choose_bt;
      AppCompatTextView tvCarefullyChooseBt = ViewBindings.findChildViewById(rootView, id);
      if (tvCarefullyChooseBt == null) {
        break missingId;
      }

      id = R.id.tv_carefully_choose_hint;
      AppCompatTextView tvCarefullyChooseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCarefullyChooseHint == null) {
        break missingId;
      }

      id = R.id.tv_class_count;
      TextView tvClassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCount == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_unit;
      TextView tvCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_default_material_title;
      TextView tvDefaultMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultMaterialTitle == null) {
        break missingId;
      }

      id = R.id.tv_default_medicine_material;
      TextView tvDefaultMedicineMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultMedicineMaterial == null) {
        break missingId;
      }

      id = R.id.tv_diagnose;
      AppCompatTextView tvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_diagnose_title;
      AppCompatTextView tvDiagnoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnoseTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView tvDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_ejiao_list;
      TextView tvEjiaoList = ViewBindings.findChildViewById(rootView, id);
      if (tvEjiaoList == null) {
        break missingId;
      }

      id = R.id.tv_ejiao_tips;
      TextView tvEjiaoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEjiaoTips == null) {
        break missingId;
      }

      id = R.id.tv_expense;
      AppCompatTextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_expense_title;
      AppCompatTextView tvExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_express_tips;
      TextView tvExpressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTips == null) {
        break missingId;
      }

      id = R.id.tv_material_cost;
      AppCompatTextView tvMaterialCost = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCost == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      id = R.id.tv_medicine_material;
      TextView tvMedicineMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineMaterial == null) {
        break missingId;
      }

      id = R.id.tv_package_no_cook;
      ElecCheckedTextView tvPackageNoCook = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNoCook == null) {
        break missingId;
      }

      id = R.id.tv_package_ointment;
      ElecCheckedTextView tvPackageOintment = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageOintment == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      AppCompatTextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_info_title;
      AppCompatTextView tvPatientInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_pharmacy;
      TextView tvPersonalPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPharmacy == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name;
      TextView tvPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tv_pot_ointment;
      ElecCheckedTextView tvPotOintment = ViewBindings.findChildViewById(rootView, id);
      if (tvPotOintment == null) {
        break missingId;
      }

      id = R.id.tv_powder_shape;
      TextView tvPowderShape = ViewBindings.findChildViewById(rootView, id);
      if (tvPowderShape == null) {
        break missingId;
      }

      id = R.id.tv_powder_title;
      TextView tvPowderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowderTitle == null) {
        break missingId;
      }

      id = R.id.tv_process_cost;
      AppCompatTextView tvProcessCost = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessCost == null) {
        break missingId;
      }

      id = R.id.tv_process_cost_title;
      AppCompatTextView tvProcessCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      AppCompatTextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_usage_hint;
      AppCompatTextView tvUsageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageHint == null) {
        break missingId;
      }

      id = R.id.tv_use_count_title;
      TextView tvUseCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_count_title2;
      TextView tvUseCountTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCountTitle2 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every preceding check passed.
      id = R.id.tv_use_count_title3;
      TextView tvUseCountTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCountTitle3 == null) {
        break missingId;
      }

      // The lookups above only need rootView to be a ViewGroup, so a root that is some other
      // ViewGroup passes them all and fails at this cast. The remaining arguments follow the
      // constructor's parameter order exactly.
      return new ActivityElectronPreBinding((ConstraintLayout) rootView, addDrug, bottomButton,
          cardLine, cbRemindFaceback, checkbox, chooseCommon, clEjiaoLayout, drugType, editDayVisit,
          etAutoDay, etAutoTime, etCount, etExhort, etRemark, etUseCount, feedDivider, home2Blur,
          itemDrugCost, itemDrugName, itemDrugWeight, ivDeleteUsage, ivGoNormal, ivHead, ivMinus,
          ivPharmacyBottomBanner, ivPlus, ivUseMinus, ivUsePlus, llAutoUsage, llBolusChoose,
          llCarefullyChooseHint, llCount, llEjiaoMaterial, llMaterialCost, llMedicineMaterial,
          llMinus, llPlus, llPowderShape, llProcessCost, llRemarkDesc, llRemarkTitle, llSaveCommon,
          llTotalMoney, llUseCount, llUseMinus, llUsePlus, lvDrug, rlFeedback, rlPatientInfo,
          rlPharmacyChoice, specialUsageHint, svChosen, toolbar, tvAddDrug, tvAutoNoCook,
          tvBolusChoose, tvBolusChooseTitle, tvCallService, tvCarefullyChooseBt,
          tvCarefullyChooseHint, tvClassCount, tvCountTitle, tvCountUnit, tvDay,
          tvDefaultMaterialTitle, tvDefaultMedicineMaterial, tvDiagnose, tvDiagnoseTitle,
          tvDoctorName, tvDoctorTitle, tvEjiaoList, tvEjiaoTips, tvExpense, tvExpenseTitle,
          tvExpressTips, tvMaterialCost, tvMaterialTitle, tvMedicineMaterial, tvPackageNoCook,
          tvPackageOintment, tvPatientInfo, tvPatientInfoTitle, tvPersonalPharmacy, tvPharmacyName,
          tvPotOintment, tvPowderShape, tvPowderTitle, tvProcessCost, tvProcessCostTitle, tvTime,
          tvTotalMoney, tvUsageHint, tvUseCountTitle, tvUseCountTitle2, tvUseCountTitle3);
    }
    // Reached only through a break. getResourceName gives the fully qualified form
    // package:type/entry. For example, a missing add_drug yields
    // "com.lannorix.tcmmgr:id/add_drug", which makes the failing layout element easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding object exists when a view is missing, so callers never see an
    // instance with some fields unset. The error is a NullPointerException, and only its message,
    // carrying the name resolved above, identifies the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
