/*
 * Shows one prescription either as a picture (preType 1) or as an itemised list with patient, fees
 * and usage, and lets the user reorder it through the "buy again" menu. onCreate binds the views,
 * builds the list adapter and starts loadSelfOwnedTypes, whose callback sets the flags and type
 * ids that the menu path reads. readIntentBundle then reads the "bundle" extra, sets up image mode
 * and calls loadPrescriptionDetail. On success that call stores prescriptionInfo, fills the text
 * views through bindPrescriptionInfo and feeds the shared medicineList to the adapter. The two
 * tabs switch between showImageMode and showRxMode in onClick. The download icon saves imageUrl
 * and registers the file with the media store.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.EPrescriptionMaterialVO;
import com.lannorix.tcmmgr.bean.PrescriptionInfo;
import com.lannorix.tcmmgr.bean.SelfOwnedMedicinePrescriptionVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.ElectronPrescriptionAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import image.ImageLoader;
import me.iwf.photopicker.utils.ImageSaver;
import me.iwf.photopicker.utils.photoview.PhotoView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处方详情
 */
public class ElectronPrescriptionDetailActivity extends BaseActivity implements ElecMedicineTypeChooseDialog.OnTypeSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_pharmacy_name)
    AppCompatTextView tvPharmacyName;
    @BindView(R.id.tv_doctor_name)
    AppCompatTextView tvDoctorName;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.tv_return_date)
    AppCompatTextView tvReturnDate;
    @BindView(R.id.ll_return_date)
    LinearLayout llReturnDate;
    @BindView(R.id.tv_visit_money)
    AppCompatTextView tvVisitMoney;
    @BindView(R.id.tv_drug_total_money)
    AppCompatTextView tvDrugTotalMoney;
    @BindView(R.id.tv_diagnose_info)
    AppCompatTextView tvDiagnoseInfo;
    @BindView(R.id.tv_patient_info)
    AppCompatTextView tvPatientInfo;
    @BindView(R.id.iv_pre)
    PhotoView ivPre;
    @BindView(R.id.ll_material)
    LinearLayout llMaterial;
    @BindView(R.id.tv_material)
    AppCompatTextView tvMaterial;
    @BindView(R.id.tv_package_number)
    AppCompatTextView tvPackageNumber;
    @BindView(R.id.tv_material_cost)
    AppCompatTextView tvMaterialCost;
    @BindView(R.id.ll_material_cost)
    LinearLayout llMaterialCost;
    @BindView(R.id.ll_process_cost)
    LinearLayout llProcessCost;
    @BindView(R.id.tv_process_cost)
    AppCompatTextView tvProcessCost;
    @BindView(R.id.tv_prescription_prompt)
    AppCompatTextView tvPrescriptionPrompt;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_photo_elec)
    RelativeLayout rlPhotoElec;
    @BindView(R.id.rl_rx_elec)
    RelativeLayout rlRxElec;
    @BindView(R.id.line_photo_elec)
    View linePhotoElec;
    @BindView(R.id.line_rx_elec)
    View lineRxElec;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.lv_prescription)
    ListViewForScrollView lvPrescription;
    @BindView(R.id.sv_prescription_detail)
    ScrollView sv_prescription_detail;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.tv_doctor_advice)
    AppCompatTextView tvDoctorAdvice;
    @BindView(R.id.ll_water_usage)
    LinearLayout llWaterUsage;
    @BindView(R.id.tv_water_usage)
    AppCompatTextView tvWaterUsage;
    @BindView(R.id.ll_powder_shape)
    LinearLayout llPowderShape;
    @BindView(R.id.tv_powder_shape)
    AppCompatTextView tvPowderShape;
    @BindView(R.id.tv_count_title)
    AppCompatTextView tvCountTitle;
    @BindView(R.id.rl_count)
    RelativeLayout rlCount;
    @BindView(R.id.ll_auto_usage)
    LinearLayout llAutoUsage;
    @BindView(R.id.tv_auto_usage)
    AppCompatTextView tvAutoUsage;


    /**
     * Fallback key for the detail request, used only when prescriptionId is empty. A value of 0
     * together with an empty prescriptionId means no request is sent.
     */
    private int messageId;
    /**
     * Null until a load succeeds, and set back to null when the response lacks a medicine type or
     * medicine list. While null, the buy-again menu only shows a toast and the Rx tab shows the
     * empty view.
     */
    private PrescriptionInfo prescriptionInfo;
    /**
     * The adapter is given this same list instance, so addAll plus notifyDataSetChanged on it is
     * how rows reach the list view.
     */
    private List<PrescriptionInfo.PrescriptionMedicinesBean> medicineList;
    private ElectronPrescriptionAdapter prescriptionAdapter;
    private String prescriptionId;
    private String imageUrl;
    /**
     * 1 selects the picture flow: the image is shown, the detail comes from the picture-order URL,
     * and photoPreId is added when reordering. Any other value uses the itemised flow.
     */
    private int preType = 0;
    private String orderId = "";//preType=1时，用这个orderId拉取图片处方

    /**
     * false: 不可以，  <br>
     * true：可以开
     */
    private boolean canMakeChinaPatent = false;
    /**
     * Like canMakeChinaPatent, this only ever turns true, when the loader reports an entry with
     * typeId 10 and display 1.
     */
    private boolean canMakeEjiao = false;
    /**
     * 需要获取他的ID
     */
    private int selfOwnedTypeId;
    /**
     * Prescription type id from the typeId 10 entry, sent when reordering a type 13 prescription.
     */
    private int ejiaoTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electron_prescription_detail);
        ButterKnife.bind(this);
        // initViews must run before readIntentBundle, because the image display and the load
        // callback use the adapter and the bound views it prepares.
        initViews();
        // Started before the detail load, so its flags are ready for the menu without waiting on
        // the prescription data.
        loadSelfOwnedTypes();
        readIntentBundle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.buy_again, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.buy_again) {
            // Reordering needs the loaded order id and medicine type, so it is refused until a
            // valid response has been stored.
            if (prescriptionInfo == null) {
                ToastUtil.showShortToast("暂时无法再次抓药");
            } else {
                openPrescriptionByType();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 根据组装类型决定是否要显示开方窗口
     */
    private void openPrescriptionByType() {
        // Maps the stored type to the type sent on. Type 8 sends 6 with selfOwnedTypeId, but only
        // if canMakeChinaPatent is set. Type 13 sends 10 with ejiaoTypeId, but only if
        // canMakeEjiao is set. Type 14 sends 11 with selfOwnedTypeId and has no check. Any other
        // type opens the chooser dialog.
        if (prescriptionInfo.getPrescriptionMedicineType() != null && prescriptionInfo.getPrescriptionMedicineType().equals(8)) {
            if (canMakeChinaPatent) {
                openElectronPrescription(6, selfOwnedTypeId);
            } else {
                CommonUtils.showToast(this, getString(R.string.not_can_china_hint));
            }
        } else if (prescriptionInfo.getPrescriptionMedicineType() != null && prescriptionInfo.getPrescriptionMedicineType().equals(13)) {
            if (canMakeEjiao) {
                openElectronPrescription(10, ejiaoTypeId);
            } else {
                CommonUtils.showToast(this, getString(R.string.not_can_ejiao_hint));
            }
        } else if (prescriptionInfo.getPrescriptionMedicineType() != null && prescriptionInfo.getPrescriptionMedicineType().equals(14)) {
            openElectronPrescription(11, selfOwnedTypeId);
        } else {
            // The dialog takes this activity as its listener, so the user's choice returns through
            // onTypeSelected.
            ElecMedicineTypeChooseDialog typeChooseDialog = ElecMedicineTypeChooseDialog.newInstanceWithTypes(this, false, false);
            typeChooseDialog.show(getSupportFragmentManager(), "ElecMedicineTypeChooseDialog");
        }
    }

    @Override
    public void onTypeSelected(SelfOwnedMedicinePrescriptionVO vo) {
        // The chosen entry's typeId becomes the medicine type and its prescriptionTypeId becomes
        // the type id of the new screen.
        openElectronPrescription(vo.getTypeId(), vo.getPrescriptionTypeId());
    }

    private void loadSelfOwnedTypes() {
        // A null or empty list leaves both flags false, so reordering types 8 and 13 then only
        // shows the hint toast. When several entries match, the last one wins the stored id.
        SelfOwnedMedicineLoader.loadPrescriptionList(ElectronPrescriptionDetailActivity.this, selfOwnedMedicinePrescriptionVOList -> {
            if (selfOwnedMedicinePrescriptionVOList != null && selfOwnedMedicinePrescriptionVOList.isEmpty() == false) {
                for (SelfOwnedMedicinePrescriptionVO vo : selfOwnedMedicinePrescriptionVOList) {
                    if (vo.getTypeId() == 6 && vo.getDisplay() == 1) {
                        this.canMakeChinaPatent = true;
                        // Type 6 and type 10 each keep their own prescription type id.
                        selfOwnedTypeId = vo.getPrescriptionTypeId();
                    } else if (vo.getTypeId() == 10 && vo.getDisplay() == 1) {
                        this.canMakeEjiao = true;
                        ejiaoTypeId = vo.getPrescriptionTypeId();
                    }
                }
            }
        });
    }
    /**
     * 点击之后要开的处方详情类型
     *
     * @param medicineType
     * @param typeId
     */
    private void openElectronPrescription(int medicineType, int typeId) {
        Intent i = new Intent(this, ElectronPrescriptionActivity.class);
        i.putExtra(SelfOwnedMedicineLoader.KEY_FROM_FLAG, "from_order_detail");
        // The order id comes from the loaded prescription, not from the orderId field read from
        // the intent.
        i.putExtra("orderId", prescriptionInfo.getOrdId());
        //如果是图片处方
        if (preType == 1) {
            // Only picture prescriptions pass their id on, and they pass it under a separate key.
            i.putExtra("photoPreId", prescriptionId);
        }

        i.putExtra(SelfOwnedMedicineLoader.KEY_CHOSEN_MEDICINE_TYPE, medicineType);
        i.putExtra("prescriptionTypeId", typeId);
        startActivity(i);
    }

    private void showPrescriptionImage(){
        if (preType == 1) {
            // The error drawable replaces the picture when the URL fails to load. Image mode is
            // then switched on at once, without waiting for the load to finish.
            Glide.with(getApplicationContext()).load(imageUrl).fitCenter().error(R.drawable.ic_broken_image_black_48dp).into(ivPre);
            showImageMode();
        } else {
            // Non-picture prescriptions hide the tab bar, image, download icon and empty view, so
            // the scroll view keeps its layout visibility and becomes the only content.
            llBottom.setVisibility(View.GONE);
            ivPre.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.GONE);
        }
    }

    private void readIntentBundle() {
        // Without the "bundle" extra nothing is read, no request is sent and prescriptionInfo
        // stays null.
        if (getIntent().getBundleExtra("bundle") == null) return;
        messageId = getIntent().getBundleExtra("bundle").getInt("msgId");
        prescriptionId = getIntent().getBundleExtra("bundle").getString("prescriptionId");
        orderId = getIntent().getBundleExtra("bundle").getString("orderId");
        preType = getIntent().getBundleExtra("bundle").getInt("preType", 0);
        //处方详情的类型和图片
        imageUrl = getIntent().getBundleExtra("bundle").getString("prescriptionImageUrl");
        LogUtil.logDebug("处方详情的类型和图片：" + preType + "," + imageUrl + "," + orderId);
        // Runs before the early return below, so the picture still shows even when no detail
        // request is made.
        showPrescriptionImage();
        // Skips the request only when both keys are missing. For example, msgId 0 with
        // prescriptionId "" returns here, while msgId 0 with prescriptionId "abc" goes on to load.
        if (messageId == 0 && StringUtils.isNotEmpty(prescriptionId) == false) return;
        loadPrescriptionDetail();
    }

    protected void initViews() {
        toolbar.setTitle("处方详情");
        setSupportActionBar(toolbar);

        medicineList = new ArrayList<>();
        prescriptionAdapter = new ElectronPrescriptionAdapter(medicineList, this);
        lvPrescription.setAdapter(prescriptionAdapter);

        // All three clicks are routed to this activity's onClick, which tells them apart by view
        // id.
        rlPhotoElec.setOnClickListener(this);
        rlRxElec.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
    }

    private void loadPrescriptionDetail() {
        RequestParams params = new TokenRequestParams(this);
        String url;
        // Picks the endpoint and its key. Picture prescriptions query by orderId under "odrId".
        // Others query by prescriptionId when it is non-empty, and otherwise by messageId sent as
        // a string.
        if (preType == 1) {
            url = ApiUrls.GET_PICTURE_ORDER_URL;
            params.put("odrId", orderId);
        } else {
            url = ApiUrls.GET_PRESCRIPTION_URL;
            //如果有处方Id，则优先使用处方ID
            if (StringUtils.isNotEmpty(prescriptionId)) {
                params.put("prescriptionId", prescriptionId);
            } else {
                //找不到对应的处方Id，则使用消息Id去拉取
                params.put("msgId", "" + messageId);
            }
        }
        ApiRequestHelper.requestJsonObject(this, true, params, url, new callback.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                prescriptionInfo = GsonUtils.getGson().fromJson(response.toString(), PrescriptionInfo.class);
                // Stops here if the activity is closing, so no views are touched after the screen
                // has gone away.
                if (prescriptionInfo == null || isFinishing()) return;
                // bindPrescriptionInfo and the adapter both rely on a non-null type and medicine
                // list. A response without them is dropped, and prescriptionInfo is cleared so the
                // menu and the Rx tab treat it as not loaded.
                if (prescriptionInfo.getPrescriptionMedicineType() == null || prescriptionInfo.getPrescriptionMedicines() == null) {
                    prescriptionInfo = null;
                    return;
                }
                bindPrescriptionInfo(prescriptionInfo);
                List<PrescriptionInfo.PrescriptionMedicinesBean> meList = prescriptionInfo.getPrescriptionMedicines();
                //处方详情的签字：医师
                prescriptionAdapter.setSign( prescriptionInfo.getDrName());
                // Appends to the shared list. The list starts empty and this load is started once
                // per readIntentBundle, so it ends up holding exactly the response's medicines.
                medicineList.addAll(meList);
                prescriptionAdapter.setPrescriptionType(prescriptionInfo.getPrescriptionMedicineType());
                prescriptionAdapter.notifyDataSetChanged();
                scrollToTop();
            }
        }, new callback.ErrorCallback() {
            @Override
            public void onError() {
                // Failure is only logged. prescriptionInfo keeps its null value, so the Rx tab
                // shows the empty view.
                LogUtil.logError("IRequestFailureListener " + ApiUrls.GET_PRESCRIPTION_URL);
            }
        });
    }

    /**
     * 滚动至顶部
     */
    private void scrollToTop() {
        // Posting puts the scroll behind the work already queued on the main thread, so it runs
        // after the list's data change has been applied.
        new Handler().post(new Runnable() {
            public void run() {
                sv_prescription_detail.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    private void showImageMode() {
        ivPre.setVisibility(View.VISIBLE);
        ivDownload.setVisibility(View.VISIBLE);
        sv_prescription_detail.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.GONE);
        linePhotoElec.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the unselected tab's underline in the layout, so the tab row does not
        // shift when switching.
        lineRxElec.setVisibility(View.INVISIBLE);
    }

    private void showRxMode() {
        ivPre.setVisibility(View.GONE);
        ivDownload.setVisibility(View.GONE);
        // With no valid prescription loaded, the Rx tab shows the empty placeholder instead of a
        // blank scroll view.
        if (prescriptionInfo == null) {
            sv_prescription_detail.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            sv_prescription_detail.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        }
        linePhotoElec.setVisibility(View.INVISIBLE);
        lineRxElec.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定处方数据
     *
     * @param prescriptionInfo
     */
    private void bindPrescriptionInfo(PrescriptionInfo prescriptionInfo) {
        //患者信息 姓名.女.15岁
        String show = "";
        // Builds "name.sex.age" only when a name exists; otherwise the text is empty. Sex 1 or 2
        // adds 男 or 女, and any other value adds nothing. For example, sex 2, age 15 and month 0
        // give "Name.女.15岁". Age 0 or null with month 3 gives "Name.3个月". Age 1 with month 6 gives
        // "Name.1岁.6个月".
        if (StringUtils.isNotEmpty(prescriptionInfo.getUsrName())) {
            show = prescriptionInfo.getUsrName();
            if (prescriptionInfo.getUsrSex() == 1) {
                show = show + "." + "男";
            } else if (prescriptionInfo.getUsrSex() == 2) {
                show = show + "." + "女";
            }
            if (prescriptionInfo.getUsrAge() == null || prescriptionInfo.getUsrAge().equals(0)) {
                if (prescriptionInfo.getUsrAgeMonth() == null || prescriptionInfo.getUsrAgeMonth().equals(0)) {

                } else {
                    show = show + "." + prescriptionInfo.getUsrAgeMonth() + "个月";
                }
            } else {
                show = show + "." + prescriptionInfo.getUsrAge() + "岁";
                if (prescriptionInfo.getUsrAgeMonth() == null || prescriptionInfo.getUsrAgeMonth().equals(0)) {

                } else {
                    show = show + "." + prescriptionInfo.getUsrAgeMonth() + "个月";
                }
            }

        }
        tvPatientInfo.setText(show);

        // "--" stands in for a missing diagnosis so the row never appears blank.
        if (TextUtils.isEmpty(prescriptionInfo.getClinicalDiagnosis())) {
            tvDiagnoseInfo.setText("--");
        } else {
            tvDiagnoseInfo.setText(prescriptionInfo.getClinicalDiagnosis());
        }

        // The return-visit row exists only when a date is present, and is hidden otherwise.
        if (!TextUtils.isEmpty(prescriptionInfo.getReturnSchedulingDate())) {
            llReturnDate.setVisibility(View.VISIBLE);
            tvReturnDate.setText(prescriptionInfo.getReturnSchedulingDate());
        } else {
            llReturnDate.setVisibility(View.GONE);
        }
        List<PrescriptionInfo.PrescriptionMedicinesBean> medicineList = prescriptionInfo.getPrescriptionMedicines();
        // The summary is built only for a non-empty list and a type other than 14. For example, 3
        // medicines of type 2 give "（3味药，" + normal_drug + "）". Types with no branch keep only the
        // count, as in "（3味药，）".
        if (medicineList != null && medicineList.size() > 0 && !prescriptionInfo.getPrescriptionMedicineType().equals(14)) {
            String prescriptionContent = "（" + medicineList.size() + "味药，";
            if (prescriptionInfo.getPrescriptionMedicineType().equals(2)) {
                prescriptionContent = prescriptionContent + getString(R.string.normal_drug);
                //如果一天的汤剂用量的天数，大于0
                if (prescriptionInfo.getEatDay() != null && prescriptionInfo.getEatDay() > 0) {
                    llWaterUsage.setVisibility(View.VISIBLE);
                    tvWaterUsage.setText(String.format(Locale.CHINA, "%d天/%d副", prescriptionInfo.getEatDay(), prescriptionInfo.getPackageAmount()));
                }
            } else if (prescriptionInfo.getPrescriptionMedicineType().equals(13)) {
                prescriptionContent = prescriptionContent + getString(R.string.ejiao);
                tvCountTitle.setText("份数");
            } else if (prescriptionInfo.getPrescriptionMedicineType().equals(3)) {
                prescriptionContent = prescriptionContent + getString(R.string.package_no_cook);
            } else if (prescriptionInfo.getPrescriptionMedicineType().equals(10)) {
                prescriptionContent = prescriptionContent + getString(R.string.auto_no_cook);
                // The usage row for type 10 is shown only when both days-per-dose and
                // times-per-day are present.
                if (prescriptionInfo.getPrescriptionDaysPerDose() != null && prescriptionInfo.getPrescriptionTimesPerDay() != null) {
                    llAutoUsage.setVisibility(View.VISIBLE);
                    tvAutoUsage.setText(String.format(getString(R.string.auto_no_cook_usage), String.valueOf(prescriptionInfo.getPrescriptionDaysPerDose()), String.valueOf(prescriptionInfo.getPrescriptionTimesPerDay())));
                }
            } else if (prescriptionInfo.getPrescriptionMedicineType().equals(4)) {
                prescriptionContent = prescriptionContent + getString(R.string.package_ointment);
            } else if (prescriptionInfo.getPrescriptionMedicineType().equals(11)) {
                prescriptionContent = prescriptionContent + getString(R.string.pot_ointment);
            } else if (prescriptionInfo.getPrescriptionMedicineType().equals(5)) {
                prescriptionContent = prescriptionContent + getString(R.string.make_mel);
            } else if (prescriptionInfo.getPrescriptionMedicineType().equals(6)) {
                prescriptionContent = prescriptionContent + getString(R.string.make_water);
                llWaterUsage.setVisibility(View.VISIBLE);
                // Types 6 and 12 both use the make_water label. Type 6 fills its usage from the
                // amount per bag, and type 12 from the amount per dose, each with its own format
                // string.
                tvWaterUsage.setText(String.format(getString(R.string.water_package_usage), getString(R.string.water_package_water), String.valueOf(prescriptionInfo.getPrescriptionAmountPerBag()), String.valueOf(prescriptionInfo.getPrescriptionTimesPerDay())));
            } else if (prescriptionInfo.getPrescriptionMedicineType().equals(12)) {
                prescriptionContent = prescriptionContent + getString(R.string.make_water);
                llWaterUsage.setVisibility(View.VISIBLE);
                tvWaterUsage.setText(String.format(getString(R.string.water_bottle_usage), getString(R.string.water_bottle_water), String.valueOf(prescriptionInfo.getPrescriptionAmountPerDose()), String.valueOf(prescriptionInfo.getPrescriptionTimesPerDay())));
            } else if (prescriptionInfo.getPrescriptionMedicineType().equals(7)) {
                prescriptionContent = prescriptionContent + getString(R.string.make_powder);
            } else if (prescriptionInfo.getPrescriptionMedicineType().equals(8)) {
                // Type 8 counts items with 种 instead of 味 and hides the package-count row, since
                // it has no package count.
                rlCount.setVisibility(View.GONE);
                prescriptionContent = "（" + medicineList.size() + "种药，" + getString(R.string.make_china_patent);
            } else if (prescriptionInfo.getPrescriptionMedicineType().equals(9)) {
                prescriptionContent = prescriptionContent + getString(R.string.make_new_package);
            }
            prescriptionContent = prescriptionContent + "）";
            tvPrescriptionPrompt.setText(prescriptionContent);
        }
        if (prescriptionInfo.getPrescriptionMedicineType().equals(13)) {
            // Type 13 counts in 份 and every other type in 副. For example, packageAmount 2 shows
            // "2份" for type 13 and "2副" otherwise.
            tvPackageNumber.setText(String.format(Locale.CHINA, "%d份", prescriptionInfo.getPackageAmount()));
        } else {
            tvPackageNumber.setText(String.format(Locale.CHINA, "%d副", prescriptionInfo.getPackageAmount()));
        }
        tvDrugTotalMoney.setText(String.format("¥%s", SelfOwnedMedicineLoader.percentToDecimal(prescriptionInfo.getMedicineTotalPrice())));
        // The clinic price is divided as an integer, so any remainder is dropped. For example,
        // 1550 shows "¥15".
        tvVisitMoney.setText(String.format(Locale.CHINA, "¥%d", prescriptionInfo.getClinicPrice() / 100));
        //材料，代煎费的显示
        Integer type = prescriptionInfo.getPrescriptionMedicineType();
        // Chooses the fee and material rows by type. Type 8 hides all three rows. Type 14 hides
        // the material rows and the count row. Types 2, 3, 9 and 10 hide the process fee. Type 7
        // adds the powder-shape row. All remaining types show both fees.
        if (type.equals(8)) {
            llMaterial.setVisibility(View.GONE);
            llMaterialCost.setVisibility(View.GONE);
            llProcessCost.setVisibility(View.GONE);
        } else if (type.equals(14)) {
            llMaterial.setVisibility(View.GONE);
            llMaterialCost.setVisibility(View.GONE);
            rlCount.setVisibility(View.GONE);
            // Type 14 got no summary above, so this fixed text is its only prompt.
            tvPrescriptionPrompt.setText("(精选好药)");
        } else if (type.equals(2)
                || type.equals(3) || type.equals(9) || type.equals(10)) {
            llProcessCost.setVisibility(View.GONE);
            // The material price is turned into a double through its string form before the loader
            // formats it.
            tvMaterialCost.setText(String.format("¥%s", SelfOwnedMedicineLoader.percentToDecimal(Double.parseDouble(String.valueOf(prescriptionInfo.getMedicineMaterialPrice())))));
            tvMaterial.setText(SelfOwnedMedicineLoader.buildMaterialSummary(prescriptionInfo.getPrescriptionMaterials()));
        } else if (type.equals(7)) {
            llPowderShape.setVisibility(View.VISIBLE);
            tvMaterialCost.setText(String.format("¥%s", SelfOwnedMedicineLoader.percentToDecimal(Double.parseDouble(String.valueOf(prescriptionInfo.getMedicineMaterialPrice())))));
            tvProcessCost.setText(String.format("¥%s", SelfOwnedMedicineLoader.percentToDecimal(Double.parseDouble(String.valueOf(prescriptionInfo.getProcessPrice())))));
            tvMaterial.setText(SelfOwnedMedicineLoader.buildMaterialSummary(prescriptionInfo.getPrescriptionMaterials()));
            // For type 7, the powder-shape text is looked up from the same material list that
            // feeds the summary.
            tvPowderShape.setText(SelfOwnedMedicineLoader.findAdditiveMaterialName(prescriptionInfo.getPrescriptionMaterials()));
        } else {
            tvMaterialCost.setText(String.format("¥%s", SelfOwnedMedicineLoader.percentToDecimal(Double.parseDouble(String.valueOf(prescriptionInfo.getMedicineMaterialPrice())))));
            tvProcessCost.setText(String.format("¥%s", SelfOwnedMedicineLoader.percentToDecimal(Double.parseDouble(String.valueOf(prescriptionInfo.getProcessPrice())))));
            List<EPrescriptionMaterialVO> materialList = prescriptionInfo.getPrescriptionMaterials();
            if (type.equals(6)) {
                if (materialList != null && !materialList.isEmpty()) {
                    // Types 6 and 5 show only the first material. Type 5 adds its weight and unit,
                    // so a name with weight 30 and unit g shows as name + "30g". An empty or null
                    // list leaves the text unchanged.
                    EPrescriptionMaterialVO materialVO = materialList.get(0);
                    tvMaterial.setText(materialVO.getMedicineName());
                }
            } else if (type.equals(5)) {
                if (materialList != null && !materialList.isEmpty()) {
                    EPrescriptionMaterialVO materialVO = materialList.get(0);
                    tvMaterial.setText(String.format(Locale.CHINA, "%s%d%s", materialVO.getMedicineName(), materialVO.getMedicineWeight(), materialVO.getMedicineUnit()));
                }
            } else {
                //这种情况包含了瓶装水剂，材料的显示的内容相同。
                if (type.equals(13)) {
                    // Type 13 uses the summary overload that also takes the type. The others use
                    // the plain one.
                    tvMaterial.setText(SelfOwnedMedicineLoader.buildMaterialSummary(prescriptionInfo.getPrescriptionMaterials(), type));
                } else {
                    tvMaterial.setText(SelfOwnedMedicineLoader.buildMaterialSummary(prescriptionInfo.getPrescriptionMaterials()));
                }
            }
        }
        tvDoctorName.setText(prescriptionInfo.getDrName());
        // The creation time is formatted with a null default when it cannot be formatted.
        tvDate.setText(DateUtils.formatDateOrDefault(prescriptionInfo.getCreateDatetime(), null));
        tvPharmacyName.setText(prescriptionInfo.getPharmacyName());
        ImageLoader.loadAvatar(this,prescriptionInfo.getDrAvatar(),ivHead);
        // "暂无" fills in when the doctor left no advice.
        if (TextUtils.isEmpty(prescriptionInfo.getAdvice())) {
            tvDoctorAdvice.setText("暂无");
        } else {
            tvDoctorAdvice.setText(prescriptionInfo.getAdvice());
        }
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first, then each view id is checked in turn.
        super.onClick(v);
        if (v.getId() == R.id.rl_photo_elec) {
            showImageMode();
        }
        if (v.getId() == R.id.rl_rx_elec) {
            showRxMode();
        }
        if (v.getId() == R.id.iv_download) {
            String url = imageUrl;
            // An empty URL stops here with a toast, and nothing is saved.
            if(TextUtils.isEmpty(url)){
                Toast.makeText(this,"此图片已经保存",Toast.LENGTH_SHORT).show();
                return;
            }
            ImageSaver.save(this, url, new ImageSaver.Callback() {
                @Override
                public void onSaved(File file) {
                    // The save reports back later, so it stops if the activity is already closing.
                    if (isFinishing()) return;
                    Toast.makeText(ElectronPrescriptionDetailActivity.this, "图片已保存至：" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    try {
                        // Inserts the saved file into the system image store. A missing file is
                        // only printed, and the scan broadcast below is still sent.
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    //后台自动扫描文件夹,更新媒体库
                    ElectronPrescriptionDetailActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

}
