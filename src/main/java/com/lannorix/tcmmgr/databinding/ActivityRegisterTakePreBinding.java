/*
 * Binds the views of layout activity_register_take_pre to typed final fields, so callers reach
 * each widget without calling findViewById themselves. Control enters through one of the two
 * inflate methods, which inflate the layout and pass its root to bind, or directly through bind
 * when the view tree already exists. bind looks up every required child by resource id in a fixed
 * order and stops at the first one that is absent. It then either builds the binding through the
 * private constructor or throws a NullPointerException naming the missing id. Once built, the
 * object's references never change, and getRoot returns the root ConstraintLayout that was bound.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.Electron.ElecCheckedTextView;

public final class ActivityRegisterTakePreBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * receives to ConstraintLayout before storing it here, so a layout whose root is another class
   * cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.add_drug, the first id bind looks up. If several ids are missing, this one
   * is checked and reported before any other.
   */
  @NonNull
  public final LinearLayout addDrug;

  /**
   * Resolved from R.id.appCompatImageView. That id is already camelCase, so the field name matches
   * it unchanged, while the other fields come from snake_case ids such as btn_submit. Declared as
   * AppCompatImageView, so the layout must use that class or a subclass under this id.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Resolved from R.id.btn_submit. Any Button subclass in the layout passes the cast made when
   * bind assigns the lookup result.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * This field and checkbox are both AppCompatCheckBox, resolved from R.id.cb_remind_faceback and
   * R.id.checkbox. A platform CheckBox that is not an AppCompatCheckBox under either id would fail
   * the cast in bind.
   */
  @NonNull
  public final AppCompatCheckBox cbRemindFaceback;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout chooseCommon;

  /**
   * A nested ConstraintLayout resolved from R.id.cl_ejiao_layout. It is separate from rootView,
   * which is also a ConstraintLayout but is taken as bind's argument rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout clEjiaoLayout;

  @NonNull
  public final TextView drugType;

  /**
   * The editable inputs use three declared classes: EditText (this field, etCount, etPackageCount,
   * etUseCount), AppCompatEditText (etAutoDay, etAutoTime) and AutoCompleteTextView (etExhort,
   * etRemark). Callers get the API of the declared class without a further cast. The layout must
   * supply that class or a subclass under each id.
   */
  @NonNull
  public final EditText editDayVisit;

  @NonNull
  public final AppCompatEditText etAutoDay;

  @NonNull
  public final AppCompatEditText etAutoTime;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final AutoCompleteTextView etExhort;

  @NonNull
  public final EditText etPackageCount;

  @NonNull
  public final AutoCompleteTextView etRemark;

  @NonNull
  public final EditText etUseCount;

  /**
   * Declared as plain View, so its lookup accepts any view class under R.id.feed_divider. Only the
   * id being absent can make bind fail for it.
   */
  @NonNull
  public final View feedDivider;

  /**
   * itemDrugCost, itemDrugName and itemDrugWeight each hold a single TextView, resolved once from
   * R.id.item_drug_cost, R.id.item_drug_name and R.id.item_drug_weight. The binding keeps one
   * reference per id and does not follow any list of repeated rows.
   */
  @NonNull
  public final TextView itemDrugCost;

  @NonNull
  public final TextView itemDrugName;

  @NonNull
  public final TextView itemDrugWeight;

  /**
   * The iv-prefixed fields are declared as ImageView. That type also accepts subclasses such as
   * AppCompatImageView in the layout, whereas the appCompatImageView field requires that narrower
   * class.
   */
  @NonNull
  public final ImageView ivDeleteUsage;

  @NonNull
  public final ImageView ivGoNormal;

  @NonNull
  public final ImageView ivHead;

  /**
   * ivMinus and llMinus are found separately from R.id.iv_minus and R.id.ll_minus, and the same
   * holds for the plus and use-count pairs. bind does not check that the image sits inside the
   * container.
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

  /**
   * Every ll-prefixed field, from llAutoUsage through llUsePlus, is declared LinearLayout. If the
   * layout changes one of these containers to another ViewGroup class, the field type must change
   * too, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final LinearLayout llAutoUsage;

  @NonNull
  public final LinearLayout llBolusChoose;

  @NonNull
  public final LinearLayout llCarefullyChooseHint;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llDecocting;

  @NonNull
  public final LinearLayout llDecoctingTitle;

  @NonNull
  public final LinearLayout llEjiaoMaterial;

  @NonNull
  public final LinearLayout llMaterialCost;

  @NonNull
  public final LinearLayout llMedicineMaterial;

  @NonNull
  public final LinearLayout llMinus;

  @NonNull
  public final LinearLayout llPackageCount;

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
   * Resolved from R.id.lv_drug and declared as the androidx RecyclerView. Nothing in this class
   * sets an adapter or layout manager on it; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView lvDrug;

  /**
   * rbDecoctingGroup, rbDecoctingNo and rbDecoctingYes come from three independent lookups over
   * the whole tree. bind does not verify that the two buttons are children of this group.
   */
  @NonNull
  public final RadioGroup rbDecoctingGroup;

  @NonNull
  public final RadioButton rbDecoctingNo;

  @NonNull
  public final RadioButton rbDecoctingYes;

  /**
   * rlFeedback and rlPharmacyChoice are declared RelativeLayout. A layout that swaps either for
   * another container class under R.id.rl_feedback or R.id.rl_pharmacy_choice would fail the cast
   * in bind.
   */
  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlPharmacyChoice;

  /**
   * spRgPreExpress and spRgPreRe are declared as TextView, while spRgPreType is a Spinner. The
   * declared class, not the sp prefix, decides which cast bind applies to each lookup result.
   */
  @NonNull
  public final TextView spRgPreExpress;

  @NonNull
  public final TextView spRgPreRe;

  @NonNull
  public final Spinner spRgPreType;

  @NonNull
  public final LinearLayout specialUsageHint;

  /**
   * Declared as android.widget.ScrollView. androidx NestedScrollView does not extend that class,
   * so using it under R.id.sv_chosen would make bind throw ClassCastException.
   */
  @NonNull
  public final ScrollView svChosen;

  /**
   * Per the imports, this is androidx.appcompat.widget.Toolbar. A platform android.widget.Toolbar
   * under R.id.toolbar is a different class and would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddDrug;

  /**
   * tvAutoNoCook, tvPackageNoCook, tvPackageOintment and tvPotOintment are the only fields typed
   * as the app's ElecCheckedTextView. The layout must declare that class or a subclass under each
   * of their ids.
   */
  @NonNull
  public final ElecCheckedTextView tvAutoNoCook;

  @NonNull
  public final TextView tvBolusChoose;

  @NonNull
  public final TextView tvBolusChooseTitle;

  /**
   * The tv fields are split between TextView and AppCompatTextView. Those declared
   * AppCompatTextView need that class or a subclass in the layout, while TextView fields accept
   * any TextView, including AppCompatTextView.
   */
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
  public final AppCompatTextView tvDecoctWayHint;

  @NonNull
  public final TextView tvDecoctingHint;

  @NonNull
  public final TextView tvDecoctingTitle;

  @NonNull
  public final TextView tvDefaultMaterialTitle;

  @NonNull
  public final TextView tvDefaultMedicineMaterial;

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
  public final TextView tvExpressTips;

  @NonNull
  public final AppCompatTextView tvMaterialCost;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvMedicineMaterial;

  @NonNull
  public final AppCompatTextView tvMl;

  @NonNull
  public final ElecCheckedTextView tvPackageNoCook;

  @NonNull
  public final ElecCheckedTextView tvPackageOintment;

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
  public final TextView tvRgPreEdit;

  @NonNull
  public final TextView tvRgPreExpressTitle;

  @NonNull
  public final TextView tvRgPreInfo;

  @NonNull
  public final TextView tvRgPreInfoTitle;

  @NonNull
  public final TextView tvRgPrePay;

  @NonNull
  public final TextView tvRgPrePayTitle;

  @NonNull
  public final TextView tvRgPreReTitle;

  @NonNull
  public final TextView tvRgPreTypeTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvTotalMoney;

  @NonNull
  public final AppCompatTextView tvUsageHint;

  @NonNull
  public final TextView tvUseCountTitle;

  /**
   * tvUseCountTitle, tvUseCountTitle2 and tvUseCountTitle3 come from three distinct ids:
   * tv_use_count_title, tv_use_count_title2 and tv_use_count_title3. The numeric suffix is part of
   * each id, and each of the three is required separately.
   */
  @NonNull
  public final TextView tvUseCountTitle2;

  @NonNull
  public final TextView tvUseCountTitle3;

  /**
   * Plain View resolved from R.id.v_rg_pre_info_bg, the last id bind checks. It is reported
   * missing only when all 109 lookups before it have succeeded.
   */
  @NonNull
  public final View vRgPreInfoBg;

  /**
   * Private, so an instance can be obtained only through bind, either directly or via inflate. It
   * receives the root plus 110 child views in the same order bind resolves them, and stores them
   * without checking them again. It relies on bind having already rejected every null.
   */
  private ActivityRegisterTakePreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addDrug, @NonNull AppCompatImageView appCompatImageView,
      @NonNull Button btnSubmit, @NonNull AppCompatCheckBox cbRemindFaceback,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout chooseCommon,
      @NonNull ConstraintLayout clEjiaoLayout, @NonNull TextView drugType,
      @NonNull EditText editDayVisit, @NonNull AppCompatEditText etAutoDay,
      @NonNull AppCompatEditText etAutoTime, @NonNull EditText etCount,
      @NonNull AutoCompleteTextView etExhort, @NonNull EditText etPackageCount,
      @NonNull AutoCompleteTextView etRemark, @NonNull EditText etUseCount,
      @NonNull View feedDivider, @NonNull TextView itemDrugCost, @NonNull TextView itemDrugName,
      @NonNull TextView itemDrugWeight, @NonNull ImageView ivDeleteUsage,
      @NonNull ImageView ivGoNormal, @NonNull ImageView ivHead, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPharmacyBottomBanner, @NonNull ImageView ivPlus,
      @NonNull ImageView ivUseMinus, @NonNull ImageView ivUsePlus,
      @NonNull LinearLayout llAutoUsage, @NonNull LinearLayout llBolusChoose,
      @NonNull LinearLayout llCarefullyChooseHint, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llDecocting, @NonNull LinearLayout llDecoctingTitle,
      @NonNull LinearLayout llEjiaoMaterial, @NonNull LinearLayout llMaterialCost,
      @NonNull LinearLayout llMedicineMaterial, @NonNull LinearLayout llMinus,
      @NonNull LinearLayout llPackageCount, @NonNull LinearLayout llPlus,
      @NonNull LinearLayout llPowderShape, @NonNull LinearLayout llProcessCost,
      @NonNull LinearLayout llRemarkDesc, @NonNull LinearLayout llRemarkTitle,
      @NonNull LinearLayout llSaveCommon, @NonNull LinearLayout llTotalMoney,
      @NonNull LinearLayout llUseCount, @NonNull LinearLayout llUseMinus,
      @NonNull LinearLayout llUsePlus, @NonNull RecyclerView lvDrug,
      @NonNull RadioGroup rbDecoctingGroup, @NonNull RadioButton rbDecoctingNo,
      @NonNull RadioButton rbDecoctingYes, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlPharmacyChoice, @NonNull TextView spRgPreExpress,
      @NonNull TextView spRgPreRe, @NonNull Spinner spRgPreType,
      @NonNull LinearLayout specialUsageHint, @NonNull ScrollView svChosen,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddDrug,
      @NonNull ElecCheckedTextView tvAutoNoCook, @NonNull TextView tvBolusChoose,
      @NonNull TextView tvBolusChooseTitle, @NonNull AppCompatTextView tvCarefullyChooseBt,
      @NonNull AppCompatTextView tvCarefullyChooseHint, @NonNull TextView tvClassCount,
      @NonNull TextView tvCountTitle, @NonNull TextView tvCountUnit, @NonNull TextView tvDay,
      @NonNull AppCompatTextView tvDecoctWayHint, @NonNull TextView tvDecoctingHint,
      @NonNull TextView tvDecoctingTitle, @NonNull TextView tvDefaultMaterialTitle,
      @NonNull TextView tvDefaultMedicineMaterial, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorTitle, @NonNull TextView tvEjiaoList,
      @NonNull TextView tvEjiaoTips, @NonNull AppCompatTextView tvExpense,
      @NonNull TextView tvExpressTips, @NonNull AppCompatTextView tvMaterialCost,
      @NonNull TextView tvMaterialTitle, @NonNull TextView tvMedicineMaterial,
      @NonNull AppCompatTextView tvMl, @NonNull ElecCheckedTextView tvPackageNoCook,
      @NonNull ElecCheckedTextView tvPackageOintment, @NonNull TextView tvPersonalPharmacy,
      @NonNull TextView tvPharmacyName, @NonNull ElecCheckedTextView tvPotOintment,
      @NonNull TextView tvPowderShape, @NonNull TextView tvPowderTitle,
      @NonNull AppCompatTextView tvProcessCost, @NonNull AppCompatTextView tvProcessCostTitle,
      @NonNull TextView tvRgPreEdit, @NonNull TextView tvRgPreExpressTitle,
      @NonNull TextView tvRgPreInfo, @NonNull TextView tvRgPreInfoTitle,
      @NonNull TextView tvRgPrePay, @NonNull TextView tvRgPrePayTitle,
      @NonNull TextView tvRgPreReTitle, @NonNull TextView tvRgPreTypeTitle,
      @NonNull TextView tvTime, @NonNull AppCompatTextView tvTotalMoney,
      @NonNull AppCompatTextView tvUsageHint, @NonNull TextView tvUseCountTitle,
      @NonNull TextView tvUseCountTitle2, @NonNull TextView tvUseCountTitle3,
      @NonNull View vRgPreInfoBg) {
    this.rootView = rootView;
    // Each assignment copies one parameter into the same-named final field. Because the fields are
    // final, these references are fixed for the life of the binding.
    this.addDrug = addDrug;
    this.appCompatImageView = appCompatImageView;
    this.btnSubmit = btnSubmit;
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
    this.etPackageCount = etPackageCount;
    this.etRemark = etRemark;
    this.etUseCount = etUseCount;
    this.feedDivider = feedDivider;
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
    this.llDecocting = llDecocting;
    this.llDecoctingTitle = llDecoctingTitle;
    this.llEjiaoMaterial = llEjiaoMaterial;
    this.llMaterialCost = llMaterialCost;
    this.llMedicineMaterial = llMedicineMaterial;
    this.llMinus = llMinus;
    this.llPackageCount = llPackageCount;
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
    this.rbDecoctingGroup = rbDecoctingGroup;
    this.rbDecoctingNo = rbDecoctingNo;
    this.rbDecoctingYes = rbDecoctingYes;
    this.rlFeedback = rlFeedback;
    this.rlPharmacyChoice = rlPharmacyChoice;
    this.spRgPreExpress = spRgPreExpress;
    this.spRgPreRe = spRgPreRe;
    this.spRgPreType = spRgPreType;
    this.specialUsageHint = specialUsageHint;
    this.svChosen = svChosen;
    this.toolbar = toolbar;
    this.tvAddDrug = tvAddDrug;
    this.tvAutoNoCook = tvAutoNoCook;
    this.tvBolusChoose = tvBolusChoose;
    this.tvBolusChooseTitle = tvBolusChooseTitle;
    this.tvCarefullyChooseBt = tvCarefullyChooseBt;
    this.tvCarefullyChooseHint = tvCarefullyChooseHint;
    this.tvClassCount = tvClassCount;
    this.tvCountTitle = tvCountTitle;
    this.tvCountUnit = tvCountUnit;
    this.tvDay = tvDay;
    this.tvDecoctWayHint = tvDecoctWayHint;
    this.tvDecoctingHint = tvDecoctingHint;
    this.tvDecoctingTitle = tvDecoctingTitle;
    this.tvDefaultMaterialTitle = tvDefaultMaterialTitle;
    this.tvDefaultMedicineMaterial = tvDefaultMedicineMaterial;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvEjiaoList = tvEjiaoList;
    this.tvEjiaoTips = tvEjiaoTips;
    this.tvExpense = tvExpense;
    this.tvExpressTips = tvExpressTips;
    this.tvMaterialCost = tvMaterialCost;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvMedicineMaterial = tvMedicineMaterial;
    this.tvMl = tvMl;
    this.tvPackageNoCook = tvPackageNoCook;
    this.tvPackageOintment = tvPackageOintment;
    this.tvPersonalPharmacy = tvPersonalPharmacy;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPotOintment = tvPotOintment;
    this.tvPowderShape = tvPowderShape;
    this.tvPowderTitle = tvPowderTitle;
    this.tvProcessCost = tvProcessCost;
    this.tvProcessCostTitle = tvProcessCostTitle;
    this.tvRgPreEdit = tvRgPreEdit;
    this.tvRgPreExpressTitle = tvRgPreExpressTitle;
    this.tvRgPreInfo = tvRgPreInfo;
    this.tvRgPreInfoTitle = tvRgPreInfoTitle;
    this.tvRgPrePay = tvRgPrePay;
    this.tvRgPrePayTitle = tvRgPrePayTitle;
    this.tvRgPreReTitle = tvRgPreReTitle;
    this.tvRgPreTypeTitle = tvRgPreTypeTitle;
    this.tvTime = tvTime;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUsageHint = tvUsageHint;
    this.tvUseCountTitle = tvUseCountTitle;
    this.tvUseCountTitle2 = tvUseCountTitle2;
    this.tvUseCountTitle3 = tvUseCountTitle3;
    this.vRgPreInfoBg = vRgPreInfoBg;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, which is the very view bind received.
   * The same object comes back on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The inflated root therefore gets no
   * LayoutParams from a container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRegisterTakePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. parent may be null only when
   * attachToParent is false; with attachToParent true and a null parent, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityRegisterTakePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets LayoutInflater build LayoutParams suited to that container. With false, inflate returns
    // the inflated root rather than parent, and the root is what bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_register_take_pre, parent, false);
    // Attachment is done by hand after inflation so that root stays the inflated view. addView
    // runs before bind, so a missing id still throws after root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws. inflate adds no handling of its own around
    // that outcome.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and builds the binding. rootView must be a
   * ConstraintLayout that contains all 110 ids, each with a compatible view class. For example, if
   * only R.id.et_count is absent, the first eleven lookups succeed and the twelfth returns null.
   * id then still holds R.id.et_count, and the method throws with that id's resource name.
   */
  @NonNull
  public static ActivityRegisterTakePreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each findChildViewById call,
    // so after a break it names the view that was absent.
    int id;
    // Labeled block used as the single exit for every failure. Each null check breaks out of it,
    // skipping the constructor call, and control falls to the error code after the block. The
    // block can only finish by returning, so code after it runs only after a break.
    missingId: {
      // Lookups run in the same order as the fields and constructor parameters. That order decides
      // which id is reported when several are missing, since only the first absent one ever is.
      id = R.id.add_drug;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no descendant has the id. Its generic result is cast to the local's
      // declared type on assignment. So a view of an incompatible class under a present id throws
      // ClassCastException here instead of taking the missing-id path.
      LinearLayout addDrug = ViewBindings.findChildViewById(rootView, id);
      // A null result ends all further lookups at once. The views found so far are dropped with
      // their locals, and no binding is built.
      if (addDrug == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.et_package_count;
      EditText etPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (etPackageCount == null) {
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
      // Typed as View, so this assignment cannot fail a cast. Only the id being absent matters for
      // this lookup.
      View feedDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedDivider == null) {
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

      id = R.id.ll_decocting;
      LinearLayout llDecocting = ViewBindings.findChildViewById(rootView, id);
      if (llDecocting == null) {
        break missingId;
      }

      id = R.id.ll_decocting_title;
      LinearLayout llDecoctingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDecoctingTitle == null) {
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

      id = R.id.ll_package_count;
      LinearLayout llPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (llPackageCount == null) {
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

      id = R.id.rb_decocting_group;
      // The group and each of its buttons are looked up by their own ids across the whole tree,
      // not by walking the group's children.
      RadioGroup rbDecoctingGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbDecoctingGroup == null) {
        break missingId;
      }

      id = R.id.rb_decocting_no;
      RadioButton rbDecoctingNo = ViewBindings.findChildViewById(rootView, id);
      if (rbDecoctingNo == null) {
        break missingId;
      }

      id = R.id.rb_decocting_yes;
      RadioButton rbDecoctingYes = ViewBindings.findChildViewById(rootView, id);
      if (rbDecoctingYes == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_pharmacy_choice;
      RelativeLayout rlPharmacyChoice = ViewBindings.findChildViewById(rootView, id);
      if (rlPharmacyChoice == null) {
        break missingId;
      }

      id = R.id.sp_rg_pre_express;
      TextView spRgPreExpress = ViewBindings.findChildViewById(rootView, id);
      if (spRgPreExpress == null) {
        break missingId;
      }

      id = R.id.sp_rg_pre_re;
      TextView spRgPreRe = ViewBindings.findChildViewById(rootView, id);
      if (spRgPreRe == null) {
        break missingId;
      }

      id = R.id.sp_rg_pre_type;
      // Unlike the two lookups before it, which accept any TextView, this one needs a Spinner or
      // subclass under R.id.sp_rg_pre_type.
      Spinner spRgPreType = ViewBindings.findChildViewById(rootView, id);
      if (spRgPreType == null) {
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

      id = R.id.toolbar;
      // The result is cast to the appcompat Toolbar imported above. A platform Toolbar under this
      // id fails here with ClassCastException rather than being reported as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_drug;
      TextView tvAddDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDrug == null) {
        break missingId;
      }

      id = R.id.tv_auto_no_cook;
      // First of four lookups typed as ElecCheckedTextView; the others are tv_package_no_cook,
      // tv_package_ointment and tv_pot_ointment further down.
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

      id = R.id.tv_decoct_way_hint;
      AppCompatTextView tvDecoctWayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoctWayHint == null) {
        break missingId;
      }

      id = R.id.tv_decocting_hint;
      TextView tvDecoctingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoctingHint == null) {
        break missingId;
      }

      id = R.id.tv_decocting_title;
      TextView tvDecoctingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoctingTitle == null) {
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

      id = R.id.tv_ml;
      AppCompatTextView tvMl = ViewBindings.findChildViewById(rootView, id);
      if (tvMl == null) {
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

      id = R.id.tv_rg_pre_edit;
      TextView tvRgPreEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvRgPreEdit == null) {
        break missingId;
      }

      id = R.id.tv_rg_pre_express_title;
      TextView tvRgPreExpressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRgPreExpressTitle == null) {
        break missingId;
      }

      id = R.id.tv_rg_pre_info;
      TextView tvRgPreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRgPreInfo == null) {
        break missingId;
      }

      id = R.id.tv_rg_pre_info_title;
      TextView tvRgPreInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRgPreInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_rg_pre_pay;
      TextView tvRgPrePay = ViewBindings.findChildViewById(rootView, id);
      if (tvRgPrePay == null) {
        break missingId;
      }

      id = R.id.tv_rg_pre_pay_title;
      TextView tvRgPrePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRgPrePayTitle == null) {
        break missingId;
      }

      id = R.id.tv_rg_pre_re_title;
      TextView tvRgPreReTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRgPreReTitle == null) {
        break missingId;
      }

      id = R.id.tv_rg_pre_type_title;
      TextView tvRgPreTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRgPreTypeTitle == null) {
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

      id = R.id.tv_use_count_title3;
      TextView tvUseCountTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCountTitle3 == null) {
        break missingId;
      }

      id = R.id.v_rg_pre_info_bg;
      // The final lookup. Passing its null check means every required view was found, so control
      // reaches the constructor call.
      View vRgPreInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (vRgPreInfoBg == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. rootView is cast to ConstraintLayout
      // only now, so a root of another class fails with ClassCastException after all its children
      // were found. The arguments must stay in constructor parameter order: swapping two of the
      // same type would still compile but would store each view in the other's field.
      return new ActivityRegisterTakePreBinding((ConstraintLayout) rootView, addDrug,
          appCompatImageView, btnSubmit, cbRemindFaceback, checkbox, chooseCommon, clEjiaoLayout,
          drugType, editDayVisit, etAutoDay, etAutoTime, etCount, etExhort, etPackageCount,
          etRemark, etUseCount, feedDivider, itemDrugCost, itemDrugName, itemDrugWeight,
          ivDeleteUsage, ivGoNormal, ivHead, ivMinus, ivPharmacyBottomBanner, ivPlus, ivUseMinus,
          ivUsePlus, llAutoUsage, llBolusChoose, llCarefullyChooseHint, llCount, llDecocting,
          llDecoctingTitle, llEjiaoMaterial, llMaterialCost, llMedicineMaterial, llMinus,
          llPackageCount, llPlus, llPowderShape, llProcessCost, llRemarkDesc, llRemarkTitle,
          llSaveCommon, llTotalMoney, llUseCount, llUseMinus, llUsePlus, lvDrug, rbDecoctingGroup,
          rbDecoctingNo, rbDecoctingYes, rlFeedback, rlPharmacyChoice, spRgPreExpress, spRgPreRe,
          spRgPreType, specialUsageHint, svChosen, toolbar, tvAddDrug, tvAutoNoCook, tvBolusChoose,
          tvBolusChooseTitle, tvCarefullyChooseBt, tvCarefullyChooseHint, tvClassCount,
          tvCountTitle, tvCountUnit, tvDay, tvDecoctWayHint, tvDecoctingHint, tvDecoctingTitle,
          tvDefaultMaterialTitle, tvDefaultMedicineMaterial, tvDoctorName, tvDoctorTitle,
          tvEjiaoList, tvEjiaoTips, tvExpense, tvExpressTips, tvMaterialCost, tvMaterialTitle,
          tvMedicineMaterial, tvMl, tvPackageNoCook, tvPackageOintment, tvPersonalPharmacy,
          tvPharmacyName, tvPotOintment, tvPowderShape, tvPowderTitle, tvProcessCost,
          tvProcessCostTitle, tvRgPreEdit, tvRgPreExpressTitle, tvRgPreInfo, tvRgPreInfoTitle,
          tvRgPrePay, tvRgPrePayTitle, tvRgPreReTitle, tvRgPreTypeTitle, tvTime, tvTotalMoney,
          tvUsageHint, tvUseCountTitle, tvUseCountTitle2, tvUseCountTitle3, vRgPreInfoBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of
    // package, type and entry, so the message identifies the missing view. If rootView's resources
    // do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled only by this exception. Callers of bind and of both inflate
    // methods never receive a null or partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
