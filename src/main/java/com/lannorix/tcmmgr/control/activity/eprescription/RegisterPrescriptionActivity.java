/*
 * Builds and submits an electronic prescription order for a patient whose registration arrives as
 * a RegisterBean extra, then returns to RegisterManageActivity. onCreate reads the extras, wires
 * the form, fills the type spinner and loads the store's prescription setting, which supplies
 * pharmacy, payment way and the first delivery method. Choosing a type runs loadDrugTypeData,
 * whose three sync steps are counted in pendingLoads before onLoadStepDone fills the medicines
 * from the ejiao library or from a passed prescription. The submit button runs validation and then
 * checkAndSubmit's duplicate and conflict checks, followed by buildPrescription,
 * buildOrderSubmitVO and submitOrderRequest. All of these read the shared medicines, materials and
 * drugType tag.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.CarefullyCheckDialogVO;
import com.lannorix.tcmmgr.bean.DoctorDateBean;
import com.lannorix.tcmmgr.bean.ConflictRequestVO;
import com.lannorix.tcmmgr.bean.ConflictVO;
import com.lannorix.tcmmgr.bean.EPrescriptionMaterialVO;
import com.lannorix.tcmmgr.bean.EPrescriptionMedicineVO;
import com.lannorix.tcmmgr.bean.EPrescriptionOrderSubmitVO;
import com.lannorix.tcmmgr.bean.EPrescriptionVO;
import com.lannorix.tcmmgr.bean.EjiaoListBean;
import com.lannorix.tcmmgr.bean.ExpressVO;
import com.lannorix.tcmmgr.bean.PayTypeVO;
import com.lannorix.tcmmgr.bean.PharmacyVO;
import com.lannorix.tcmmgr.bean.PrescriptionSettingBean;
import com.lannorix.tcmmgr.bean.RegisterBean;
import com.lannorix.tcmmgr.bean.SelfOwnedMedicinePrescriptionVO;
import com.lannorix.tcmmgr.bean.SpMedicineBean;
import com.lannorix.tcmmgr.bean.UserInfoResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.activity.common.IntentCode;
import com.lannorix.tcmmgr.control.activity.pay.CarefullyChooseDialog;
import com.lannorix.tcmmgr.control.activity.pay.ConflictCheckDialog;
import com.lannorix.tcmmgr.control.activity.pay.PaymentDeliveryMethodDialog;
import com.lannorix.tcmmgr.control.activity.workroom.RegisterEditPersonActivity;
import com.lannorix.tcmmgr.control.activity.workroom.RegisterManageActivity;
import com.lannorix.tcmmgr.control.activity.workroom.RegisterPrescriptionListActivity;
import com.lannorix.tcmmgr.helpers.RxViews;
import com.lannorix.tcmmgr.helpers.StatEvents;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.ConfigDao;
import com.lannorix.tcmmgr.model.database.SelfOwnedMedicineDbManager;
import com.lannorix.tcmmgr.model.database.SelfOwnedMedicineMaterialDbManager;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CircleTransform;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.PrefsUtil;
import com.lannorix.tcmmgr.util.DataSyncManager;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.UrlUtil;
import com.lannorix.tcmmgr.widget.dialog.ActionSheetDialog;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.UMShareAPI;

import app.data.PrefsHelper;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;
import callback.JsonStringCallback;

import de.greenrobot.event.EventBus;

import event.CodeCount;
import event.RegisterRefreshEvent;

import greendao.SelfOwnedMedicineMaterialVO;
import greendao.SelfOwnedMedicineVO;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

/**
 * Acts as the listener for four callbacks: picks from CarefullyChooseDialog arrive in onChoose,
 * confirmation from ConflictCheckDialog in onConfirm, spinner picks in onItemSelected and the
 * decocting radio buttons in onCheckedChanged. Most form views, and the medicines, materials,
 * drugType, materialMode and selectedPharmacy state it works on, are inherited from
 * ElectronChooseCommonlyActivity. materialMode (the spinner type ID) and drugType's tag (the
 * dosage form code) are separate numbers; applyPrescriptionType pairs materialMode 10 with tag 13
 * for ejiao.
 */
public class RegisterPrescriptionActivity extends ElectronChooseCommonlyActivity implements
        CarefullyChooseDialog.OnChooseListener, ConflictCheckDialog.OnConfirmListener, AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {
    // 煎药容量选择弹窗
    private PopupWindow mlPopup;
    /**
     * Ejiao library entries for medicine type 13, filled by loadEjiaoList. While null,
     * showEjiaoListSheet returns at once, and onPrepareOptionsMenu sets it back to null for any
     * tag other than 13.
     */
    private List<EjiaoListBean> ejiaoList;
    /**
     * Position in ejiaoList of the entry on screen. It is set by a sheet pick or by the order
     * matched in loadEjiaoList, read by the specification sheet, and reset to 0 when the menu is
     * prepared for another tag.
     */
    private int ejiaoIndex;
    /**
     * Spinner position of the last confirmed type. The cancel button of confirmTypeChange and
     * onNewIntent put the spinner back on it.
     */
    private int preTypeIndex;
    /**
     * Type list after collectTypeNames has filtered it in place, so entry i is the type behind
     * spinner item i. confirmTypeChange and onNewIntent index it by spinner position.
     */
    private List<SelfOwnedMedicinePrescriptionVO> prescriptionTypes;
    /**
     * Delivery methods returned for the setting's region, kept for the delivery chooser dialog.
     */
    private List<ExpressVO> expressList;
    /**
     * Store-level setting loaded by loadPrescriptionSetting. buildOrderSubmitVO reads its payment
     * way and its province, city, county, area and street.
     */
    private PrescriptionSettingBean prescriptionSetting;
    /**
     * Delivery method sent with the order. The first returned entry is taken when none is set, and
     * submitOrder stops with a toast while this is null.
     */
    private ExpressVO express;
    /**
     * One-entry list built from the setting's payment way. loadExpressList passes its first
     * payWayId to the delivery dialog.
     */
    private List<PayTypeVO> payTypes;
    /**
     * Registration passed in the intent. When it is missing, readIntentExtras finishes the
     * activity and onCreate stops before setup. It supplies the patient's name, phone, age and
     * sex, the diagnosis, the store ID and the order IDs.
     */
    private RegisterBean registerBean;

    @BindView(R.id.iv_go_normal)
    ImageView ivGoNormal;
    @BindView(R.id.sp_rg_pre_type)
    Spinner spPreType;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Number of decoction bags. Checking decocting yes, or changing the dose count while yes is
     * checked, sets it to three times the dose count; calcDecoctCost prices it.
     */
    @BindView(R.id.et_package_count)
    EditText etPackageCount;
    /**
     * Bag capacity text. buildOrderSubmitVO parses its first three characters, so every option
     * starts with a three-digit number.
     */
    @BindView(R.id.tv_ml)
    AppCompatTextView tvMl;
    @BindView(R.id.tv_decoct_way_hint)
    AppCompatTextView tvDecoctWayHint;
    @BindView(R.id.tv_decocting_hint)
    TextView tvDecoctingHint;
    @BindView(R.id.rb_decocting_yes)
    RadioButton rbDecoctingYes;
    @BindView(R.id.rb_decocting_no)
    RadioButton rbDecoctingNo;
    @BindView(R.id.rb_decocting_group)
    RadioGroup rbDecoctingGroup;
    @BindView(R.id.ll_decocting_title)
    LinearLayout llDecoctingTitle;
    @BindView(R.id.ll_decocting)
    LinearLayout llDecocting;
    @BindView(R.id.ll_package_count)
    LinearLayout llPackageCount;
    @BindView(R.id.cl_ejiao_layout)
    ConstraintLayout ejiaoLayout;
    @BindView(R.id.tv_ejiao_list)
    TextView tvEjiao;
    @BindView(R.id.tv_ejiao_tips)
    TextView tvEjiaoTips;
    @BindView(R.id.item_drug_weight)
    TextView itemDrugWeight;
    @BindView(R.id.item_drug_name)
    TextView itemDrugName;
    /**
     * Save-as-common checkbox. buildPrescription copies its state, and checking it shows a guide
     * until that guide has been confirmed once.
     */
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    /**
     * Submit button. Its click handler is attached in updateFeedbackVisibility.
     */
    @BindView(R.id.btn_submit)
    Button bottomButton;
    @BindView(R.id.tv_rg_pre_info)
    TextView tvPatientInfo;
    @BindView(R.id.tv_rg_pre_edit)
    TextView editPerson;
    @BindView(R.id.sp_rg_pre_express)
    TextView tvPreExpress;
    @BindView(R.id.tv_rg_pre_pay)
    TextView tvPrePay;
    /**
     * Return visit date text. It is sent as the return scheduling date only when it is not empty.
     */
    @BindView(R.id.sp_rg_pre_re)
    TextView tvPreRe;
    @BindView(R.id.add_drug)
    LinearLayout addDrug;
    @BindView(R.id.tv_count_title)
    TextView tvCountTitle;
    @BindView(R.id.tv_count_unit)
    TextView tvCountUnit;
    @BindView(R.id.sp_medicine_name)
    TextView spMedicineName;
    /**
     * Special medicine handling choice. It is sent as specialHandleMode only while the special
     * medicine row is visible.
     */
    @BindView(R.id.sp_medicine_choose)
    TextView spMedicineChoose;
    @BindView(R.id.sp_medicine_layout)
    ConstraintLayout spMedicineLayout;
    @BindView(R.id.iv_delete_usage)
    ImageView ivDeleteUsage;
    @BindView(R.id.ll_remark_desc)
    LinearLayout llRemarkDesc;
    @BindView(R.id.ll_remark_title)
    LinearLayout llRemarkTitle;


    /**
     * Values stored for the remind-feedback checkbox in the register form prefs.
     * restoreSavedFields treats anything other than FLAG_YES as unchecked.
     */
    private static final String FLAG_YES = "1";
    private static final String FLAG_NO = "0";
    /**
     * Origin of the form. readIntentExtras sets it to from_sky and onNewIntent may replace it.
     * buildPrescription, submitPrescription, fillFromPrescription and onLoadStepDone all branch on
     * it.
     */
    private String source = "";
    /**
     * Existing order ID from the intent. When set, loadEjiaoList fetches that order to preselect
     * the library entry and the specification.
     */
    private String orderId = "";
    /**
     * Prescription passed by intent, used to prefill the form. fillFromPrescription rewrites its
     * type 12 to type 6 before use.
     */
    private EPrescriptionVO prescription;
    /**
     * Order loaded in loadEjiaoList. Only its first prescription medicine is read, to find the
     * matching library entry and amount.
     */
    private EPrescriptionOrderSubmitVO orderSubmit;
    /**
     * Count of finished steps of the three-step data sync. onLoadStepDone acts on the third call
     * and resets it to 0.
     */
    private int pendingLoads = 0;
    /**
     * Count of calls to onPrescriptionStepDone, which acts when the count reaches 2.
     */
    private int pendingSaves = 0;

    /**
     * Keeps the clinic fee from starting with a zero and saves the form fields after each edit.
     */
    private TextWatcher expenseWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            // A leading zero wipes everything after it, so typing 012 leaves 0. The delete edits
            // the Editable, so this watcher runs again on the shortened text.
            if (s.toString().length() > 1 && str.startsWith("0")) {
                s.delete(1, s.length());
            }
            // Saved on every change so that restoreSavedFields can refill the fee the next time
            // the form opens.
            saveFormFields();
        }
    };

    /**
     * Applies the same leading-zero rule as expenseWatcher to the return visit days, followed by a
     * save.
     */
    private TextWatcher dayVisitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            if (s.toString().length() > 1 && str.startsWith("0")) {
                s.delete(1, s.length());
            }
            saveFormFields();
        }
    };

    /**
     * Conflicts read from Hawk in onConfirm and handed to updateSignFlags together with the
     * medicines.
     */
    private List<ConflictVO> conflictList = new ArrayList<>();

    /**
     * Wires listeners and restores saved values. onCreate runs it only after readIntentExtras has
     * found a registration.
     */
    @Override
    protected void setupViewListeners() {
        super.setupViewListeners();
        showWaterBottleHint();

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvClassCount.setText("");

        WaterBolusHelper.bindWatchers(etPackageOnePackageWeight, etPackageOneDayTime, etBottleOneDayTime);

        // Runs before the fee and visit-day watchers are attached below, so filling the restored
        // values does not write them straight back.
        restoreSavedFields();

        //记录是否提醒回访
        cbRemindFaceback.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbRemindFaceback.setChecked(isChecked);
                saveFormFields();
            }
        });
        // Must be loaded before loadDoctorInfo, which reads the avatar and name from it.
        userInfo = UserInfoDao.getCurrentUserInfo(this);
        addDrug.setOnClickListener(this);
        ivDeleteUsage.setOnClickListener(this);
        etAutoTime.setOnClickListener(this);
        tvPreExpress.setOnClickListener(this);
        editPerson.setOnClickListener(this);
        tvPreRe.setOnClickListener(this);
        tvExpense.addTextChangedListener(expenseWatcher);
        etAutoDay.addTextChangedListener(leadingZeroWatcher);
        etAutoTime.addTextChangedListener(leadingZeroWatcher);
        editDayVisit.addTextChangedListener(dayVisitWatcher);
        tvCarefullyChooseBt.setOnClickListener(this);
        spMedicineLayout.setOnClickListener(this);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The guide shows on each check until its confirm button stores
                    // presp_common_guide as true.
                    Boolean has = PrefsHelper.getDefaultBoolean(RegisterPrescriptionActivity.this, "presp_common_guide");
                    if (!has) {
                        showCommonGuideDialog();
                    }
                }
            }
        });
        loadDoctorInfo();
        // Removes the activity's own watcher from etCount, so the watcher added next handles dose
        // count edits.
        etCount.removeTextChangedListener(this);
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int length = s.toString().length();
                // Leading zero rule: 05 becomes 0, and the check below then turns a lone 0 into 1.
                // length was read before the delete, so it still holds the old length.
                if (length > 1 && str.startsWith("0")) {
                    s.delete(1, s.length());
                }
                // 副数至少为 1
                if (length == 0 || etCount.getText().toString().trim().equals("0")) {
                    // Setting the text runs this watcher again, and it then sees 1 and passes
                    // through. Empty or zero input therefore always ends as 1.
                    etCount.setText("1");
                }
                // At 1 the minus button shows its disabled image, since 1 is the floor kept above.
                if (etCount.getText().toString().trim().equals("1")) {
                    ivMinus.setImageResource(R.drawable.ele_conunt_minus_disable);
                } else {
                    ivMinus.setImageResource(R.drawable.ele_conunt_minus);
                }
                // Mirrors the dose count into etUseCount, which buildPrescription sends as eatDay
                // for tag 2.
                etUseCount.setText(etCount.getText());
                if (TextUtils.isEmpty(etCount.getText().toString().trim())) {
                    refreshTotals(0);
                } else {
                    // refreshTotals gets the new dose count to recompute the prices.
                    refreshTotals(Integer.parseInt(etCount.getText().toString().trim()));
                }
                // With decocting chosen, the bag count follows the dose count at three bags per
                // dose: 4 doses give 12 bags.
                if (llDecoctingTitle.getVisibility() == View.VISIBLE && rbDecoctingYes.isChecked()) {
                    etPackageCount.setText(String.valueOf(Integer.parseInt(etCount.getText().toString()) * 3));
                }
                // For ejiao (tag 13), the amount and weight of the auxiliary material track the
                // dose count. The material is the one whose sommId equals fixedSommId; without it,
                // nothing more happens.
                if (drugType.getTag().equals(13)) {
                    if (materials != null) {
                        SelfOwnedMedicineMaterialVO target = null;
                        for (SelfOwnedMedicineMaterialVO materialVO : materials) {
                            if (materialVO.getSommId().equals(fixedSommId)) {
                                target = materialVO;
                                break;
                            }
                        }
                        if (target == null) {
                            return;
                        }
                        if (StringUtils.isEmpty(etCount.getText().toString().trim())) {
                            target.setMedicineAmount(0);
                            target.setMedicineWeight(target.getMedicineAmount());
                        } else {
                            target.setMedicineAmount(Integer.parseInt(etCount.getText().toString().trim()));
                            target.setMedicineWeight(target.getMedicineAmount());
                        }
                        // Recomputes the material cost after the amount change.
                        updateMaterialCost();
                    }
                }
            }
        });
    }

    // 加载处方类型列表
    private void loadPrescriptionTypes() {
        // Loads the types, filters them off the main thread and fills the spinner. It then sets
        // the form to the first kept type and starts the drug data sync.
        SelfOwnedMedicineLoader.loadPrescriptionList(this, new SelfOwnedMedicineLoader.OnPrescriptionsLoadedListener() {
            @Override
            public void onPrescriptionsLoaded(List<SelfOwnedMedicinePrescriptionVO> result) {
                // With no types, the spinner stays empty and no drug data is loaded.
                if (result == null || result.isEmpty()) {
                    return;
                }
                Disposable rxTask = Observable.create((ObservableOnSubscribe<List<String>>) emitter -> collectTypeNames(result,emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<String>>() {
                            @Override
                            public void accept(List<String> list) throws Exception {
                                ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(
                                        RegisterPrescriptionActivity.this,
                                        R.layout.spinner_item_single,
                                        list);
                                spPreType.setAdapter(typeAdapter);
                                // Position 0 matches the materialMode and prescriptionType that
                                // collectTypeNames took from the first kept type.
                                spPreType.setSelection(0, true);
                                // The listener is attached after the initial selection is set.
                                // From here on, each selection runs confirmTypeChange.
                                spPreType.setOnItemSelectedListener(RegisterPrescriptionActivity.this);

                                // Order matters here. Preparing the menu shows or hides the ejiao
                                // layout and clears the lists for other tags; then the drug mode,
                                // the decoct row and the data sync follow for the new
                                // materialMode.
                                supportInvalidateOptionsMenu();
                                switchDrugMode(materialMode);
                                updateDecoctVisibility();
                                loadDrugTypeData();
                            }
                        });
                // Kept in disposables together with the other subscriptions of this screen.
                disposables.add(rxTask);
            }

            // 去掉类型 10、11 和不显示的类型，收集其余类型的名称
            private void collectTypeNames(List<SelfOwnedMedicinePrescriptionVO> result, ObservableEmitter<List<String>> emitter) throws Exception {
                // Mutates the list it received and stores it as prescriptionTypes. Entries with
                // type ID 10 or 11, or with display other than 1, are removed, so names and types
                // stay aligned by index. Example: IDs 1, 10 and 2, all with display 1, leave types
                // 1 and 2 with a name for each.
                List<String> list = new ArrayList<>();
                prescriptionTypes = result;
                Iterator iterator = prescriptionTypes.iterator();
                while (iterator.hasNext()) {
                    SelfOwnedMedicinePrescriptionVO type = (SelfOwnedMedicinePrescriptionVO) iterator.next();
                    if (type.getTypeId() == 10) {
                        iterator.remove();
                        continue;
                    } else if (type.getTypeId() == 11) {
                        iterator.remove();
                        continue;
                    } else if (type.getDisplay() == 1) {
                        list.add(type.getTypeName());
                    } else {
                        iterator.remove();
                    }
                }

                // When no type survives, nothing is emitted and the previous materialMode stays;
                // the stream just completes.
                if (!list.isEmpty()) {
                    materialMode = prescriptionTypes.get(0).getTypeId();
                    prescriptionType = prescriptionTypes.get(0).getPrescriptionTypeId();
                    emitter.onNext(list);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Every selection goes to the confirmation dialog, which clears the medicines only on confirm.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
        confirmTypeChange(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {


    }

    // 加载医生头像、姓名和当前时间
    private void loadDoctorInfo() {
        // Shows the doctor's avatar as a circle, falling back to the default image when the URL is
        // empty or loading fails. It then shows the name and the current time.
        if (StringUtils.isEmpty(userInfo.getAvatarUrl())) {
            Glide.with(getApplicationContext())
                    .load(R.drawable.default_avater)
                    .into(ivHead);
        } else {
            Glide.with(getApplicationContext())
                    .load(userInfo.getAvatarUrl())
                    .centerCrop()
                    .error(R.drawable.default_avater)
                    .placeholder(R.drawable.default_avater)
                    .transform(new CircleTransform(this))
                    .into(ivHead);
        }
        tvDoctorName.setText(userInfo.getName());
        // formatDateTime is given seconds, hence the division of the millisecond clock by 1000.
        tvTime.setText(DateUtils.formatDateTime(System.currentTimeMillis() / 1000));
    }

    /**
     * Order matters. Views are bound before readIntentExtras writes the patient header, and
     * without a registration, setup stops after finish is requested. EventBus registration lets a
     * CodeCount event with code 1 close this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_take_pre);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        readIntentExtras();
        if (registerBean == null) {
            return;
        }
        setupViewListeners();
        loadPrescriptionTypes();
        loadPrescriptionSetting();
    }

    /**
     * 处理当前 Activity 被重新启动时的 Intent，应用选择的处方类型
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Finds, on an IO thread, the spinner index whose type ID equals the intent's chosen type
        // (default DEFAULT_MEDICINE_TYPE_ID). When nothing matches, nothing is emitted and the
        // form is left as it was. On a match, the type, prescription type ID, source and optional
        // prescription are taken from the intent, and the form is rebuilt as after a confirmed
        // switch.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                for (int i = 0; i < prescriptionTypes.size(); i++) {
                    // 查找匹配的处方类型
                    if (prescriptionTypes.get(i).getTypeId() == intent.getIntExtra(SelfOwnedMedicineLoader.KEY_CHOSEN_MEDICINE_TYPE, CommonConstants.DEFAULT_MEDICINE_TYPE_ID.intValue())) {
                        emitter.onNext(i);
                        break;
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        // 更新当前选中的处方类型
                        preTypeIndex = result;
                        materialMode = intent.getIntExtra(SelfOwnedMedicineLoader.KEY_CHOSEN_MEDICINE_TYPE, CommonConstants.DEFAULT_MEDICINE_TYPE_ID);
                        prescriptionType = intent.getIntExtra("prescriptionTypeId", CommonConstants.DEFAULT_MEDICINE_TYPE_ID);
                        source = intent.getStringExtra(SelfOwnedMedicineLoader.KEY_FROM_FLAG);
                        // 重新设置 spinner 的选中项
                        spPreType.setOnItemSelectedListener(null);
                        spPreType.setSelection(preTypeIndex, true);
                        spPreType.setOnItemSelectedListener(RegisterPrescriptionActivity.this);
                        // Resets the material label to the empty state for the new type.
                        tvMedicineMaterial.setText(R.string.no_add_material);
                        if (intent.hasExtra("ePrescription")) {
                            prescription = (EPrescriptionVO) intent.getSerializableExtra("ePrescription");
                        }
                        switchDrugMode(materialMode);
                        supportInvalidateOptionsMenu();
                        updateDecoctVisibility();
                        loadDrugTypeData();
                    }
                });

        disposables.add(disposable);
    }

    /**
     * Besides building the menu, this resets the form for the current tag. Tag 13 shows the ejiao
     * layout with zeroed process and material costs; any other tag clears the ejiao state,
     * medicines, materials and carefully-check list. So supportInvalidateOptionsMenu empties the
     * drug lists for non-ejiao types.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Before a type is applied there is no tag, so only the default menu is prepared.
        if (drugType == null || drugType.getTag() == null) {
            return super.onPrepareOptionsMenu(menu);
        }

        if (drugType.getTag().equals(13)) {
            ejiaoLayout.setVisibility(View.VISIBLE);
            llSaveCommon.setVisibility(View.GONE);
            ivGoNormal.setVisibility(View.GONE);
            addDrug.setVisibility(View.GONE);
            llProcessCost.setVisibility(View.VISIBLE);
            tvProcessCost.setText("￥0.00");
            llMaterialCost.setVisibility(View.VISIBLE);
            tvMaterialCost.setText("￥0.00");
            llTotalMoney.setVisibility(View.VISIBLE);
            tvEjiao.setVisibility(View.VISIBLE);
            tvEjiaoTips.setVisibility(View.VISIBLE);
            tvCountTitle.setText("份数");
            tvCountUnit.setText("份");
            lvDrug.setVisibility(View.GONE);
            // Tapping the drug weight opens the specification sheet for the current ejiao entry.
            itemDrugWeight.setOnClickListener(this);
        } else {
            ejiaoIndex = 0;
            ejiaoList = null;
            if (materials != null)
                materials.clear();
            if (medicines != null)
                medicines.clear();
            if (carefullyCheckList != null) {
                carefullyCheckList.clear();
                llCarefullyChooseHint.setVisibility(View.GONE);
            }
            ejiaoLayout.setVisibility(View.GONE);
            addDrug.setVisibility(View.VISIBLE);
            tvEjiao.setVisibility(View.GONE);
            tvEjiaoTips.setVisibility(View.GONE);
            tvCountTitle.setText("副数");
            tvCountUnit.setText("副");
            lvDrug.setVisibility(View.VISIBLE);
            // Tag 8 hides save-as-common and the dose count and adds no menu. Other tags get the
            // menu with the options popup.
            if (!drugType.getTag().equals(8)) {
                llSaveCommon.setVisibility(View.VISIBLE);
                llCount.setVisibility(View.VISIBLE);
                getMenuInflater().inflate(R.menu.register_choose_prescription, menu);
            } else {
                llSaveCommon.setVisibility(View.GONE);
                llCount.setVisibility(View.GONE);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Home closes the screen. The options item opens the popup anchored at that menu item's view.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.option_sub_choose:
                showOptionsPopup(findViewById(R.id.option_sub_choose));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Results are told apart by resultCode, not requestCode. A drug picker result replaces the
     * medicine list only when it brings a non-empty list, but always resets the decoction choice.
     * A patient edit result updates registerBean and the header.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (resultCode == IntentCode.ElectNewAddDrug.getValue()) {
            if (intent != null) {
                List<SelfOwnedMedicineVO> chosenList = (List<SelfOwnedMedicineVO>) intent.getSerializableExtra("chosenDrugs");
                if (chosenList != null && chosenList.size() > 0) {
                    medicines.clear();
                    medicines.addAll(chosenList);
                    refreshMedicineList();
                }
                resetDecoctViews();
            }
        } else if (resultCode == IntentCode.RegisterEditPersonActivity.getValue()) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    registerBean.setPatientName(bundle.getString("name"));
                    registerBean.setPatientPhone(bundle.getString("phone"));
                    registerBean.setPatientAge(bundle.getInt("age"));
                    registerBean.setPatientSex(bundle.getInt("sex"));
                    // Header format: name, gender text, age followed by 岁, and phone, separated by
                    // two spaces, for example name, gender text, 30岁, phone.
                    tvPatientInfo.setText(
                            String.format(Locale.CHINA, "%s  %s  %d岁  %s",
                                    registerBean.getPatientName(),
                                    CommonUtils.genderText(registerBean.getPatientSex()),
                                    registerBean.getPatientAge(),
                                    registerBean.getPatientPhone())
                    );
                }
            }
        }
    }

    /**
     * Acts only while decocting yes is in effect. It unchecks both radio buttons and hides the bag
     * count and the special medicine row. Listeners are detached while unchecking so that
     * onCheckedChanged does not run, then reattached. It is called after medicine list changes
     * because the special medicine lookup made on yes belonged to the old list. Submit then asks
     * again whether to decoct.
     */
    private void resetDecoctViews() {
        if (getDecoctType() == 1) {
            llPackageCount.setVisibility(View.GONE);
            rbDecoctingYes.setOnCheckedChangeListener(null);
            rbDecoctingNo.setOnCheckedChangeListener(null);
            rbDecoctingYes.setChecked(false);
            rbDecoctingNo.setChecked(false);
            rbDecoctingGroup.clearCheck();
            spMedicineLayout.setVisibility(View.GONE);
            spMedicineName.setText("");
            rbDecoctingYes.setOnCheckedChangeListener(this);
            rbDecoctingNo.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Routes clicks by view ID after the superclass handles them. Besides the form buttons, it
     * serves the items of the capacity popup, which are registered with this listener when the
     * popup opens.
     */
    @Override
    public void onClick(final View view) {
        super.onClick(view);
        if (view.getId() == R.id.sp_rg_pre_express) {
            // Reloads the delivery methods for the setting and the current tag, then opens the
            // chooser.
            loadExpressList(prescriptionSetting, (Integer) drugType.getTag(), true);
        } else if (view.getId() == R.id.sp_rg_pre_re) {
            showDoctorSchedule();
        } else if (view.getId() == R.id.add_drug) {
            // The drug picker needs a pharmacy. It gets the current list, the tag and the
            // pharmacy, and answers through onActivityResult.
            if (selectedPharmacy != null) {
                //加药品
                Intent intent = new Intent(this, ElectNewAddDrug.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("chosenList", (Serializable) medicines);
                bundle.putInt("drugType", (Integer) drugType.getTag());
                bundle.putSerializable("chosenPharmacyVO", selectedPharmacy);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, IntentCode.ElectNewAddDrug.getValue());
            } else {
                CommonUtils.showToast(this, "请选择药房");
            }
        } else if (view.getId() == R.id.iv_delete_usage) {
            specialUsageHint.setVisibility(View.GONE);
            // Remembers the dismissal per hint: tag 2 and tag 10 each store their own flag in the
            // usage hint file.
            if (drugType.getTag().equals(2)) {
                PrefsHelper.setBoolean(this, PrefsHelper.specialUsageHint, true, PrefsHelper.FILE_USAGE_HINT);
            }
            if (drugType.getTag().equals(10)) {
                PrefsHelper.setBoolean(this, PrefsHelper.specialNoCookHint, true, PrefsHelper.FILE_USAGE_HINT);
            }
        } else if (view.getId() == R.id.tv_carefully_choose_bt) {
            CarefullyChooseDialog dialog = CarefullyChooseDialog.newInstance(carefullyCheckList, this);
            dialog.show(getSupportFragmentManager(), "CarefullyChooseDialog");
        } else if (view.getId() == R.id.ll_save_common) {
            // Toggling goes through the checkbox listener, which may show the guide.
            if (checkbox.isChecked()) {
                checkbox.setChecked(false);
            } else {
                checkbox.setChecked(true);
            }
        } else if (view.getId() == R.id.et_auto_time) {
            showDayUsagePopup();
        } else if (view.getId() == R.id.tv_ejiao_list) {
            showEjiaoListSheet();
        } else if (view.getId() == R.id.item_drug_weight) {
            showSpecificationSheet(ejiaoIndex);
        } else if (view.getId() == R.id.tv_ml) {
            //加载PopupWindow，显示每袋多少ml
            View mlPopupView = LayoutInflater.from(this).inflate(R.layout.popup_ml_choose, null);
            // The popup is 132 by 264 dp and focusable. Its right edge lines up with tvMl's right
            // edge and its top with tvMl's bottom. Example: tvMl at x 600 and 120 px wide, with a
            // popup 396 px wide, gives x = 600 + 120 − 396 = 324.
            mlPopup = new PopupWindow(mlPopupView, CommonUtils.dpToPx(this, 132.0F), CommonUtils.dpToPx(this, 264.0F), true);
            mlPopup.setBackgroundDrawable(null);
            mlPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            mlPopup.setOutsideTouchable(true);
            int[] location = new int[2];
            tvMl.getLocationOnScreen(location);
            mlPopup.showAtLocation(tvMl, android.view.Gravity.NO_GRAVITY,
                    location[0] + tvMl.getWidth() - mlPopup.getWidth(),
                    location[1] + tvMl.getHeight());
            //点击事件
            mlPopupView.findViewById(R.id.tv_100).setOnClickListener(this);
            mlPopupView.findViewById(R.id.tv_120).setOnClickListener(this);
            mlPopupView.findViewById(R.id.tv_150).setOnClickListener(this);
            mlPopupView.findViewById(R.id.tv_200).setOnClickListener(this);
            mlPopupView.findViewById(R.id.tv_180).setOnClickListener(this);
            mlPopupView.findViewById(R.id.tv_250).setOnClickListener(this);
            // Null after dismiss, so the capacity handlers below skip dismiss once the popup is
            // gone.
            mlPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mlPopup = null;
                }
            });
        } else if (view.getId() == R.id.tv_100) {
            tvMl.setText("100");
            if (mlPopup != null) {
                mlPopup.dismiss();
            }
        } else if (view.getId() == R.id.tv_120) {
            tvMl.setText("120");
            if (mlPopup != null) {
                mlPopup.dismiss();
            }
        } else if (view.getId() == R.id.tv_150) {
            tvMl.setText("150");
            if (mlPopup != null) {
                mlPopup.dismiss();
            }
        } else if (view.getId() == R.id.tv_180) {
            tvMl.setText("180");
            if (mlPopup != null) {
                mlPopup.dismiss();
            }
        } else if (view.getId() == R.id.tv_200) {
            // The default option keeps 200 in its first three characters, which buildOrderSubmitVO
            // parses.
            tvMl.setText("200(默认)");
            if (mlPopup != null) {
                mlPopup.dismiss();
            }
        } else if (view.getId() == R.id.tv_250) {
            tvMl.setText("250");
            if (mlPopup != null) {
                mlPopup.dismiss();
            }
        } else if (view.getId() == R.id.tv_rg_pre_edit) {
            // Opens the patient editor with the current details. The result comes back in
            // onActivityResult under the RegisterEditPersonActivity code.
            Intent intent = new Intent(this, RegisterEditPersonActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", registerBean.getPatientName());
            bundle.putString("phone", registerBean.getPatientPhone());
            bundle.putInt("age", registerBean.getPatientAge());
            bundle.putInt("sex", registerBean.getPatientSex());
            intent.putExtras(bundle);
            startActivityForResult(intent, IntentCode.RegisterEditPersonActivity.getValue());
        } else if (view.getId() == R.id.sp_medicine_layout) {
            // Lets the doctor pick how the listed special medicines are handled. The chosen text
            // is sent as specialHandleMode.
            AlertDialog.Builder bulder = new AlertDialog.Builder(this)
                    .setMessage(spMedicineName.getText())
                    .setTitle("选择以下特殊药品的处理方式：")
                    .setPositiveButton("药房冲入", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            spMedicineChoose.setText("药房冲入");
                        }
                    }).setNeutralButton("患者冲服", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            spMedicineChoose.setText("患者冲服");

                        }
                    }).setCancelable(true);
            AlertDialog dlg = bulder.create();
            dlg.show();
        }

    }

    /**
     * EventBus callback on the main thread. Code 1 closes this screen; other codes are ignored.
     */
    public void onEventMainThread(CodeCount codeCount) {
        if (codeCount.code == 1) {
            finish();
        }
    }

    /**
     * After the superclass handles the row deletion, the decoction choice is reset because the
     * medicine list changed.
     */
    @Override
    public void onDeleteClick(int position) {
        super.onDeleteClick(position);
        resetDecoctViews();
    }

    // 是否煎药
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button that became checked acts, so the button unchecked by the same group
        // change does nothing. No hides the bag count and the special medicine row. Yes shows the
        // bag count at three bags per dose and asks the server which chosen medicines need special
        // handling.
        if (buttonView.getId() == R.id.rb_decocting_no) {
            if (buttonView.isChecked()) {
                llPackageCount.setVisibility(View.GONE);
                spMedicineLayout.setVisibility(View.GONE);
            }
        } else if (buttonView.getId() == R.id.rb_decocting_yes) {
            if (buttonView.isChecked()) {
                llPackageCount.setVisibility(View.VISIBLE);
                // For example, 3 doses give 9 bags. etCount holds at least 1 because of its
                // watcher.
                etPackageCount.setText(String.valueOf(Integer.parseInt(etCount.getText().toString()) * 3));
                loadSpMedicines();
            }
        }
    }

    /**
     * 特殊药品显示
     */
    private void loadSpMedicines() {
        // Needs a login token; without one, nothing is requested and the row keeps its state. The
        // body lists the ID and name of each chosen medicine. A non-empty answer shows the names
        // joined by commas, with pharmacy mixing preselected.
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) return;

        RequestParams params = new RequestParams();
        params.put("jsonBody", GsonUtils.getGson().toJson(buildSpMedicineBeans()));
        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, true, params,
                UrlUtil.formatUrl(RegisterPrescriptionActivity.this, ApiUrls.CHECK_SPECIAL_MEDICINE_URL),
                new JsonStringCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        List<SpMedicineBean> data = GsonUtils.getGson().fromJson(response, new TypeToken<List<SpMedicineBean>>() {
                        }.getType());
                        // Example: answers for two medicines named A and B show A,B.
                        if (data != null && !data.isEmpty()) {
                            spMedicineLayout.setVisibility(View.VISIBLE);
                            StringBuilder stringBuilder = new StringBuilder();
                            for (SpMedicineBean bean : data) {
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.append(",");
                                }
                                stringBuilder.append(bean.getMedicineName());
                            }

                            spMedicineName.setText(stringBuilder.toString());
                            spMedicineChoose.setText("药房冲入");
                        } else {
                            //没有特殊药品无需显示
                            spMedicineLayout.setVisibility(View.GONE);
                        }
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        // On a network error only a toast appears; the special medicine row is
                        // left as it was.
                        ToastUtil.showShortToast("网络错误，请检查网络链接");
                    }
                }
        );
    }

    /**
     * Builds one bean per chosen medicine, in list order, with only the ID and name set.
     */
    private List<SpMedicineBean> buildSpMedicineBeans() {
        List<SpMedicineBean> list = new ArrayList<>();
        for (SelfOwnedMedicineVO selfOwnedMedicineVO : medicines) {
            SpMedicineBean bean = new SpMedicineBean();
            bean.setMedicineId(selfOwnedMedicineVO.getMedicineId());
            bean.setMedicineName(selfOwnedMedicineVO.getMedicineName());
            list.add(bean);
        }
        return list;
    }

    /**
     * Builds the prescription for sending (not a local save) and validates it first. Every listed
     * combination of source and buttonFlag ends in submitOrder; a source outside those listed
     * submits nothing.
     */
    private void submitPrescription() {
        final EPrescriptionVO prescription = buildPrescription(false);
        if (!validatePrescription(prescription)) {
            return;
        }

        if (source.equals("from_more_prescription_sub_send_to_patient")
                || source.equals("from_followup")) {

            if (buttonFlag.equals("button_inquiry_manage_done_detail")) {
                submitOrder(prescription);
            } else if (buttonFlag.equals("button_elec_record_relevant_yes")) {
                submitOrder(prescription);
            } else if (buttonFlag.equals("button_elec_record_relevant_no")) {
                submitOrder(prescription);
            } else {
                submitOrder(prescription);
            }
        } else if (source.equals("from_sky")
                || source.equals("from_order_detail")
                || source.equals("from_more_prescription_sub_take_medicine")) {
            submitOrder(prescription);
        }
    }

    /**
     * Requires a delivery method. express is only assigned after the store setting has loaded, and
     * buildOrderSubmitVO depends on that setting.
     */
    private void submitOrder(EPrescriptionVO prescription) {
        if (express == null) {
            ToastUtil.showShortToast("没有可用的配送方式");
            return;
        }
        submitOrderRequest(buildOrderSubmitVO(prescription));
    }

    // 电子处方请求提交
    private void submitOrderRequest(EPrescriptionOrderSubmitVO orderSubmit) {
        // Posts the order as JSON. Bottled water bolus (type 6 with the bottle kind) is sent as
        // type 12 on a Gson deep copy, so the local orderSubmit keeps type 6. fillFromPrescription
        // maps 12 back to 6 when a prescription comes in.
        RequestParams params = new RequestParams();
        if (orderSubmit.getPrescriptionMedicineType().equals(6) && orderSubmit.getWaterBolusType() != null
                && orderSubmit.getWaterBolusType().equals("local_water_bolus_bottle")) {
            // 瓶装水丸按处方类型 12 提交
            EPrescriptionOrderSubmitVO newOrderSubmitVO = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(orderSubmit), EPrescriptionOrderSubmitVO.class);
            newOrderSubmitVO.setPrescriptionMedicineType(12);
            params.put("ePrescriptionOrderSubmitVO", GsonUtils.getGson().toJson(newOrderSubmitVO));
        } else {
            params.put("ePrescriptionOrderSubmitVO", GsonUtils.getGson().toJson(orderSubmit));
        }

        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, true, params,
                UrlUtil.formatUrl(RegisterPrescriptionActivity.this, ApiUrls.SUBMIT_E_PRESCRIPTION_ORDER_URL),
                new JsonStringCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        // On success, listeners of RegisterRefreshEvent refresh,
                        // RegisterManageActivity is brought to the top with the screens above it
                        // cleared, and this screen finishes.
                        EventBus.getDefault().post(new RegisterRefreshEvent());
                        startActivity(new Intent(RegisterPrescriptionActivity.this, RegisterManageActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        finish();
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        // Failure only shows a toast; the form stays filled, so it can be sent
                        // again.
                        ToastUtil.showShortToast("网络错误，请检查网络设置");
                    }
                }
        );
    }

    /**
     * Returns 1 (decoct) when the decocting section is visible and yes is checked. Any other
     * state, including a hidden section, gives 2.
     */
    private int getDecoctType() {
        if (llDecocting.getVisibility() == View.VISIBLE && rbDecoctingYes.isChecked()) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Copies the built prescription into the order and adds order-only data: registration IDs,
     * return date, decoction details, delivery, payment, the address from the store setting,
     * invoice flag 2 and the store ID. prescriptionSetting and express must both be loaded;
     * submitOrder checks express, which implies the setting.
     */
    private EPrescriptionOrderSubmitVO buildOrderSubmitVO(EPrescriptionVO prescription) {
        EPrescriptionOrderSubmitVO orderSubmit = new EPrescriptionOrderSubmitVO();
        //第三方主订单id
        orderSubmit.setThirdMainOrderId(registerBean.getMainOrderId());
        //挂号订单号
        orderSubmit.setRegisterOrderId(registerBean.getRegisterOrderId());
        orderSubmit.setPhyId(prescription.getPhyId());
        orderSubmit.setOrderSourceType(prescription.getOrderSourceType());
        orderSubmit.setAdvice(prescription.getAdvice());
        orderSubmit.setClinicPrice(prescription.getClinicPrice());
        orderSubmit.setClinicalDiagnosis(prescription.getClinicalDiagnosis());
        orderSubmit.setDrId(prescription.getDrId());
        orderSubmit.setMedicineTotalPrice(prescription.getMedicineTotalPrice());
        orderSubmit.setMedicineTotalOriginalPrice(prescription.getMedicineTotalOriginalPrice());
        orderSubmit.setPackageAmount(prescription.getPackageAmount());
        orderSubmit.setUsrId(prescription.getUsrId());
        orderSubmit.setUsrName(prescription.getUsrName());
        orderSubmit.setUsrAge(prescription.getUsrAge());
        orderSubmit.setUsrAgeMonth(prescription.getUsrAgeMonth());
        orderSubmit.setUsrSex(prescription.getUsrSex());
        orderSubmit.setNeedSaveCommonlyMedicine(prescription.isNeedSaveCommonlyMedicine());
        orderSubmit.setOdrContent(prescription.getOdrContent());
        orderSubmit.setPrescriptionMedicines(prescription.getPrescriptionMedicines());
        orderSubmit.setPrescriptionMedicineType(prescription.getPrescriptionMedicineType());
        orderSubmit.setProcessPrice(prescription.getProcessPrice());
        orderSubmit.setMedicineMaterialPrice(prescription.getMedicineMaterialPrice());
        orderSubmit.setPrescriptionMaterials(prescription.getPrescriptionMaterials());
        orderSubmit.setPrescriptionDaysPerDose(prescription.getPrescriptionDaysPerDose());
        orderSubmit.setPrescriptionTimesPerDay(prescription.getPrescriptionTimesPerDay());
        orderSubmit.setPrescriptionAmountPerBag(prescription.getPrescriptionAmountPerBag());
        orderSubmit.setPrescriptionAmountPerDose(prescription.getPrescriptionAmountPerDose());
        orderSubmit.setWaterBolusType(prescription.getWaterBolusType());
        orderSubmit.setPrescriptionLibraryId(prescription.getPrescriptionLibraryId());
        orderSubmit.setEatDay(prescription.getEatDay());
        // The return date is set only when tvPreRe has text.
        if (!TextUtils.isEmpty(tvPreRe.getText().toString())) {
            orderSubmit.setReturnSchedulingDate(tvPreRe.getText().toString());
        }
        orderSubmit.setPrescriptionWeight(prescription.getPrescriptionWeight());
        // The decoction fields follow the same rule as getDecoctType.
        if (llDecocting.getVisibility() == View.VISIBLE && rbDecoctingYes.isChecked()) {
            orderSubmit.setCook(true);
            // The bag count is parsed from etPackageCount. Submit validation has already required
            // a positive number when yes is checked.
            orderSubmit.setCookPackages(Integer.parseInt(etPackageCount.getText().toString().trim()));
            // The decoction fee goes from cents to yuan and back: 5500 cents become 55.00, which
            // times 100 and floored gives 5500. intValueExact throws if the value leaves the int
            // range.
            orderSubmit.setCookCosts(calcDecoctPrice(prescription).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_FLOOR).intValueExact());
            // Uses the first three characters of the capacity text: 200(默认) gives 200 and 150
            // gives 150.
            orderSubmit.setTisaneCapacity(Integer.parseInt(tvMl.getText().toString().trim().substring(0, 3)));
            orderSubmit.setCookType(1);
            if (spMedicineLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(spMedicineChoose.getText().toString())) {
                orderSubmit.setSpecialHandleMode(spMedicineChoose.getText().toString());
            }
        }
        // Freight is sent as 0. The addressee and phone are the patient's, taken from the
        // registration.
        orderSubmit.setFreight(0);
        orderSubmit.setPaymentMethod(prescriptionSetting.getPayWayId());
        orderSubmit.setExpId(express.getExpId());
        orderSubmit.setAddressee(registerBean.getPatientName());
        orderSubmit.setPhoneNumber(registerBean.getPatientPhone());
        orderSubmit.setProvinceId(prescriptionSetting.getProvinceId());
        orderSubmit.setCityId(prescriptionSetting.getCityId());
        // County and area are optional and sent only when the setting has them. The area name and
        // area description are sent empty.
        if (!TextUtils.isEmpty(prescriptionSetting.getCountyId())) {
            orderSubmit.setCountyId(prescriptionSetting.getCountyId());
        }
        if (!TextUtils.isEmpty(prescriptionSetting.getAreaId())) {
            orderSubmit.setAreaExpressId(prescriptionSetting.getAreaId());
            orderSubmit.setAreaExpressName("");
        }
        orderSubmit.setAreaDescription("");
        orderSubmit.setStreet(prescriptionSetting.getStreet());
        orderSubmit.setOdrInvoice(2);
        orderSubmit.setPicturePreId(prescription.getPicturePreId());
        orderSubmit.setOdrAddPrice(prescription.getOdrAddPrice());
        orderSubmit.setStoreId(registerBean.getStoreId());
        return orderSubmit;
    }

    /**
     * A null prescription means buildPrescription could not build a medicine; it is reported as an
     * out-of-stock item. Otherwise each medicine needs a weight that is neither empty nor "0". A
     * list with no medicines passes.
     */
    private boolean validatePrescription(EPrescriptionVO prescription) {
        if (prescription == null) {
            CommonUtils.showToast(this, "有药材暂缺货，请移除该药材之后再提交");
            return false;
        } else if (medicines != null && medicines.size() > 0) {
            for (int i = 0; i < medicines.size(); i++) {
                if (medicines.get(i).getMedicineWeight().equals("0") || StringUtils.isEmpty(medicines.get(i).getMedicineWeight())) {
                    CommonUtils.showToast(this, "已选药材的量必须大于0");
                    return false;
                }
            }
        }
        return true;
    }

    // 提交前检查重复药材和配伍冲突
    private void checkAndSubmit() {
        // Blocks duplicates, then asks the server for compatibility and overweight conflicts.
        // Conflicts of kind 19w or 18f, or whose kind contains 20c, open ConflictCheckDialog and
        // stop, unless the current medicines already satisfy them. Otherwise, including an empty
        // answer, the prescription is submitted right away.
        if (hasDuplicateMedicine(medicines)) {
            ToastUtil.showShortToast("有重复药材，请删除后提交");
            return;
        }
        final List<ConflictRequestVO> requestList = new ArrayList<>();
        // Raw map from medicine type ID to name, used by the dialog. Medicines that share a type
        // ID keep the last name.
        final Map typeMap = new HashMap<>();
        if (medicines != null && medicines.size() > 0) {
            for (int i = 0; i < medicines.size(); i++) {
                SelfOwnedMedicineVO selfOwnedMedicineVO = medicines.get(i);
                typeMap.put(selfOwnedMedicineVO.getMedicineTypeId(), selfOwnedMedicineVO.getMedicineName());
                ConflictRequestVO requestVO = new ConflictRequestVO();
                requestVO.setMedicineTypeId(selfOwnedMedicineVO.getMedicineTypeId());
                requestVO.setOriginalMedicinePrice(selfOwnedMedicineVO.getMedicinePrice());
                requestVO.setMedicineId(selfOwnedMedicineVO.getMedicineId());
                // Amount sent: for tags 3 and 9, the weight string times CommonUtils.parseDigits
                // of the specification; for other tags, the weight string itself. A weight that is
                // not an integer string makes the parse throw.
                if (!drugType.getTag().equals(3)
                        && !drugType.getTag().equals(9)) {
                    requestVO.setMedicineAmountSum(Integer.valueOf(selfOwnedMedicineVO.getMedicineWeight()));
                } else if (drugType.getTag().equals(3)
                        || drugType.getTag().equals(9)) {
                    requestVO.setMedicineAmountSum(Integer.parseInt(selfOwnedMedicineVO.getMedicineWeight())
                            * CommonUtils.parseDigits(selfOwnedMedicineVO.getMedicineSpecifications()));
                }
                requestList.add(requestVO);
            }
        }
        // Stale conflicts are removed first, so onConfirm reads only the answer to this request.
        Hawk.delete("conflictVOList");
        RequestParams params = new RequestParams();
        params.put("ePrescriptionMedicineVOList", GsonUtils.getGson().toJson(requestList));
        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, true, params,
                UrlUtil.formatUrl(RegisterPrescriptionActivity.this, ApiUrls.CHECK_PRESCRIPTION_AND_OVERWEIGHT_URL),
                new JsonStringCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                    }

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        List<ConflictVO> data = GsonUtils.getGson().fromJson(response, new TypeToken<List<ConflictVO>>() {
                        }.getType());
                        List<ConflictVO> list = new ArrayList<>();
                        if (data != null && data.size() > 0) {
                            // The full answer is stored, not only the filtered list, for onConfirm
                            // to apply.
                            Hawk.put("conflictVOList", data);
                            for (ConflictVO vo : data) {
                                if ((vo.getType().equals("19w") || vo.getType().contains("20c") || vo.getType().equals("18f"))) {
                                    if (SelfOwnedMedicineLoader.checkConflictsSatisfied(vo, medicines)) {
                                        continue;
                                    }
                                    list.add(vo);
                                }
                            }
                            if (!list.isEmpty()) {
                                ConflictCheckDialog dialog = ConflictCheckDialog.newInstance(list, typeMap, RegisterPrescriptionActivity.this);
                                dialog.show(RegisterPrescriptionActivity.this.getSupportFragmentManager(), "ConflictCheckDialog");
                                return;
                            }
                            submitPrescription();
                        } else {
                            submitPrescription();
                        }
                    }
                },
                new ErrorCallback() {
                    // Errors are ignored: no toast appears and nothing is submitted.
                    @Override
                    public void onError() {
                    }
                }
        );
    }

    /**
     * Each chosen alternative replaces the medicine at its recorded position, so those positions
     * must still be valid in medicines. The decoction choice is then reset and the list redrawn.
     */
    @Override
    public void onChoose(final List<CarefullyCheckDialogVO> chosenList) {
        for (CarefullyCheckDialogVO vo : chosenList) {
            medicines.set(vo.getCurrentPosition(), vo.getCarefullyMedicineVO());
        }
        resetDecoctViews();
        refreshMedicineList();
    }

    /**
     * Applies the sign flags from the conflict answer stored by checkAndSubmit to the medicines
     * and redraws them; it does not submit. When Hawk has no list, the previous conflictList is
     * used.
     */
    @Override
    public void onConfirm() {
        List<ConflictVO> voList = Hawk.get("conflictVOList");
        if (voList != null) {
            conflictList.clear();
            conflictList.addAll(voList);
        }
        SelfOwnedMedicineLoader.updateSignFlags(conflictList, medicines);
        refreshMedicineList();
    }

    /**
     * Shows the text view for choosing between water bolus package and bottle.
     */
    private void showWaterBottleHint() {
        tvWaterPackageBottle.setVisibility(View.VISIBLE);
    }

    // 按地区查询可用的配送方式，clickable 为 true 时弹出选择框
    public void loadExpressList(PrescriptionSettingBean bean, int medicineType, final boolean clickable) {
        // Needs a setting with a province; otherwise it returns without a request. It sends the
        // region IDs, the postage as whole cents, the pharmacy and the medicine type. The first
        // returned method is taken if none is set yet, and with clickable the chooser opens. An
        // empty answer only shows a toast.
        if (bean == null || TextUtils.isEmpty(bean.getProvinceId())) {
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("provinceId", bean.getProvinceId());
        params.put("cityId", bean.getCityId());
        if (!TextUtils.isEmpty(bean.getCountyId())) {
            params.put("countyId", bean.getCountyId());
        }
        if (!TextUtils.isEmpty(bean.getAreaId())) {
            params.put("areaId", bean.getAreaId());
        }
        // 元转为分
        BigDecimal bgReturnOriginalFee = new BigDecimal(Double.toString(postage));
        // Double.toString keeps the decimal as written: postage 0.29 gives 29 cents, while new
        // BigDecimal(0.29) carries binary digits (0.2899…) that would floor to 28.
        BigDecimal bgNewReturnOriginalFee = bgReturnOriginalFee.multiply(new BigDecimal(100));
        int orderPrice = bgNewReturnOriginalFee.setScale(0, BigDecimal.ROUND_FLOOR).intValueExact();
        params.put("orderPrice", String.valueOf(orderPrice));
        params.put("phyId", bean.getPhyId());
        params.put("orderMedicineType", medicineType);
        ApiRequestHelper.requestJsonArray(this, false, params, ApiUrls.GET_EXPRESS_BY_AREA_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray response) {
                expressList = GsonUtils.getGson().fromJson(response.toString(), new TypeToken<List<ExpressVO>>() {
                }.getType());
                if (expressList != null && !expressList.isEmpty()) {
                    // Keeps a method that is already chosen; only the first load fills it.
                    if (express == null) {
                        express = expressList.get(0);
                        tvPreExpress.setText(express.getExpName());
                    }
                    if (clickable) {
                        // The dialog gets the chosen method, the list, the single pay type and the
                        // pharmacy, plus an int array of first pay way ID, materialMode, 0 and
                        // getDecoctType. payTypes is filled before any call gets this far, so
                        // entry 0 exists.
                        PaymentDeliveryMethodDialog.newInstance(
                                new PaymentDeliveryMethodDialog.OnDeliveryChosenListener() {
                                    @Override
                                    public void onDeliveryChosen(int id, ExpressVO vo) {
                                        express = vo;
                                        tvPreExpress.setText(vo.getExpName());
                                    }
                                },
                                express,
                                expressList,
                                payTypes,
                                selectedPharmacy,
                                new int[]{payTypes.get(0).getPayWayId(),
                                        materialMode,
                                        0,
                                        getDecoctType()}).show(getSupportFragmentManager(), "PaymentMethodDialog");
                    }
                } else {
                    ToastUtil.showShortToast("没有可用的配送方式");
                }
            }
        });
    }

    /**
     * When the pharmacy changes, the form is rebuilt as a local draft, and its medicines are
     * resolved again for the new pharmacy through applyPrescriptionType. With no medicines nothing
     * more happens. The local list named medicines shadows the inherited field.
     */
    @Override
    protected void onPharmacyChanged() {
        super.onPharmacyChanged();
        EPrescriptionVO draft = buildPrescription(true);
        List<EPrescriptionMedicineVO> medicines = draft.getPrescriptionMedicines();
        if (medicines == null || medicines.isEmpty()) {
            return;
        }
        applyPrescriptionType(draft.getPrescriptionMedicineType(), medicines, draft.getPrescriptionMaterials());
        resetDecoctViews();
    }

    /**
     * Reads the patient header, the optional orderId, the required registration and the optional
     * prescription. Without a registration it finishes and returns before touching patient or
     * source. A header from patientInfo is overwritten by the registration's formatted text.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("patientInfo")) {
                tvPatientInfo.setText(intent.getStringExtra("patientInfo"));
            }
            if (intent.hasExtra("orderId")) {
                orderId = intent.getStringExtra("orderId");
            }
            registerBean = intent.getParcelableExtra("bean");
            if (registerBean == null) {
                finish();
                return;
            }
            // patient is filled from the registration; the name goes into the remark field.
            if (patient == null) {
                patient = new UserInfoResultVO();
            }
            patient.setRemark(registerBean.getPatientName());
            patient.setAge(registerBean.getPatientAge());
            patient.setSex(registerBean.getPatientSex());
            tvPatientInfo.setText(String.format(Locale.CHINA, "%s  %s  %d岁  %s",
                    registerBean.getPatientName(),
                    CommonUtils.genderText(registerBean.getPatientSex()),
                    registerBean.getPatientAge(),
                    registerBean.getPatientPhone()));
            // The source is fixed to from_sky here. This makes buildPrescription use order source
            // type 5 and hides the feedback row when updateFeedbackVisibility binds the submit
            // button.
            source = "from_sky";
            updateFeedbackVisibility("from_sky");

            if (intent.hasExtra("ePrescription")) {
                prescription = (EPrescriptionVO) intent.getSerializableExtra("ePrescription");
            }
        }
    }

    // 查询医生排班
    private void showDoctorSchedule() {
        // Requests the first page, PAGE_SIZE rows, of the doctor's scheduling and hands it to
        // showDoctorList.
        RequestParams params = new TokenRequestParams(this);
        params.put("pageIndex", 1);
        params.put("pageSize", ApiRequestHelper.PAGE_SIZE);
        ApiRequestHelper.requestJsonArray(this, true, params, ApiUrls.GET_DOCTOR_SCHEDULING_URL, (JsonArrayCallback) jsonArray -> showDoctorList(jsonArray));
    }

    /**
     * Shows the date dialog for a non-empty schedule; otherwise a toast says there is no schedule.
     */
    private void showDoctorList(JSONArray response) {
        List<DoctorDateBean> data = GsonUtils.getGson().fromJson(response.toString(), new DoctorDateListToken(this).getType());
        if (data != null && data.size() > 0) {
            DoctorDateDialog dialog = new DoctorDateDialog(this, data, new DoctorDateSelectHandler(this));
            dialog.show();
        } else {
            ToastUtil.showShortToast("医生还没有排班信息");
        }
    }

    /**
     * Needs a token. Loads the ejiao library (medicine type 13). With an orderId, the order is
     * fetched, and the entry whose medicine ID equals the order's first medicine is filled with
     * the specification of equal amount. Without one, the entry at ejiaoIndex is filled with its
     * first specification. Errors are ignored.
     */
    private void loadEjiaoList() {
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("medicineType", 13);
        ApiRequestHelper.requestJsonArray(this, true, params, ApiUrls.GET_PRESCRIPTION_LIBRARY_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray response) {
                ejiaoList = GsonUtils.getGson().fromJson(response.toString(), new TypeToken<List<EjiaoListBean>>() {
                }.getType());
                if (ejiaoList != null && ejiaoList.size() > 0) {
                    // ejiaoIndex must lie inside the new list; it is read before the order lookup
                    // can change it.
                    final EjiaoListBean bean = ejiaoList.get(ejiaoIndex);
                    if (!TextUtils.isEmpty(orderId)) {
                        RequestParams params = new TokenRequestParams(RegisterPrescriptionActivity.this);
                        params.put("orderId", orderId);
                        ApiRequestHelper.requestJsonObject(RegisterPrescriptionActivity.this, false, params, ApiUrls.GET_E_PRESCRIPTION_ORDER_URL, new JsonObjectCallback() {
                            @Override
                            public void onSuccess(JSONObject response) throws JSONException {
                                orderSubmit = GsonUtils.getGson().fromJson(response.toString(), EPrescriptionOrderSubmitVO.class);
                                int specification = -1;
                                for (int i = 0; i < ejiaoList.size(); i++) {
                                    EjiaoListBean bean = ejiaoList.get(i);
                                    if (bean.getMedicineId().equals(orderSubmit.getPrescriptionMedicines().get(0).getMedicineId())) {
                                        ejiaoIndex = i;
                                        for (int j = 0; j < bean.getMedicineSpecificationList().size(); j++) {
                                            if (bean.getMedicineSpecificationList().get(j).getMedicineAmount() == orderSubmit.getPrescriptionMedicines().get(0).getMedicineAmount()) {
                                                specification = j;
                                                break;
                                            }
                                        }
                                        // specification stays -1 when no amount matches, and
                                        // fillEjiaoDrug then uses the first specification.
                                        fillEjiaoDrug(bean, specification);
                                        break;
                                    }
                                }
                                // Runs even when no entry matched, so the form still gets the
                                // passed prescription.
                                fillFromPrescription();
                            }
                        });
                    } else {
                        fillEjiaoDrug(bean, 0);
                    }
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
            }
        });
    }

    /**
     * Lists every library entry by prescription name. Picking one fills it with its first
     * specification.
     */
    private void showEjiaoListSheet() {
        if (ejiaoList == null) {
            return;
        }
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // which is treated as 1-based: the first item maps to index 0.
                EjiaoListBean bean = ejiaoList.get(which - 1);
                ejiaoIndex = which - 1;
                fillEjiaoDrug(bean, 0);
            }
        };
        for (EjiaoListBean bean : ejiaoList) {
            dialog.addSheetItem(bean.getPrescriptionName(), ActionSheetDialog.SheetItemColor.Blue, listener);
        }
        dialog.show();
    }

    /**
     * Turns one library entry into the form's single medicine and optional auxiliary material. The
     * entry's pharmacy replaces selectedPharmacy. The specification at index sets the amount and
     * tip; -1 means the first specification, and no specifications mean amount 0 and no tip. The
     * medicine's money is amount times price via multiplyPrice, and the material takes the dose
     * count as its amount and a tiered price.
     */
    private void fillEjiaoDrug(final EjiaoListBean bean, int index) {
        tvPharmacyName.setText(bean.getPharmacyName());
        PharmacyVO vo = new PharmacyVO();
        vo.setPhyId(bean.getPharmacyId());
        vo.setPhyName(bean.getPharmacyName());
        vo.setPhySupportInvoice(1);
        selectedPharmacy = vo;
        tvEjiao.setText(bean.getPrescriptionName());
        itemDrugName.setText(bean.getMedicineName());
        final String remark;
        final int count;
        if (bean.getMedicineSpecificationList() != null && bean.getMedicineSpecificationList().size() > 0) {
            if (index > -1) {
                count = bean.getMedicineSpecificationList().get(index).getMedicineAmount();
                remark = bean.getMedicineSpecificationList().get(index).getRemark();
            } else {
                count = bean.getMedicineSpecificationList().get(0).getMedicineAmount();
                remark = bean.getMedicineSpecificationList().get(0).getRemark();
            }
        } else {
            remark = "";
            count = 0;
        }
        tvEjiaoTips.setText(remark);
        itemDrugWeight.setText(String.format(Locale.CHINA, "%d%s",
                count,
                bean.getMedicineUnit()));
        // The medicine list is replaced, never appended to: an ejiao prescription holds one
        // medicine.
        if (medicines != null) {
            medicines.clear();
        } else {
            medicines = new ArrayList<>();
        }
        SelfOwnedMedicineVO medicine = new SelfOwnedMedicineVO();
        // The library ID travels in prescriptionId; buildPrescription reads it back as
        // prescriptionLibraryId for tag 13.
        medicine.setPrescriptionId(String.valueOf(bean.getPrescriptionLibraryId()));
        medicine.setMedicineId(bean.getMedicineId());
        medicine.setMedicineName(bean.getMedicineName());
        medicine.setMedicineMoney(SelfOwnedMedicineLoader.multiplyPrice(count, bean.getMedicinePrice()));
        medicine.setMedicinePrice(bean.getMedicinePrice());
        medicine.setMedicineType(0);
        medicine.setMedicineWeight(String.valueOf(count));
        medicine.setMedicineUnit(bean.getMedicineUnit());
        medicines.add(medicine);
        itemDrugCost.setText(formatMoney(SelfOwnedMedicineLoader.percentToDecimal(medicine.getMedicineMoney().doubleValue()).doubleValue()));
        if (!TextUtils.isEmpty(bean.getMaterialName())) {
            if (materials != null) {
                materials.clear();
            } else {
                materials = new ArrayList<>();
            }
            tvMaterialTitle.setText("其它辅料");
            llEjiaoMaterial.setVisibility(View.VISIBLE);
            SelfOwnedMedicineMaterialVO materialVO = new SelfOwnedMedicineMaterialVO();
            materialVO.setMedicineName(bean.getMaterialName());
            materialVO.setMedicineUnit(bean.getMaterialUnit());
            materialVO.setSommId(bean.getMaterialId());
            // fixedSommId lets the dose count watcher and applyMaterials find this material again.
            fixedSommId = bean.getMaterialId();
            if (!TextUtils.isEmpty(etCount.getText().toString())) {
                // The amount equals the dose count; with an empty count it stays unset.
                materialVO.setMedicineAmount(Integer.valueOf(etCount.getText().toString().trim()));
                materialVO.setMedicineWeight(materialVO.getMedicineAmount());
            }
            materialVO.setMaterialTypeId(CommonConstants.MATERIAL_TYPE_EJIAO);
            materialVO.setMedicinePrice(pickMaterialPrice(bean, count));
            materials.add(materialVO);
            tvDefaultMaterial.setText(bean.getMaterialName());
        } else {
            tvMaterialTitle.setText("辅料");
            if (materials != null) {
                materials.clear();
            }
            // Without a material name, the materials are cleared and the ejiao material row is
            // hidden.
            tvMedicineMaterial.setText(R.string.no_add_material);
            llEjiaoMaterial.setVisibility(View.GONE);
        }
        updateMaterialCost();
        // Material cost is recomputed first, then the totals; an empty dose count refreshes the
        // totals for 0 doses.
        if (StringUtils.isEmpty(etCount.getText().toString().trim())) {
            refreshTotals(0);
        } else {
            int num = Integer.parseInt(etCount.getText().toString().trim());
            refreshTotals(num);
        }
    }

    // 辅料单价：数量不超过分界量用低价，否则用高价
    private int pickMaterialPrice(EjiaoListBean bean, int amount) {
        // Amounts up to and including divideAmount use the low price. With divideAmount 250, an
        // amount of 250 takes the low price and 500 the high price.
        if (bean.getDivideAmount() >= amount) {
            return bean.getLowAmountPrice();
        }
        return bean.getHighAmountPrice();
    }

    /**
     * Acts only for the two from_more_prescription sources, and only with a prescription. It
     * copies the patient fields, marks type 6 as the package kind, turns type 12 into type 6 with
     * the bottle kind, converts medicines and materials for the current type, and fills the form.
     */
    private void fillFromPrescription() {
        if (patient == null) {
            patient = new UserInfoResultVO();
        }
        if (source.equals("from_more_prescription_sub_take_medicine")
                || source.equals("from_more_prescription_sub_send_to_patient")) {
            if (prescription != null) {
                patient.setRemark(prescription.getUsrName());
                patient.setAge(prescription.getUsrAge());
                patient.setSex(prescription.getUsrSex());
                patient.setAgeMonth(prescription.getUsrAgeMonth());
                // Type 6 is marked as package first, so a type 12 prescription ends as type 6 with
                // the bottle kind after both checks.
                if (prescription.getPrescriptionMedicineType() != null && prescription.getPrescriptionMedicineType().equals(6)) {
                    prescription.setWaterBolusType("local_water_bolus_package");
                }
                if (prescription.getPrescriptionMedicineType() != null && prescription.getPrescriptionMedicineType().equals(12)) {
                    prescription.setPrescriptionMedicineType(6);
                    prescription.setWaterBolusType("local_water_bolus_bottle");
                }
                applyPrescriptionType(prescription.getPrescriptionMedicineType(), prescription.getPrescriptionMedicines(), prescription.getPrescriptionMaterials());
                //初始化表单界面数据
                fillFormFromPrescription();
            }
        }
    }

    private void fillFormFromPrescription() {
        if (prescription != null) {
            // The clinic price is in cents and divided as integers: 1550 shows as 15, dropping the
            // fraction.
            tvExpense.setText(String.valueOf(prescription.getClinicPrice() / 100));
            // Setting the dose count runs its watcher, which updates the totals and the bag count.
            etCount.setText(String.valueOf(prescription.getPackageAmount()));
            checkbox.setChecked(prescription.isNeedSaveCommonlyMedicine());
            // textWatchEnabled is off while the advice text is set, so watchers that check it skip
            // this fill.
            textWatchEnabled = false;
            etExhort.setText(prescription.getAdvice());
            textWatchEnabled = true;
            // The visit days and reminder are cleared rather than taken from the prescription.
            // These calls, and the fee above, go through the watchers that save the form fields,
            // so the stored values follow.
            editDayVisit.setText("");
            cbRemindFaceback.setChecked(false);
            // For type 10, days per dose and times per day are restored only when both are
            // present.
            if (prescription.getPrescriptionMedicineType() != null && prescription.getPrescriptionMedicineType().equals(10)) {
                if (prescription.getPrescriptionDaysPerDose() != null && prescription.getPrescriptionTimesPerDay() != null) {
                    etAutoDay.setText(String.valueOf(prescription.getPrescriptionDaysPerDose()));
                    etAutoTime.setText(String.valueOf(prescription.getPrescriptionTimesPerDay()));
                }
            }
            restoreWaterBolusViews(prescription);
        }
    }

    // 按水丸的袋装或瓶装方式还原用法输入框
    private void restoreWaterBolusViews(EPrescriptionVO prescription) {
        // Acts only for type 6 with a known kind. Package shows the package row with amount per
        // bag and times per day; bottle shows the bottle row with times per day. Missing numbers
        // leave their fields as they were.
        if (prescription.getPrescriptionMedicineType() != null && prescription.getPrescriptionMedicineType().equals(6)
                && !TextUtils.isEmpty(prescription.getWaterBolusType())) {
            if (prescription.getWaterBolusType().equals("local_water_bolus_package")) {
                tvWaterPackageBottle.setText(getString(R.string.water_package_type));
                llWaterPackage.setVisibility(View.VISIBLE);
                llWaterBottle.setVisibility(View.GONE);
                if (prescription.getPrescriptionAmountPerBag() != null) {
                    etPackageOnePackageWeight.setText(String.valueOf(prescription.getPrescriptionAmountPerBag()));
                }
                if (prescription.getPrescriptionTimesPerDay() != null) {
                    etPackageOneDayTime.setText(String.valueOf(prescription.getPrescriptionTimesPerDay()));
                }
            }
            if (prescription.getWaterBolusType().equals("local_water_bolus_bottle")) {
                tvWaterPackageBottle.setText(getString(R.string.water_bottle_type));
                llWaterPackage.setVisibility(View.GONE);
                llWaterBottle.setVisibility(View.VISIBLE);
                if (prescription.getPrescriptionTimesPerDay() != null) {
                    etBottleOneDayTime.setText(String.valueOf(prescription.getPrescriptionTimesPerDay()));
                }
            }
        }
    }

    // 右上角菜单：选择常用处方 / 查看患者历史处方
    private void showOptionsPopup(View view) {
        // Popup anchored under the menu item. The first entry opens common prescriptions for a
        // result and needs a pharmacy; the second opens the patient's past prescriptions by name
        // and phone. Both entries dismiss the popup.
        View mlPopupView = getLayoutInflater().inflate(R.layout.pop_register_state, null, false);
        TextView st1 = (TextView) mlPopupView.findViewById(R.id.pop_state_1);
        TextView st2 = (TextView) mlPopupView.findViewById(R.id.pop_state_2);
        final PopupWindow mlPopup = new PopupWindow(mlPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        st1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPharmacy == null) {
                    ToastUtil.showShortToast("请先选择药房");
                } else {
                    StatEvents.reportEvent(RegisterPrescriptionActivity.this, "pharm_chooserecipe");
                    Intent intent = new Intent(RegisterPrescriptionActivity.this, CommonPrescriptionActivity.class);
                    intent.putExtra("isFromElectron", true);
                    startActivityForResult(intent, IntentCode.ElectCommonPrescriptionActivity.getValue());
                }
                mlPopup.dismiss();
            }
        });
        st2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterPrescriptionActivity.this, RegisterPrescriptionListActivity.class);
                intent.putExtra("name", registerBean.getPatientName());
                intent.putExtra("phone", registerBean.getPatientPhone());
                startActivity(intent);
                mlPopup.dismiss();
            }
        });
        mlPopup.setOutsideTouchable(true);
        mlPopup.showAsDropDown(view);
    }

    /**
     * Converts cents to yuan with two decimals: 5500 gives 55.00 and 5 gives 0.05.
     */
    public static BigDecimal centsToYuan(int cents) {
        return new BigDecimal(cents).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Decoction fee in yuan, used by buildOrderSubmitVO.
     */
    private BigDecimal calcDecoctPrice(EPrescriptionVO prescription) {
        int val = calcDecoctCost(prescription);
        return centsToYuan(val);
    }

    /**
     * 熬药费（分）：每副按基础费计算，袋数超出每副包含袋数的部分按档位加收
     */
    private int calcDecoctCost(EPrescriptionVO prescription) {
        // Reads four whole-number config values: bags included per dose, fee per dose, bags per
        // extra step and fee per step. A non-numeric value makes parseInt throw. Example: 2 bags
        // per dose, 1500 per dose, steps of 2 bags at 500, 3 doses and 9 bags give extra = 9 − 6 =
        // 3, steps = 2 (3/2 rounded up), fee = 3 × 1500 + 2 × 500 = 5500 cents.
        int perCount = Integer.parseInt(ConfigDao.getValue(CommonConstants.KEY_DECOCT_BAGS_PER_DOSE));
        int serialCosts = Integer.parseInt(ConfigDao.getValue(CommonConstants.KEY_DECOCT_COST_PER_DOSE));
        int frequency = Integer.parseInt(ConfigDao.getValue(CommonConstants.KEY_DECOCT_EXTRA_BAGS));
        int frequencyCount = Integer.parseInt(ConfigDao.getValue(CommonConstants.KEY_DECOCT_EXTRA_COST));
        // An empty bag count means 0 bags and a fee of 0.
        int pCount = "".equals(etPackageCount.getText().toString().trim()) ? 0 : Integer.parseInt(etPackageCount.getText().toString().trim());
        int decoctFee = 0;
        if (pCount > 0) {
            int extra = pCount - (perCount * prescription.getPackageAmount());
            int nums = 0;
            // Bags within the included amount, for example 6 bags for 3 doses, cost only the
            // per-dose fee: 3 × 1500.
            if (extra <= 0) {
                nums = prescription.getPackageAmount();
            } else {
                // A step size or step fee of 0 turns the surcharge off, so only the per-dose fee
                // applies.
                if (frequency != 0 && frequencyCount != 0) {
                    int quotient = extra / frequency;
                    int remainder = extra % frequency;

                    if (remainder > 0) {
                        nums = quotient + 1;
                    } else {
                        nums = quotient;
                    }
                    return prescription.getPackageAmount() * serialCosts + nums * frequencyCount;
                } else {
                    nums = prescription.getPackageAmount();
                }
            }
            decoctFee = nums * serialCosts;
        }
        return decoctFee;
    }

    // 每日次数选择弹窗
    private void showDayUsagePopup() {

        //加载PopupWindow
        View mlPopupView = LayoutInflater.from(this).inflate(R.layout.elec_usage_weight, null);

        // Focusable 132 by 132 dp popup, aligned to the right edge of etAutoTime and placed just
        // below it. Picking an item copies that item's text into etAutoTime and closes the popup.
        final PopupWindow mlPopup = new PopupWindow(mlPopupView, CommonUtils.dpToPx(this, 132.0F), CommonUtils.dpToPx(this, 132.0F), true);
        mlPopup.setBackgroundDrawable(new BitmapDrawable());
        mlPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        mlPopup.setOutsideTouchable(true);
        int[] location = new int[2];
        etAutoTime.getLocationOnScreen(location);
        mlPopup.showAtLocation(etAutoTime, android.view.Gravity.NO_GRAVITY,
                location[0] + etAutoTime.getWidth() - mlPopup.getWidth(),
                location[1] + etAutoTime.getHeight());


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAutoTime.setText(((AppCompatTextView) v).getText().toString());
                mlPopup.dismiss();
            }
        };
        mlPopupView.findViewById(R.id.tv_1).setOnClickListener(listener);
        mlPopupView.findViewById(R.id.tv_2).setOnClickListener(listener);
        mlPopupView.findViewById(R.id.tv_3).setOnClickListener(listener);
    }

    /**
     * The confirm button stores presp_common_guide as true, which stops the guide from showing on
     * later checks.
     */
    private void showCommonGuideDialog() {
        CommonPrespGuideDialog dialog = CommonPrespGuideDialog.newInstance(new CommonPrespGuideDialog.OnGuideConfirmListener() {
            @Override
            public void onConfirm() {
                PrefsHelper.setDefaultBoolean(RegisterPrescriptionActivity.this, "presp_common_guide", true);
            }
        });
        dialog.show(getSupportFragmentManager(), "CommonPrespGuideDialog");
    }

    // 切换处方类型后先同步基础数据，再同步药材、辅料和系统常量
    private void loadDrugTypeData() {
        // A loading dialog stays up until onLoadStepDone has counted three steps. The data version
        // check moves on to the three sync steps whether it succeeds or fails.
        showLoadingDialog();
        DataSyncManager.checkDataVersionAndNotify(this, new DataSyncManager.DataVersionCallback() {
            @Override
            public void onFailure() {
                checkPermissions();
            }

            @Override
            public void onSuccess() {
                checkPermissions();
            }
        });
    }

    /**
     * Syncs medicine data and counts one step on either success or failure.
     */
    private void checkPermissionsFirst() {
        DataSyncManager.syncMedicineData(this, new DataSyncManager.MedicineSyncCallback() {
            @Override
            public void onFailure() {
                onLoadStepDone();
            }

            @Override
            public void onSuccess() {
                onLoadStepDone();
            }
        });
    }

    /**
     * 同步药材、辅料和系统常量，三步都完成后继续加载
     */
    private void checkPermissions() {
        // Each of the three blocks counts exactly one step: at once when that data type is not
        // flagged for sync and its local table has rows, otherwise after its sync finishes either
        // way. A path that counted twice or not at all would leave the loading dialog up or fire
        // the load early.
        if (!DataSyncManager.isDataTypeEnabled(this, DataSyncManager.TYPE_MEDICINE) && !SelfOwnedMedicineDbManager.isEmpty()) {
            onLoadStepDone();
        } else {
            checkPermissionsFirst();
        }
        if (!DataSyncManager.isDataTypeEnabled(this, DataSyncManager.TYPE_MEDICINE_MATERIAL) && !SelfOwnedMedicineMaterialDbManager.isEmpty()) {
            onLoadStepDone();
        } else {
            DataSyncManager.syncMedicineMaterials(this, new DataSyncManager.MaterialSyncCallback() {
                @Override
                public void onFailure() {
                    onLoadStepDone();
                }

                @Override
                public void onSuccess() {
                    onLoadStepDone();
                }
            });
        }

        if (!DataSyncManager.isDataTypeEnabled(this, DataSyncManager.TYPE_FEE_LIST) && !ConfigDao.isEmpty()) {
            onLoadStepDone();
        } else {
            DataSyncManager.syncConstantResults(this, new DataSyncManager.ConstantSyncCallback() {
                @Override
                public void onFailure() {
                    onLoadStepDone();
                }

                @Override
                public void onSuccess() {
                    onLoadStepDone();
                }
            });
        }
    }

    /**
     * 按处方的药品类型填充药材，必要时转换成当前剂型
     */
    private void applyPrescriptionType(Integer medicineType, List<EPrescriptionMedicineVO> medicines, List<EPrescriptionMaterialVO> materials) {
        // First, for mode 2/201 or 5/501, ticks the no-cook or ointment option that matches a
        // prescription of type 10, 3, 11 or 4. Mode 6 rebuilds the list from local matches and
        // shows it as tag 8. A type whose code equals the mode converts medicines and materials as
        // they are. Any other type converts the medicines and then applies the unit conversion
        // chosen by the pair of prescription type and current tag.
        if ((materialMode == 2
                || materialMode == 201)) {
            if (medicineType.equals(10)) {
                if (!tvAutoNoCook.isChecked()) {
                    tvAutoNoCook.setChecked(true);
                }
            }
            if (medicineType.equals(3)) {
                if (!tvPackageNoCook.isChecked()) {
                    tvPackageNoCook.setChecked(true);
                }
            }
        }
        if ((materialMode == 5
                || materialMode == 501)) {
            if (medicineType.equals(11)) {
                if (!tvPotOintment.isChecked()) {
                    tvPotOintment.setChecked(true);
                }
            }
            if (medicineType.equals(4)) {
                if (!tvPackageOintment.isChecked()) {
                    tvPackageOintment.setChecked(true);
                }
            }
        }
        // Mode 6 shows the list as tag 8 after fillChosenDrugs, which keeps only medicines
        // rematched for an unchanged pharmacy.
        if (materialMode == 6) {
            fillChosenDrugs(medicines, false);
            setDrugType(getString(R.string.make_china_patent), 8);
            refreshMedicineList();
        } else {
            //表单药品类型和处方的类型相同
            if (materialMode == SelfOwnedMedicineLoader.mapMedicineTypeToCode(medicineType)) {
                // Reached when mapMedicineTypeToCode of the prescription's type equals the mode.
                // Mode 10 only sets the ejiao label with tag 13; other modes convert the medicines
                // and set the matching label.
                if (materialMode != 10) {
                    setupMedicinesForType(medicines, medicineType);
                } else {
                    setDrugType(getString(R.string.ejiao), 13);
                }
                applyMaterials(materials, medicineType);
            } else {
                //切换类型
                convertMedicines(medicines);
                // Type switch, after converting: type 3 into a tag other than 3, 9 or 10 uses
                // bottle units, and type 3 into tag 9 uses weight units.
                if (medicineType.equals(3) && !drugType.getTag().equals(3)
                        && !drugType.getTag().equals(9)
                        && !drugType.getTag().equals(10)) {
                    convertToBottleUnit();
                }
                if (medicineType.equals(3) && drugType.getTag().equals(9)) {
                    convertToWeightUnit();
                }
                // Type 10 follows the same pattern: cooked units for tags other than 3, 9 and 10,
                // and simple units for tag 9.
                if (medicineType.equals(10) && !drugType.getTag().equals(3)
                        && !drugType.getTag().equals(9)
                        && !drugType.getTag().equals(10)) {
                    convertToCookedUnit();
                }
                if (medicineType.equals(10) && drugType.getTag().equals(9)) {
                    convertToSimpleUnit();
                }
                // Types 2, 4, 5, 6, 7 and 11 go to simple units for tag 9, small packs for tag 3
                // and decoction for tag 10. Other tags keep the converted list as it is.
                if ((medicineType.equals(2)
                        || medicineType.equals(4)
                        || medicineType.equals(11)
                        || medicineType.equals(5)
                        || medicineType.equals(6)
                        || medicineType.equals(7))
                        && drugType.getTag().equals(9)) {
                    convertToSimpleUnit();
                }
                if ((medicineType.equals(2)
                        || medicineType.equals(4)
                        || medicineType.equals(11)
                        || medicineType.equals(5)
                        || medicineType.equals(6)
                        || medicineType.equals(7))
                        && drugType.getTag().equals(3)) {
                    convertToSmallPackUnit();
                }
                if ((medicineType.equals(2)
                        || medicineType.equals(4)
                        || medicineType.equals(11)
                        || medicineType.equals(5)
                        || medicineType.equals(6)
                        || medicineType.equals(7))
                        && drugType.getTag().equals(10)) {
                    convertAllToDecoction();
                }
                // Type 9 goes to mel units for tag 3, cooked units for tag 10, and water units for
                // any tag other than 3, 9 and 10.
                if (medicineType.equals(9)
                        && drugType.getTag().equals(3)) {
                    convertToMelUnit();
                }
                if (medicineType.equals(9)
                        && !drugType.getTag().equals(9)
                        && !drugType.getTag().equals(3)
                        && !drugType.getTag().equals(10)) {
                    convertToWaterUnit();
                }

                if (medicineType.equals(9) && drugType.getTag().equals(10)) {
                    convertToCookedUnit();
                }
                // On a type switch only the medicines are converted and redrawn; applyMaterials
                // runs only in the same-type branch.
                refreshMedicineList();
            }
        }
    }

    // 类型一致时转换药材并设置对应的剂型名称
    private void setupMedicinesForType(List<EPrescriptionMedicineVO> medicines, Integer medicineType) {
        // Converts the medicines, then sets the drug type label and a tag equal to the
        // prescription's medicine type; types 2, 4, 5, 6, 7 and 11 share the normal drug label.
        // The list is redrawn except for tag 13, whose single medicine is shown by the ejiao
        // layout.
        convertMedicines(medicines);
        if (medicineType.equals(2)) {
            setDrugType(getString(R.string.normal_drug), 2);
        } else if (medicineType.equals(3)) {
            setDrugType(getString(R.string.no_cook_drug), 3);
        } else if (medicineType.equals(4)) {
            setDrugType(getString(R.string.normal_drug), 4);
        } else if (medicineType.equals(11)) {
            setDrugType(getString(R.string.normal_drug), 11);
        } else if (medicineType.equals(7)) {
            setDrugType(getString(R.string.normal_drug), 7);
        } else if (medicineType.equals(6)) {
            setDrugType(getString(R.string.normal_drug), 6);
        } else if (medicineType.equals(5)) {
            setDrugType(getString(R.string.normal_drug), 5);
        } else if (medicineType.equals(9)) {
            setDrugType(getString(R.string.make_new_package), 9);
        } else if (medicineType.equals(10)) {
            setDrugType(getString(R.string.no_cook_drug), 10);
        } else if (medicineType.equals(13)) {
            setDrugType(getString(R.string.ejiao), 13);
        }
        if (!medicineType.equals(13)) {
            refreshMedicineList();
        }
    }

    // 三项同步都完成后加载药材数据
    private void onLoadStepDone() {
        // Acts on the third call only, then resets the count. With the is_first_load_pharmacy_list
        // extra, the form is restored from the intent. Otherwise ejiao mode (10) loads the
        // library, and the prescription sources prefill from the passed prescription. The advice
        // and remark fields get their suggestion bindings after every path.
        pendingLoads++;
        if (pendingLoads == 3) {
            dismissLoadingDialog();
            pendingLoads = 0;
            if (getIntent().hasExtra("is_first_load_pharmacy_list")) {
                restoreFromIntent(getIntent());
            } else {
                if (materialMode == 10) {
                    tvEjiao.setOnClickListener(RegisterPrescriptionActivity.this);
                    loadEjiaoList();
                } else {
                    if (source.equals("from_more_prescription_sub_take_medicine")
                            || source.equals("from_more_prescription_sub_send_to_patient")) {
                        if (prescription != null) {
                            fillFromPrescription();
                        }
                    }
                }
            }
            bindSuggestionField(etExhort, 1);
            bindSuggestionField(etRemark, 2);
        }
    }

    private void onPrescriptionStepDone() {
        // Counts two calls, then closes the loading dialog and fills the form from the
        // prescription.
        pendingSaves++;
        if (pendingSaves == 2) {
            dismissLoadingDialog();
            fillFromPrescription();
        }
    }

    // 把辅料转换后放入处方，并汇总辅料费用
    private void fillMaterialFields(EPrescriptionVO builtPrescription, boolean isLocalSave) {
        //辅料
        Integer totalMaterialPrice = 0;
        // Copies each material into the prescription. Ejiao-type materials stay out of the cost
        // sum and, for tag 7 when sending, lose their total price; other materials add their total
        // price. When sending, the sum passes through percentToDecimal, times 100 and rounded half
        // up, into medicineMaterialPrice.
        List<EPrescriptionMaterialVO> prescriptionMaterials = new ArrayList<>();
        if (materials != null && !materials.isEmpty()) {
            for (SelfOwnedMedicineMaterialVO materialVO : materials) {
                if (materialVO.getMaterialTypeId() != null
                        && materialVO.getMaterialTypeId().equals(CommonConstants.MATERIAL_TYPE_EJIAO)) {
                    if (drugType.getTag().equals(7) && !isLocalSave) {
                        materialVO.setMedicineTotalPrice(null);
                    }
                } else {
                    //单个辅料总费用
                    if (materialVO.getMedicineTotalPrice() != null) {
                        totalMaterialPrice = totalMaterialPrice.intValue() + materialVO.getMedicineTotalPrice().intValue();
                    }
                }
                // The copy is a Gson round trip, so fields match by JSON name, and a field the two
                // classes don't share is dropped.
                EPrescriptionMaterialVO prescriptionMaterialVO = new Gson().fromJson(
                        new Gson().toJson(materialVO),
                        EPrescriptionMaterialVO.class
                );
                prescriptionMaterials.add(prescriptionMaterialVO);
            }
        }
        // 辅料总费用
        if (!isLocalSave) {
            BigDecimal bigDecimal = SelfOwnedMedicineLoader.percentToDecimal(Double.parseDouble(String.valueOf(totalMaterialPrice)));
            BigDecimal decimal = bigDecimal.multiply(new BigDecimal(100));
            builtPrescription.setMedicineMaterialPrice(decimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValueExact());
        }
        // With no materials, the prescription's material list stays unset rather than empty.
        if (!prescriptionMaterials.isEmpty()) {
            builtPrescription.setPrescriptionMaterials(prescriptionMaterials);
        }
    }

    private void fillPriceFields(EPrescriptionVO builtPrescription, boolean isLocalSave) {
        // The tag becomes the prescription's medicine type.
        builtPrescription.setPrescriptionMedicineType((Integer) drugType.getTag());
        if (!drugType.getTag().equals(2)
                && !drugType.getTag().equals(8)
                && !drugType.getTag().equals(3)
                && !drugType.getTag().equals(401)
                && !drugType.getTag().equals(9)
                && !drugType.getTag().equals(13)
                && !drugType.getTag().equals(10)) {
            // 加工费，元转为分
            BigDecimal processCostYuan = new BigDecimal(Double.toString(processCost));
            // Process price applies only to tags outside 2, 3, 8, 9, 10, 13 and 401, and is
            // converted from yuan to floored cents: 3.456 gives 345.
            BigDecimal processCostCents = processCostYuan.multiply(new BigDecimal(100));
            int processPrice = processCostCents.setScale(0, BigDecimal.ROUND_FLOOR).intValueExact();
            builtPrescription.setProcessPrice(processPrice);
        }
        // Tags 8 and 401 carry no materials.
        if (!drugType.getTag().equals(8)
                && !drugType.getTag().equals(401)) {
            fillMaterialFields(builtPrescription, isLocalSave);
        }
    }

    /**
     * Acts only when sending. With the same pharmacy as before, each prescription medicine is
     * matched to a local one; with a different pharmacy, the list is emptied. A local save leaves
     * the list alone.
     */
    private void fillChosenDrugs(List<EPrescriptionMedicineVO> medicines, boolean isLocalSave) {
        if (!isLocalSave) {
            if (previousPhyId != null && previousPhyId.equals(selectedPharmacy.getPhyId())) {
                //药房未变时按本地药材重新匹配
                List<SelfOwnedMedicineVO> list = new ArrayList<>();
                if (medicines != null && medicines.size() > 0) {
                    for (EPrescriptionMedicineVO vo : medicines) {
                        list.add(findMatchingMedicine(toSelfOwnedVO(vo)));
                    }
                }
                this.medicines.clear();
                this.medicines.addAll(list);
            } else {
                this.medicines.clear();
            }
        }
    }

    /**
     * Builds the prescription from the form and the registration. isLocalSave true is used for
     * drafts such as onPharmacyChanged: an empty dose count becomes 1 and the material price is
     * not set. Returns null as soon as buildPrescriptionMedicine fails for a medicine, which
     * validatePrescription reports as out of stock.
     */
    @NonNull
    private EPrescriptionVO buildPrescription(boolean isLocalSave) {
        EPrescriptionVO builtPrescription = new EPrescriptionVO();
        builtPrescription.setOdrAddPrice(odrAddPrice);
        builtPrescription.setUsrName(registerBean.getPatientName());
        builtPrescription.setClinicalDiagnosis(registerBean.getDoctorDiagnosis());
        builtPrescription.setUsrAge(registerBean.getPatientAge());
        builtPrescription.setUsrAgeMonth(0);
        builtPrescription.setUsrSex(registerBean.getPatientSex());
        if (isLocalSave && TextUtils.isEmpty(etCount.getText().toString().trim())) {
            builtPrescription.setPackageAmount(1);
        } else {
            // When sending, etCount must hold a number; its watcher keeps it at 1 or more.
            builtPrescription.setPackageAmount(Integer.parseInt(etCount.getText().toString()));
        }
        builtPrescription.setClinicPrice(0);
        if (checkbox.isChecked()) {
            StatEvents.reportEvent(this, "pharm_saverecipe");
            builtPrescription.setNeedSaveCommonlyMedicine(true);
        } else {
            builtPrescription.setNeedSaveCommonlyMedicine(false);
        }
        builtPrescription.setAdvice(etExhort.getText().toString().trim());
        if (!TextUtils.isEmpty(etRemark.getText().toString().trim())) {
            builtPrescription.setOdrContent(etRemark.getText().toString().trim());
        }
        // The source maps to the order source type: from_sky gives 5, from_order_detail 9, and the
        // two from_more_prescription sources 11. Other sources leave it unset.
        if (source.equals("from_sky")) {
            builtPrescription.setOrderSourceType(5);
        } else if (source.equals("from_order_detail")) {
            builtPrescription.setOrderSourceType(9);
        } else if (source.equals("from_more_prescription_sub_take_medicine")
                || source.equals("from_more_prescription_sub_send_to_patient")) {
            builtPrescription.setOrderSourceType(11);
        }
        builtPrescription.setDrId(userInfo.getDoctorId());
        // 元转为分
        BigDecimal bgReturnOriginalFee = new BigDecimal(Double.toString(postage));
        // Postage in yuan becomes floored cents for medicineTotalPrice, via Double.toString as in
        // loadExpressList.
        BigDecimal bgNewReturnOriginalFee = bgReturnOriginalFee.multiply(new BigDecimal(100));
        int orderPrice = bgNewReturnOriginalFee.setScale(0, BigDecimal.ROUND_FLOOR).intValueExact();
        builtPrescription.setMedicineTotalPrice(orderPrice);

        if (!drugType.getTag().equals(3)
                && !drugType.getTag().equals(8)
                && !drugType.getTag().equals(9)
                && !drugType.getTag().equals(10)) {
            // Weight per dose by integer division of packageCount by the dose count: 95 over 3
            // doses gives 31.
            builtPrescription.setPrescriptionWeight(packageCount.intValue() / Integer.parseInt(etCount.getText().toString().trim()));
        }
        if (drugType.getTag().equals(10)) {
            String days = etAutoDay.getText().toString().trim();
            String times = etAutoTime.getText().toString().trim();
            if (!TextUtils.isEmpty(days)) {
                builtPrescription.setPrescriptionDaysPerDose(Integer.valueOf(days));
            }
            if (!TextUtils.isEmpty(times)) {
                builtPrescription.setPrescriptionTimesPerDay(Integer.valueOf(times));
            }
        }
        // Tag 2 sends the mirrored dose count as eatDay.
        if (drugType.getTag().equals(2)) {
            builtPrescription.setEatDay(Integer.valueOf(etUseCount.getText().toString()));
        }
        // Water bolus: the package kind sends amount per bag and times per day; the bottle kind
        // sends a fixed amount per dose of 10 and times per day. An empty field for the chosen
        // kind makes Integer.valueOf throw.
        if (drugType.getTag().equals(6)) {
            if (tvWaterPackageBottle.getText().toString().trim().equals(getString(R.string.water_package_type))) {
                builtPrescription.setWaterBolusType("local_water_bolus_package");
                builtPrescription.setPrescriptionAmountPerBag(Integer.valueOf(etPackageOnePackageWeight.getText().toString().trim()));
                builtPrescription.setPrescriptionTimesPerDay(Integer.valueOf(etPackageOneDayTime.getText().toString().trim()));
            }
            if (tvWaterPackageBottle.getText().toString().trim().equals(getString(R.string.water_bottle_type))) {
                builtPrescription.setWaterBolusType("local_water_bolus_bottle");
                builtPrescription.setPrescriptionAmountPerDose(10);
                builtPrescription.setPrescriptionTimesPerDay(Integer.valueOf(etBottleOneDayTime.getText().toString().trim()));
            }
        }
        fillPriceFields(builtPrescription, isLocalSave);
        List<EPrescriptionMedicineVO> prescriptionMedicines = new ArrayList<>();
        if (medicines != null && medicines.size() > 0) {
            for (int i = 0; i < medicines.size(); i++) {
                SelfOwnedMedicineVO medicine = medicines.get(i);
                // Medicines are numbered from 1 in list order; a null result aborts the whole
                // build.
                EPrescriptionMedicineVO prescriptionMedicine = buildPrescriptionMedicine(medicine, isLocalSave, i + 1);
                if (prescriptionMedicine == null) {
                    return null;
                }
                // For ejiao, the library ID stored in prescriptionId is passed on as
                // prescriptionLibraryId.
                if (drugType.getTag().equals(13)
                        && medicines.get(i).getPrescriptionId() != null) {
                    builtPrescription.setPrescriptionLibraryId(Integer.valueOf(medicines.get(i).getPrescriptionId()));
                }
                prescriptionMedicines.add(prescriptionMedicine);
            }
        }
        if (prescriptionMedicines.size() > 0) {
            builtPrescription.setPrescriptionMedicines(prescriptionMedicines);
        }
        if (selectedPharmacy != null) {
            builtPrescription.setPhyId(selectedPharmacy.getPhyId());
        }
        // prescriptionProtect is set to 2 for every prescription built here.
        builtPrescription.setPrescriptionProtect(2);
        return builtPrescription;
    }

    /**
     * Rebuilds this.medicines from the prescription medicines, clearing boil type 4 first. With an
     * unchanged pharmacy, a medicine found in the local self-owned table keeps its data with
     * status 1. A medicine not found there, or any medicine when the pharmacy changed, is resolved
     * by its medicine type through SelfOwnedMedicineLoader: types 3, 6 and 7 have their own
     * resolvers, and others use the common one.
     */
    private void convertMedicines(List<EPrescriptionMedicineVO> medicines) {
        List<SelfOwnedMedicineVO> data = new ArrayList<>();
        if (medicines != null && medicines.size() > 0) {
            for (EPrescriptionMedicineVO prescription : medicines) {
                if (prescription.getDecoctBoilType() != null && prescription.getDecoctBoilType().equals(4)) {
                    prescription.setDecoctBoilType(null);
                }
                if (previousPhyId != null && previousPhyId.equals(selectedPharmacy.getPhyId())) {
                    boolean valid = SelfOwnedMedicineDbManager.fillFromSelfOwned(selectedPharmacy.getPhyId(), prescription);
                    if (valid) {
                        data.add(toSelfOwnedVOWithStatus(prescription, valid));
                    } else {
                        SelfOwnedMedicineVO medicine = toSelfOwnedVO(prescription);
                        if (medicine.getMedicineType().equals(Integer.valueOf(3))) {
                            data.add(SelfOwnedMedicineLoader.resolveNoCookMedicine(this, selectedPharmacy.getPhyId(), medicine, 55, medicine.getMedicineWeight()));
                        } else if (medicine.getMedicineType().equals(Integer.valueOf(6))) {
                            data.add(SelfOwnedMedicineLoader.resolveMedicineWithId(this, selectedPharmacy.getPhyId(), medicine, 11, medicine.getMedicineWeight()));
                        } else if (medicine.getMedicineType().equals(Integer.valueOf(7))) {
                            data.add(SelfOwnedMedicineLoader.resolvePowderMedicine(this, selectedPharmacy.getPhyId(), medicine, 1010));
                        } else {
                            data.add(SelfOwnedMedicineLoader.resolveCommonMedicine(this, selectedPharmacy.getPhyId(), medicine, 88, false));
                        }
                    }
                } else {
                    SelfOwnedMedicineVO medicine = toSelfOwnedVO(prescription);
                    if (medicine.getMedicineType().equals(Integer.valueOf(3))) {
                        data.add(SelfOwnedMedicineLoader.resolveNoCookMedicine(this, selectedPharmacy.getPhyId(), medicine, 55, medicine.getMedicineWeight()));
                    } else if (medicine.getMedicineType().equals(Integer.valueOf(6))) {
                        data.add(SelfOwnedMedicineLoader.resolveMedicineWithId(this, selectedPharmacy.getPhyId(), medicine, 77, medicine.getMedicineWeight()));
                    } else if (medicine.getMedicineType().equals(Integer.valueOf(7))) {
                        data.add(SelfOwnedMedicineLoader.resolvePowderMedicine(this, selectedPharmacy.getPhyId(), medicine, 1010));
                    } else {
                        data.add(SelfOwnedMedicineLoader.resolveCommonMedicine(this, selectedPharmacy.getPhyId(), medicine, 88, false));
                    }
                }
            }
        }
        // The old list is replaced only after every medicine has been resolved.
        this.medicines.clear();
        this.medicines.addAll(data);
    }

    //填充辅料信息
    private void applyMaterials(List<EPrescriptionMaterialVO> materials, Integer medicineType) {
        // Replaces this.materials with the converted prescription materials. While an ejiao
        // material is active (fixedSommId not 0), the first converted material takes over its
        // price, amount and weight, keeping the tiered price and the dose-count amount. Costs are
        // then recomputed by type: 7 also updates the powder cost, 6 shows the water usage row,
        // and 5 sets the mel label. A null or empty list changes nothing.
        if (materials != null && materials.size() > 0) {
            SelfOwnedMedicineMaterialVO replaceMaterial = null;
            if (fixedSommId != 0 && this.materials != null && this.materials.size() > 0) {
                replaceMaterial = this.materials.get(0);
            }
            this.materials = SelfOwnedMedicineLoader.convertMaterials(materials);
            if (this.materials != null && this.materials.size() > 0 && replaceMaterial != null) {
                // 保留原辅料的价格和数量
                this.materials.get(0).setMedicinePrice(replaceMaterial.getMedicinePrice());
                this.materials.get(0).setMedicineAmount(replaceMaterial.getMedicineAmount());
                this.materials.get(0).setMedicineWeight(replaceMaterial.getMedicineAmount());
            }
            if (medicineType.equals(4) || medicineType.equals(11)) {
                updateMaterialCost();
            } else {
                if (medicineType.equals(7)) {
                    updatePowderCost();
                    updateMaterialCost();
                } else if (medicineType.equals(6)) {
                    llWaterUsage.setVisibility(View.VISIBLE);
                    tvBolusChoose.setText(getString(R.string.make_water));
                } else if (medicineType.equals(5)) {
                    tvBolusChoose.setText(getString(R.string.make_mel));
                } else {
                    if (medicineType.equals(2)) {
                        updateMaterialCost();
                    } else if (medicineType.equals(3)
                            || medicineType.equals(10)) {
                        updateMaterialCost();
                    } else if (medicineType.equals(9)) {
                        updateMaterialCost();
                    } else if (medicineType.equals(13)) {
                        updateMaterialCost();
                    }
                }
            }
        }
    }

    /**
     * Locks the pharmacy choice and loads the store's setting, which fixes the pharmacy, payment
     * way and region. It then loads delivery methods for type 2 without opening the chooser, so
     * the first method is preselected.
     */
    private void loadPrescriptionSetting() {
        rlPharmacyChoice.setOnClickListener(null);
        ivGoNormal.setVisibility(View.GONE);
        RequestParams params = new TokenRequestParams(this);
        params.put("storeId", registerBean.getStoreId());
        ApiRequestHelper.requestJsonObject(this, false, params, ApiUrls.PRESCRIPTION_SETTING_URL, new JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                prescriptionSetting = GsonUtils.getGson().fromJson(response.toString(), PrescriptionSettingBean.class);
                if (prescriptionSetting != null) {
                    tvPrePay.setText(prescriptionSetting.getPayWayName());
                    pharmacyAdapter.setDataScope(prescriptionSetting.getPhyId());
                    tvPharmacyName.setText(prescriptionSetting.getPhyName());
                    PharmacyVO vo = new PharmacyVO();
                    vo.setPhyName(prescriptionSetting.getPhyName());
                    vo.setPhyId(prescriptionSetting.getPhyId());
                    selectedPharmacy = vo;
                    payTypes = new ArrayList<>();
                    PayTypeVO payType = new PayTypeVO();
                    payType.setPayWayId(prescriptionSetting.getPayWayId());
                    payType.setPayWayName(prescriptionSetting.getPayWayName());
                    payType.setSupport(1);
                    payTypes.add(payType);
                    loadExpressList(prescriptionSetting, 2, false);
                }
            }
        });
    }

    // 设置回访入口的显示，并绑定提交按钮
    private void updateFeedbackVisibility(String from) {
        // Feedback row: hidden for the from_sky, from_order_detail and take-medicine sources. For
        // send-to-patient and follow-up it is shown unless buttonFlag is
        // button_elec_record_relevant_no. button_inquiry_manage_done_detail shows it in every
        // case. The method then binds the submit button.
        if (!from.equals("from_more_prescription_sub_send_to_patient") && !from.equals("from_followup")) {
            if (from.equals("from_sky") || from.equals("from_order_detail")
                    || from.equals("from_more_prescription_sub_take_medicine")) {
                rlFeedback.setVisibility(View.GONE);
            }
        } else if (buttonFlag.equals("button_elec_record_relevant_yes")) {
            rlFeedback.setVisibility(View.VISIBLE);
        } else if (buttonFlag.equals("button_elec_record_relevant_no")) {
            rlFeedback.setVisibility(View.GONE);
        } else {
            rlFeedback.setVisibility(View.VISIBLE);
        }
        if (buttonFlag.equals("button_inquiry_manage_done_detail")) {
            rlFeedback.setVisibility(View.VISIBLE);
        }
        // Clicks pass through RxViews.debouncedClicksWithInterval with 1000 ms. Checks run in
        // order: validateSubmission; then, when decocting is offered, a yes or no choice and, for
        // yes, a positive bag count; then checkAndSubmit.
        RxViews.debouncedClicksWithInterval(bottomButton, 1000).subscribe(new Consumer<View>() {
            @Override
            public void accept(@NonNull View view) throws Exception {
                if (!validateSubmission(false)) {
                    return;
                }
                if (llDecoctingTitle.getVisibility() == View.VISIBLE) {
                    if (!rbDecoctingNo.isChecked() && !rbDecoctingYes.isChecked()) {
                        ToastUtil.showShortToast("请选择是否熬药");
                        return;
                    }
                    if (rbDecoctingYes.isChecked()) {
                        String packageCount = etPackageCount.getText().toString();
                        if (TextUtils.isEmpty(packageCount)) {
                            ToastUtil.showShortToast("请输入熬药袋数");
                            return;
                        }
                        if (Integer.parseInt(packageCount) <= 0) {
                            ToastUtil.showShortToast("熬药的袋数必须大于0");
                            return;
                        }
                    }
                }
                checkAndSubmit();
            }
        });
    }

    private boolean hasDuplicateMedicine(List<SelfOwnedMedicineVO> list) {
        // Mode 7 allows repeats. Otherwise, two medicines with the same type ID and name are
        // duplicates: in A, B, A the pair at positions 0 and 2 matches. A list of 0 or 1 items has
        // no pairs and returns false.
        if (materialMode == 7) {
            return false;
        }
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getMedicineTypeId().equals(list.get(i).getMedicineTypeId())
                        && list.get(j).getMedicineName().equals(list.get(i).getMedicineName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Plain copy without price or status. The specification comes from the description field, and
     * the amount becomes the weight string, so 12 gives "12".
     */
    private SelfOwnedMedicineVO toSelfOwnedVO(EPrescriptionMedicineVO vo) {
        SelfOwnedMedicineVO medicine = new SelfOwnedMedicineVO();
        medicine.setSignFlag(vo.getSignFlag());
        medicine.setSignChaoFlag(vo.getSignChaoFlag());
        medicine.setSignFanFlag(vo.getSignFanFlag());
        medicine.setMedicineId(vo.getMedicineId());
        medicine.setMedicineName(vo.getMedicineName());
        medicine.setMedicineWeight("" + vo.getMedicineAmount());
        medicine.setMedicineTypeId(vo.getMedicineTypeId());
        medicine.setMedicineType(vo.getMedicineType());
        medicine.setDecoctBoilType(vo.getDecoctBoilType());
        medicine.setDecoctBoilMin(vo.getDecoctBoilMin());
        medicine.setMedicineSpecifications(vo.getMedicineSpecificationsDescription());
        medicine.setMedicineUnit(vo.getMedicineUnit());
        return medicine;
    }

    /**
     * Copy that also takes the self-owned price and unit, recommended specifications and powder
     * flag; money is amount times price when a price exists. Status is 1 when valid and 2
     * otherwise, and an invalid type 3 or 6 medicine gets the 袋 unit and the no-specification
     * text.
     */
    private SelfOwnedMedicineVO toSelfOwnedVOWithStatus(EPrescriptionMedicineVO vo, boolean valid) {
        SelfOwnedMedicineVO medicine = new SelfOwnedMedicineVO();
        medicine.setSignFlag(vo.getSignFlag());
        medicine.setSignChaoFlag(vo.getSignChaoFlag());
        medicine.setSignFanFlag(vo.getSignFanFlag());
        medicine.setMedicineId(vo.getMedicineId());
        medicine.setMedicineName(vo.getMedicineName());
        medicine.setMedicineWeight("" + vo.getMedicineAmount());
        medicine.setMedicineType(vo.getMedicineType());
        medicine.setDecoctBoilType(vo.getDecoctBoilType());
        medicine.setDecoctBoilMin(vo.getDecoctBoilMin());
        medicine.setMedicineSpecifications(vo.getMedicineSpecifications());
        medicine.setMedicinePrice(vo.getMedicineSelfOwnedPrice());
        medicine.setMedicineUnit(vo.getMedicineSelfOwnedUnit());
        medicine.setMedicineTypeId(vo.getMedicineTypeId());
        medicine.setRecommendSpecifications(vo.getOptionSpecifications());
        medicine.setPowderEnable(vo.getPowderEnable());
        if (vo.getMedicineSelfOwnedPrice() != null) {
            medicine.setMedicineMoney(SelfOwnedMedicineLoader.multiplyPrice(vo.getMedicineAmount(), vo.getMedicineSelfOwnedPrice()));
        }
        if (!valid) {
            medicine.setStatus(2);
            if (vo.getMedicineType() == 3 || vo.getMedicineType() == 6) {
                medicine.setMedicineUnit("袋");
                medicine.setMedicineSpecifications(getResources().getString(R.string.medicine_specification_no));
            }
        } else {
            medicine.setStatus(1);
        }
        return medicine;
    }

    // 还原上次填写的诊费、回访天数和是否提醒回访
    private void restoreSavedFields() {
        // Reads the fee, visit days and reminder flag saved by saveFormFields. Empty values leave
        // their fields as they are.
        String expense = PrefsHelper.getString(this, PrefsHelper.etExpense, PrefsHelper.FILE_REGISTER_FORM);
        String dayVisit = PrefsHelper.getString(this, PrefsHelper.dayVisit, PrefsHelper.FILE_REGISTER_FORM);
        String remind = PrefsHelper.getString(this, PrefsHelper.feedbackStatus, PrefsHelper.FILE_REGISTER_FORM);
        if (StringUtils.isNotEmpty(expense)) {
            tvExpense.setText(expense);
        }
        if (StringUtils.isNotEmpty(dayVisit)) {
            editDayVisit.setText(dayVisit);
        }
        if (remind.equals(FLAG_YES)) {
            cbRemindFaceback.setChecked(true);
        } else {
            cbRemindFaceback.setChecked(false);
        }
    }

    /**
     * Saves all three values together whenever the fee, visit days or reminder changes.
     */
    private void saveFormFields() {
        PrefsHelper.setString(this, PrefsHelper.etExpense, tvExpense.getText().toString(), PrefsHelper.FILE_REGISTER_FORM);
        PrefsHelper.setString(this, PrefsHelper.dayVisit, editDayVisit.getText().toString(), PrefsHelper.FILE_REGISTER_FORM);
        if (cbRemindFaceback.isChecked()) {
            PrefsHelper.setString(this, PrefsHelper.feedbackStatus, FLAG_YES, PrefsHelper.FILE_REGISTER_FORM);
        } else {
            PrefsHelper.setString(this, PrefsHelper.feedbackStatus, FLAG_NO, PrefsHelper.FILE_REGISTER_FORM);
        }
    }

    // 只有类型 1 显示煎药选项
    private void updateDecoctVisibility() {
        // Only mode 1 offers decoction. Leaving it hides and clears the rows, with listeners
        // detached so that no lookup runs. Entering it reattaches the radio listeners, makes the
        // capacity clickable and shows the orderTisaneDesc app constant as the hint.
        if (materialMode != 1) {
            llDecocting.setVisibility(View.GONE);
            llDecoctingTitle.setVisibility(View.GONE);
            llPackageCount.setVisibility(View.GONE);
            rbDecoctingNo.setOnCheckedChangeListener(null);
            rbDecoctingYes.setOnCheckedChangeListener(null);
            rbDecoctingNo.setChecked(false);
            rbDecoctingYes.setChecked(false);
            rbDecoctingGroup.clearCheck();
            spMedicineLayout.setVisibility(View.GONE);
            spMedicineName.setText("");
        } else {
            llDecocting.setVisibility(View.VISIBLE);
            llDecoctingTitle.setVisibility(View.VISIBLE);
            rbDecoctingNo.setOnCheckedChangeListener(this);
            rbDecoctingYes.setOnCheckedChangeListener(this);
            tvMl.setOnClickListener(this);
            String hint = PrefsUtil.getAppConstant("orderTisaneDesc", this);
            tvDecoctingHint.setText(hint);
        }
    }

    /**
     * Lists the specifications of the entry at index. Picking one updates the tip, the weight
     * text, the material's tiered price, the medicine's money and weight, and the totals. The
     * price updates run only while medicines is non-empty, and index must lie inside ejiaoList.
     */
    private void showSpecificationSheet(final int index) {
        if (ejiaoList != null && ejiaoList.size() != 0 && ejiaoList.get(index).getMedicineSpecificationList() != null) {
            ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
            ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    EjiaoListBean bean = ejiaoList.get(index);
                    List<EjiaoListBean.SpecificationList> specifications = bean.getMedicineSpecificationList();
                    // which is 1-based, as in showEjiaoListSheet.
                    int position = which - 1;
                    int amount = specifications.get(position).getMedicineAmount();
                    tvEjiaoTips.setText(bean.getMedicineSpecificationList().get(position).getRemark());
                    itemDrugWeight.setText(String.format(Locale.CHINA, "%d%s", amount, bean.getMedicineUnit()));
                    if (medicines != null && medicines.size() > 0) {
                        if (materials != null && materials.size() > 0) {
                            materials.get(0).setMedicinePrice(pickMaterialPrice(bean, amount));
                            updateMaterialCost();
                        }
                        medicines.get(0).setMedicineMoney(SelfOwnedMedicineLoader.multiplyPrice(amount, bean.getMedicinePrice()));
                        medicines.get(0).setMedicineWeight(String.valueOf(amount));
                        // etCount must hold a number here for the totals refresh.
                        refreshTotals(Integer.parseInt(etCount.getText().toString().trim()));
                        itemDrugCost.setText(formatMoney(SelfOwnedMedicineLoader.percentToDecimal(medicines.get(0).getMedicineMoney()
                                .doubleValue()).doubleValue()));
                    }
                }
            };
            for (EjiaoListBean.SpecificationList specification : ejiaoList.get(index).getMedicineSpecificationList()) {
                dialog.addSheetItem(specification.getMedicineAmount() + ejiaoList.get(index).getMedicineUnit(),
                        ActionSheetDialog.SheetItemColor.Blue, listener);
            }
            dialog.show();
        }
    }

    // 切换处方类型前确认，取消时还原 spinner 的选中项
    private void confirmTypeChange(final int position) {
        // Confirm applies the type at position: materialMode and prescriptionType come from
        // prescriptionTypes, materials are cleared, and preparing the menu clears the medicines
        // before the drug data sync. Cancel puts the spinner back on preTypeIndex with the
        // listener detached, so the revert does not ask again.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage("切换类型，药材将被清空，确认切换吗?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preTypeIndex = position;
                        materialMode = prescriptionTypes.get(preTypeIndex).getTypeId();
                        prescriptionType = prescriptionTypes.get(preTypeIndex).getPrescriptionTypeId();
                        tvMedicineMaterial.setText(R.string.no_add_material);
                        tvMedicineMaterial.setTextColor(getResources().getColor(R.color.main_tabbar_font_color_focus));
                        if (materials != null) {
                            materials.clear();
                        }
                        switchDrugMode(materialMode);
                        supportInvalidateOptionsMenu();
                        updateDecoctVisibility();
                        loadDrugTypeData();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        spPreType.setOnItemSelectedListener(null);
                        spPreType.setSelection(preTypeIndex, true);
                        spPreType.setOnItemSelectedListener(RegisterPrescriptionActivity.this);
                    }
                });
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
