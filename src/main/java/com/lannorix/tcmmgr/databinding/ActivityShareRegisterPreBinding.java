/*
 * Holds typed references to the views of one inflated layout, looked up by id once and then kept
 * in public final fields for callers to use directly. Both inflate overloads inflate
 * R.layout.activity_share_register_pre and pass the resulting root to bind. bind fetches every id
 * in a fixed sequence and passes the results, in order, to the private constructor. No field can
 * end up null: bind throws a NullPointerException naming the first id it cannot find, so any
 * returned object has all its views. The layout root must be a ConstraintLayout, and getRoot hands
 * it back.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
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

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.Electron.ElecCheckedTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so an
 * instance stays tied to the one view tree it was built from. Binding a freshly inflated copy of
 * the layout needs a new instance rather than reusing an old one.
 */
public final class ActivityShareRegisterPreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on holds the view found under its matching id. bind never passes
   * null for any of them, so once an instance exists callers can use every field without null
   * checks.
   */
  @NonNull
  public final LinearLayout addDrug;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as AppCompatCheckBox, so checked-state methods inherited from CompoundButton are
   * available without a cast; checkbox below has the same type.
   */
  @NonNull
  public final AppCompatCheckBox cbRemindFaceback;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout chooseCommon;

  /**
   * A ConstraintLayout inside the tree with its own id, separate from rootView even though both
   * have the same class.
   */
  @NonNull
  public final ConstraintLayout clEjiaoLayout;

  @NonNull
  public final TextView drugType;

  @NonNull
  public final EditText editDayVisit;

  /**
   * AppCompatEditText, while etCount, etUseCount and editDayVisit are declared as plain EditText;
   * code that swaps one for the other must keep the declared type in line with the view class in
   * the layout.
   */
  @NonNull
  public final AppCompatEditText etAutoDay;

  @NonNull
  public final AppCompatEditText etAutoTime;

  @NonNull
  public final EditText etCount;

  /**
   * AutoCompleteTextView rather than a plain EditText, so it can be given a suggestion adapter;
   * etRemark has the same type.
   */
  @NonNull
  public final AutoCompleteTextView etExhort;

  @NonNull
  public final AutoCompleteTextView etRemark;

  @NonNull
  public final EditText etUseCount;

  /**
   * Typed only as View, so only the View API is reachable through it; rlPrice, vRgPreInfoBg and
   * vShareLine are declared the same way.
   */
  @NonNull
  public final View feedDivider;

  @NonNull
  public final TextView itemDrugCost;

  @NonNull
  public final TextView itemDrugName;

  @NonNull
  public final TextView itemDrugWeight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDeleteUsage;

  @NonNull
  public final ImageView ivGoNormal;

  @NonNull
  public final ImageView ivHead;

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
   * A RecyclerView, so its list shows nothing until a caller sets a layout manager and an adapter
   * on it.
   */
  @NonNull
  public final RecyclerView lvDrug;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlPharmacyChoice;

  /**
   * Declared as plain View, so code that needs methods of the layout's actual class must cast it
   * first.
   */
  @NonNull
  public final View rlPrice;

  /**
   * A Spinner, whose items come from whatever adapter the caller sets; bind only checks that the
   * view exists.
   */
  @NonNull
  public final Spinner spRgPreType;

  @NonNull
  public final LinearLayout specialUsageHint;

  @NonNull
  public final ScrollView svChosen;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar; this is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddDrug;

  /**
   * One of four fields typed as ElecCheckedTextView, with tvPackageNoCook, tvPackageOintment and
   * tvPotOintment; bind requires them exactly like the other views.
   */
  @NonNull
  public final ElecCheckedTextView tvAutoNoCook;

  @NonNull
  public final TextView tvBolusChoose;

  @NonNull
  public final TextView tvBolusChooseTitle;

  /**
   * AppCompatTextView, like tvCarefullyChooseHint, tvExpense, tvMaterialCost, tvProcessCost,
   * tvProcessCostTitle, tvTotalMoney and tvUsageHint; the other text fields are declared as plain
   * TextView.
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
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final AppCompatTextView tvProcessCost;

  @NonNull
  public final AppCompatTextView tvProcessCostTitle;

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
   * tvUseCountTitle, tvUseCountTitle2 and tvUseCountTitle3 are three separate views with separate
   * ids, differing only by suffix, so edits must keep the right suffix in the field, the lookup
   * and the constructor call.
   */
  @NonNull
  public final TextView tvUseCountTitle2;

  @NonNull
  public final TextView tvUseCountTitle3;

  @NonNull
  public final View vRgPreInfoBg;

  @NonNull
  public final View vShareLine;

  /**
   * Stores each argument unchanged in the field of the same name. Many parameters share a type,
   * TextView above all, so the compiler cannot catch two of them swapped in bind's call; the
   * argument order there must match this parameter list exactly.
   */
  private ActivityShareRegisterPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addDrug, @NonNull Button btnSubmit,
      @NonNull AppCompatCheckBox cbRemindFaceback, @NonNull AppCompatCheckBox checkbox,
      @NonNull LinearLayout chooseCommon, @NonNull ConstraintLayout clEjiaoLayout,
      @NonNull TextView drugType, @NonNull EditText editDayVisit,
      @NonNull AppCompatEditText etAutoDay, @NonNull AppCompatEditText etAutoTime,
      @NonNull EditText etCount, @NonNull AutoCompleteTextView etExhort,
      @NonNull AutoCompleteTextView etRemark, @NonNull EditText etUseCount,
      @NonNull View feedDivider, @NonNull TextView itemDrugCost, @NonNull TextView itemDrugName,
      @NonNull TextView itemDrugWeight, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDeleteUsage, @NonNull ImageView ivGoNormal, @NonNull ImageView ivHead,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPharmacyBottomBanner,
      @NonNull ImageView ivPlus, @NonNull ImageView ivUseMinus, @NonNull ImageView ivUsePlus,
      @NonNull LinearLayout llAutoUsage, @NonNull LinearLayout llBolusChoose,
      @NonNull LinearLayout llCarefullyChooseHint, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llEjiaoMaterial, @NonNull LinearLayout llMaterialCost,
      @NonNull LinearLayout llMedicineMaterial, @NonNull LinearLayout llMinus,
      @NonNull LinearLayout llPlus, @NonNull LinearLayout llPowderShape,
      @NonNull LinearLayout llProcessCost, @NonNull LinearLayout llRemarkDesc,
      @NonNull LinearLayout llRemarkTitle, @NonNull LinearLayout llSaveCommon,
      @NonNull LinearLayout llTotalMoney, @NonNull LinearLayout llUseCount,
      @NonNull LinearLayout llUseMinus, @NonNull LinearLayout llUsePlus,
      @NonNull RecyclerView lvDrug, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlPharmacyChoice, @NonNull View rlPrice,
      @NonNull Spinner spRgPreType, @NonNull LinearLayout specialUsageHint,
      @NonNull ScrollView svChosen, @NonNull Toolbar toolbar, @NonNull TextView tvAddDrug,
      @NonNull ElecCheckedTextView tvAutoNoCook, @NonNull TextView tvBolusChoose,
      @NonNull TextView tvBolusChooseTitle, @NonNull AppCompatTextView tvCarefullyChooseBt,
      @NonNull AppCompatTextView tvCarefullyChooseHint, @NonNull TextView tvClassCount,
      @NonNull TextView tvCountTitle, @NonNull TextView tvCountUnit, @NonNull TextView tvDay,
      @NonNull TextView tvDefaultMaterialTitle, @NonNull TextView tvDefaultMedicineMaterial,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorTitle,
      @NonNull TextView tvEjiaoList, @NonNull TextView tvEjiaoTips,
      @NonNull AppCompatTextView tvExpense, @NonNull TextView tvExpressTips,
      @NonNull AppCompatTextView tvMaterialCost, @NonNull TextView tvMaterialTitle,
      @NonNull TextView tvMedicineMaterial, @NonNull ElecCheckedTextView tvPackageNoCook,
      @NonNull ElecCheckedTextView tvPackageOintment, @NonNull TextView tvPersonalPharmacy,
      @NonNull TextView tvPharmacyName, @NonNull ElecCheckedTextView tvPotOintment,
      @NonNull TextView tvPowderShape, @NonNull TextView tvPowderTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull AppCompatTextView tvProcessCost,
      @NonNull AppCompatTextView tvProcessCostTitle, @NonNull TextView tvRgPreTypeTitle,
      @NonNull TextView tvTime, @NonNull AppCompatTextView tvTotalMoney,
      @NonNull AppCompatTextView tvUsageHint, @NonNull TextView tvUseCountTitle,
      @NonNull TextView tvUseCountTitle2, @NonNull TextView tvUseCountTitle3,
      @NonNull View vRgPreInfoBg, @NonNull View vShareLine) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind, the only
    // caller of this constructor.
    this.rootView = rootView;
    this.addDrug = addDrug;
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
    this.etRemark = etRemark;
    this.etUseCount = etUseCount;
    this.feedDivider = feedDivider;
    this.itemDrugCost = itemDrugCost;
    this.itemDrugName = itemDrugName;
    this.itemDrugWeight = itemDrugWeight;
    this.ivArrow = ivArrow;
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
    this.rlPharmacyChoice = rlPharmacyChoice;
    this.rlPrice = rlPrice;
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
    this.tvPackageNoCook = tvPackageNoCook;
    this.tvPackageOintment = tvPackageOintment;
    this.tvPersonalPharmacy = tvPersonalPharmacy;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPotOintment = tvPotOintment;
    this.tvPowderShape = tvPowderShape;
    this.tvPowderTitle = tvPowderTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProcessCost = tvProcessCost;
    this.tvProcessCostTitle = tvProcessCostTitle;
    this.tvRgPreTypeTitle = tvRgPreTypeTitle;
    this.tvTime = tvTime;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUsageHint = tvUsageHint;
    this.tvUseCountTitle = tvUseCountTitle;
    this.tvUseCountTitle2 = tvUseCountTitle2;
    this.tvUseCountTitle3 = tvUseCountTitle3;
    this.vRgPreInfoBg = vRgPreInfoBg;
    this.vShareLine = vShareLine;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower ConstraintLayout return type, so
   * constraint-specific code needs no cast, while code expecting a View still accepts it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to be resolved against
   * and the root comes back detached; the caller attaches it, for example through setContentView.
   */
  @NonNull
  public static ActivityShareRegisterPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater build layout params for the root even though attaching is
   * done separately. attachToParent true with a null parent is not allowed, since the addView call
   * would then throw a NullPointerException.
   */
  @NonNull
  public static ActivityShareRegisterPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root rather than the parent;
    // attaching is done separately below so that bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_share_register_pre, parent, false);
    // Attaching first means the new root is already inside parent when the lookups run; the
    // lookups search from the root downward, so the result does not depend on this order.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent, and
    // the root is not removed from parent on that failure.
    return bind(root);
  }

  /**
   * Looks up every required id below rootView, in the same sequence as the fields, each into a
   * typed local, and builds the binding only if all lookups succeed.
   * ViewBindings.findChildViewById is generic, so each result is cast to the declared type of its
   * local; a view of a different class under an id gives a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityShareRegisterPreBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found leaves the block with its id.
    int id;
    // The labeled block serves as a shared exit: each break skips the constructor call and lands
    // on the throw after the block, while a full pass returns from inside it, so the throw runs
    // only after a break.
    missingId: {
      // id is set before each lookup so that, at any break, it holds the id that failed. For
      // example, if add_drug and btn_submit are found but cb_remind_faceback is not, the break
      // leaves id equal to R.id.cb_remind_faceback. A new lookup must follow the same pattern, or
      // the error would report the previous id.
      id = R.id.add_drug;
      // The locals are declared inside the block so the constructor call at its end can see them
      // all; nothing after the block uses them.
      LinearLayout addDrug = ViewBindings.findChildViewById(rootView, id);
      if (addDrug == null) {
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

      // This nested ConstraintLayout is looked up by its own id; it is unrelated to the cast of
      // rootView at the end.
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

      // Looked up as plain View, so the cast always succeeds and any view class under this id is
      // accepted.
      id = R.id.feed_divider;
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

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      // The view under this id must be a RecyclerView or a subclass of it, or the assignment fails
      // with ClassCastException.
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

      id = R.id.rl_pharmacy_choice;
      RelativeLayout rlPharmacyChoice = ViewBindings.findChildViewById(rootView, id);
      if (rlPharmacyChoice == null) {
        break missingId;
      }

      // As with feedDivider, the View type accepts whatever class the layout places under this id.
      id = R.id.rl_price;
      View rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.sp_rg_pre_type;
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

      // The view under this id must be the androidx.appcompat Toolbar, not android.widget.Toolbar,
      // for this assignment to pass.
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

      // The view under this id must be an ElecCheckedTextView or a subclass of it for the cast to
      // pass.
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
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
      View vRgPreInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (vRgPreInfoBg == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required view has been found and no break is left that
      // could reach the throw.
      id = R.id.v_share_line;
      View vShareLine = ViewBindings.findChildViewById(rootView, id);
      if (vShareLine == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a root of another
      // class fails with ClassCastException rather than the missing-view error. Arguments follow
      // the constructor's parameter order one for one.
      return new ActivityShareRegisterPreBinding((ConstraintLayout) rootView, addDrug, btnSubmit,
          cbRemindFaceback, checkbox, chooseCommon, clEjiaoLayout, drugType, editDayVisit,
          etAutoDay, etAutoTime, etCount, etExhort, etRemark, etUseCount, feedDivider, itemDrugCost,
          itemDrugName, itemDrugWeight, ivArrow, ivDeleteUsage, ivGoNormal, ivHead, ivMinus,
          ivPharmacyBottomBanner, ivPlus, ivUseMinus, ivUsePlus, llAutoUsage, llBolusChoose,
          llCarefullyChooseHint, llCount, llEjiaoMaterial, llMaterialCost, llMedicineMaterial,
          llMinus, llPlus, llPowderShape, llProcessCost, llRemarkDesc, llRemarkTitle, llSaveCommon,
          llTotalMoney, llUseCount, llUseMinus, llUsePlus, lvDrug, rlFeedback, rlPharmacyChoice,
          rlPrice, spRgPreType, specialUsageHint, svChosen, toolbar, tvAddDrug, tvAutoNoCook,
          tvBolusChoose, tvBolusChooseTitle, tvCarefullyChooseBt, tvCarefullyChooseHint,
          tvClassCount, tvCountTitle, tvCountUnit, tvDay, tvDefaultMaterialTitle,
          tvDefaultMedicineMaterial, tvDoctorName, tvDoctorTitle, tvEjiaoList, tvEjiaoTips,
          tvExpense, tvExpressTips, tvMaterialCost, tvMaterialTitle, tvMedicineMaterial,
          tvPackageNoCook, tvPackageOintment, tvPersonalPharmacy, tvPharmacyName, tvPotOintment,
          tvPowderShape, tvPowderTitle, tvPrice, tvPriceTitle, tvProcessCost, tvProcessCostTitle,
          tvRgPreTypeTitle, tvTime, tvTotalMoney, tvUsageHint, tvUseCountTitle, tvUseCountTitle2,
          tvUseCountTitle3, vRgPreInfoBg, vShareLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:type/entry, so the message names the view rather than a number. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partial binding; a caller that
    // wants to recover has to catch the NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
