/*
 * Shows and edits a doctor's paid consultation settings: the on/off switch, the hourly price, the
 * default inquiry template and the free-patient and payment counts. The setting lives in
 * consultSetting and is mirrored into AppPrefs by refreshViews, so the cached copy appears at once
 * in onCreate before the network result replaces it. Edits launched through RxActivityResult and
 * the two server requests re-read or update that cache and then redraw through refreshViews.
 * Inquiry templates are fetched at start into inquiryTemplates and reused by the selection dialog,
 * which fetches its own list while that field is still null.
 */
package com.lannorix.tcmmgr.control.activity.followup.consult;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ConsultSettingVO;
import com.lannorix.tcmmgr.bean.InquiryTemplateResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryLoader;
import com.lannorix.tcmmgr.control.adapter.inquiry.InquiryListConsultDialogAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.ToastUtil;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;
import callback.RequestCallback;

import de.greenrobot.event.EventBus;

import event.NamedEntry;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public class ConsultSettingsActivity extends BaseActivity {

    /**
     * Key under which refreshViews and setConsultOpen store the setting. It is read on start and by
     * editTimeCost and updateDefaultTemplate.
     */
    public static final String CONSULT_SETTING_CACHE_KEY = "consult_setting_cache_key";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toggle_title)
    AppCompatTextView tvToggleTitle;
    @BindView(R.id.tv_toggle_content)
    AppCompatTextView tvToggleContent;
    @BindView(R.id.tb_toggle)
    ToggleButton tbToggle;
    @BindView(R.id.tv_time_title)
    AppCompatTextView tvTimeTitle;
    @BindView(R.id.tv_time_money)
    AppCompatTextView tvTimeMoney;
    @BindView(R.id.tv_time_content)
    AppCompatTextView tvTimeContent;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_free_patient_count)
    AppCompatTextView tvFreePatientCount;
    @BindView(R.id.ll_free_patient_manage)
    LinearLayout llFreePatientManage;
    @BindView(R.id.tv_pay_count)
    AppCompatTextView tvPayCount;
    @BindView(R.id.ll_pay_record)
    LinearLayout llPayRecord;
    @BindView(R.id.tv_default_inquiry)
    AppCompatTextView tvDefaultInquiry;
    @BindView(R.id.ll_default_inquiry)
    LinearLayout llDefaultInquiry;
    @BindView(R.id.resize_layout)
    FrameLayout resizeLayout;

    /**
     * Current setting; null until the cache or the server supplies one. chooseDefaultInquiry,
     * editTimeCost and isPriceSet show a toast instead of acting while it is null.
     */
    private ConsultSettingVO consultSetting;
    /**
     * Templates from the start-up load; stays null until that request succeeds, and
     * showInquiryDialog then loads its own list.
     */
    private List<InquiryTemplateResultVO> inquiryTemplates;

    /**
     * Parses the JSON array with Gson into template objects; only the success callback assigns the
     * field, so a load that never succeeds leaves inquiryTemplates null.
     */
    private void loadInquiryTemplates() {
        InquiryLoader.loadInquiryList(this, true, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                List<InquiryTemplateResultVO> inquiryList = GsonUtils.getGson().fromJson(jsonArray.toString(), new TypeToken<List<InquiryTemplateResultVO>>() {
                }.getType());

                inquiryTemplates = inquiryList;
            }
        });
    }

    /**
     * Linear search by template id; returns null for an empty id, a null or empty list, or no
     * match, and the callers pass that null on to the adapter as the selection.
     */
    private InquiryTemplateResultVO findTemplateById(String id, List<InquiryTemplateResultVO> templates) {
        if (TextUtils.isEmpty(id) || templates == null || templates.isEmpty()) {
            return null;
        }

        for (InquiryTemplateResultVO vo : templates) {
            if (vo.getIteId().equals(id)) {
                return vo;
            }
        }

        return null;
    }

    private void loadConsultSetting() {
        // Draws the cached copy first so the screen is filled before the network answers; with no
        // token the cached view is all that is shown.
        consultSetting = AppPrefs.get(CONSULT_SETTING_CACHE_KEY, null);
        if (consultSetting != null) {
            refreshViews();
        }

        String token = CommonUtils.getToken(this);
        if (TextUtils.isEmpty(token)) {
            return;
        }

        TokenRequestParams requestParams = new TokenRequestParams(this);
        ApiRequestHelper.requestJsonObject(this, true, requestParams, ApiUrls.DOCTOR_CONSULTATION_INFO_URL, new JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The activity may have closed while the request ran; views are touched only while
                // it is still live.
                if (!isFinishing()) {
                    consultSetting = GsonUtils.getGson().fromJson(jsonObject.toString(), ConsultSettingVO.class);

                    // A body that Gson maps to null resets the screen to free mode, no price and
                    // zero counts, without touching the cache.
                    if (consultSetting != null) {
                        refreshViews();
                    } else {
                        tbToggle.setChecked(false);
                        tvToggleContent.setText(getString(R.string.current_free));
                        tvTimeMoney.setText(getString(R.string.not_set_money));
                        tvFreePatientCount.setText(String.format(getString(R.string.consult_count), "0"));
                        tvPayCount.setText(String.format(getString(R.string.consult_count), "0"));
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
     * Opens the template chooser with the current template id and, on RESULT_OK, sends the
     * returned template through updateDefaultTemplate with openConsult false, so the open flag is
     * left as it is.
     */
    private void chooseDefaultInquiry() {
        if (consultSetting != null) {
            Intent intent = new Intent(this, ConsultInquiryChooseActivity.class);
            if (consultSetting != null) {
                intent.putExtra("iteId", consultSetting.getConsultationTemplateId());
            }

            RxActivityResult.on(this).startIntent(intent).subscribe(new Consumer<ActivityResult<ConsultSettingsActivity>>() {
                @Override
                public void accept(@NonNull ActivityResult<ConsultSettingsActivity> result) throws Exception {
                    if (result.getResultCode() == RESULT_OK) {
                        InquiryTemplateResultVO newInquiry = (InquiryTemplateResultVO) result.getData().getSerializableExtra("newDefaultInquiry");
                        updateDefaultTemplate(newInquiry, false);
                    }
                }
            });
        } else {
            ToastUtil.showShortToast("获取数据失败，请确认联网后重新进入该页面");
        }
    }

    /**
     * Passes the current hour unit and price to the cost editor; on RESULT_OK the price comes back
     * under time_price_return, with MINUS_ONE_INTEGER as the default when that extra is missing.
     */
    private void editTimeCost() {
        if (consultSetting != null) {
            Intent intent = new Intent(this, TimeConsultCostSettingsActivity.class);
            intent.putExtra("time_unit", consultSetting.getConsultationTime());
            intent.putExtra("time_price", consultSetting.getConsultationTimePrice());

            RxActivityResult.on(this).startIntent(intent).subscribe(new Consumer<ActivityResult<ConsultSettingsActivity>>() {
                @Override
                public void accept(@NonNull ActivityResult<ConsultSettingsActivity> result) throws Exception {
                    if (result.getResultCode() == RESULT_OK) {
                        int timePrice = result.getData().getIntExtra("time_price_return", CommonConstants.MINUS_ONE_INTEGER);
                        // Reloads the setting from the cache rather than keeping the in-memory
                        // object, then applies the returned price; refreshViews writes the result
                        // back to the cache.
                        consultSetting = AppPrefs.get(CONSULT_SETTING_CACHE_KEY, null);
                        if (consultSetting != null && timePrice != CommonConstants.MINUS_ONE_INTEGER) {
                            consultSetting.setConsultationTimePrice(timePrice);
                            refreshViews();
                        }
                    }
                }
            });
        } else {
            ToastUtil.showShortToast("获取数据失败，请确认联网后重新进入该页面");
        }
    }

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.consult_settings_title));
        setSupportActionBar(toolbar);
    }

    /**
     * A price of 0 counts as not set, so paid consultation can't be switched on until a price
     * exists; each false result shows a toast explaining why.
     */
    private boolean isPriceSet() {
        if (consultSetting != null) {
            if (consultSetting.getConsultationTimePrice() != 0) {
                return true;
            } else {
                ToastUtil.showShortToast("请先设置收费金额");
                return false;
            }
        } else {
            ToastUtil.showShortToast("获取数据失败，请确认联网后重新进入该页面");
            return false;
        }
    }

    /**
     * Reads the cached setting first and stops when there is none or when there is no token; a
     * null template sends the request without a templateId.
     */
    private void updateDefaultTemplate(InquiryTemplateResultVO newInquiry, boolean openConsult) {
        consultSetting = AppPrefs.get(CONSULT_SETTING_CACHE_KEY, null);
        if (consultSetting == null) {
            return;
        }

        String token = CommonUtils.getToken(this);
        if (TextUtils.isEmpty(token)) {
            return;
        }

        RequestParams params = new TokenRequestParams(this);
        if (newInquiry != null) {
            params.put("templateId", newInquiry.getIteId());
        }

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.SET_CONSULTATION_TEMPLATE_URL,
                new RequestCallback() {
                    // The local copy is changed only in onFailure, and onSuccess is empty. A null
                    // template clears both id and name; openConsult true also sets the open flag
                    // to 1 before refreshViews saves and redraws.
                    @Override
                    public void onFailure() {
                        if (newInquiry == null) {
                            consultSetting.setConsultationTemplateId(null);
                            consultSetting.setConsultationTemplateName(null);
                        } else {
                            consultSetting.setConsultationTemplateId(newInquiry.getIteId());
                            consultSetting.setConsultationTemplateName(newInquiry.getIteName());
                        }

                        if (openConsult) {
                            consultSetting.setConsultationTimeOpen(1);
                        }
                        refreshViews();
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                    }
                });
    }

    /**
     * Builds a modal picker over the templates. The adapter is attached either straight away from
     * inquiryTemplates or after a fresh load finishes.
     */
    private void showInquiryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.auth_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.consult_choose_inquiry_item, null, false);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        final ListView lvInquiry = (ListView) view.findViewById(R.id.lv_inquiry_list);
        // Final so the click listeners and the async callback share one list, which they fill in
        // place.
        final List<InquiryTemplateResultVO> inquiryList = new ArrayList<>();

        if (inquiryTemplates != null) {
            inquiryList.clear();
            inquiryList.addAll(inquiryTemplates);

            final InquiryListConsultDialogAdapter adapter = new InquiryListConsultDialogAdapter(inquiryList, this);
            if (consultSetting != null) {
                // Preselects the saved default template, if it is in the list.
                adapter.setSelectedItem(findTemplateById(consultSetting.getConsultationTemplateId(), inquiryList));
            }

            lvInquiry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setSelectedItem(inquiryList.get(position));
                    adapter.notifyDataSetChanged();
                }
            });
            lvInquiry.setAdapter(adapter);

        } else {
            // Loads again when the start-up list is still null; the result fills only this dialog
            // and is not stored in inquiryTemplates.
            InquiryLoader.loadInquiryList(ConsultSettingsActivity.this, true, new JsonArrayCallback() {
                @Override
                public void onSuccess(JSONArray jsonArray) {
                    List<InquiryTemplateResultVO> templates = GsonUtils.getGson().fromJson(jsonArray.toString(), new TypeToken<List<InquiryTemplateResultVO>>() {
                    }.getType());

                    inquiryList.clear();
                    inquiryList.addAll(templates);

                    final InquiryListConsultDialogAdapter adapter = new InquiryListConsultDialogAdapter(inquiryList, ConsultSettingsActivity.this);
                    if (consultSetting != null) {
                        adapter.setSelectedItem(findTemplateById(consultSetting.getConsultationTemplateId(), inquiryList));
                    }

                    lvInquiry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            adapter.setSelectedItem(inquiryList.get(position));
                            adapter.notifyDataSetChanged();
                        }
                    });
                    lvInquiry.setAdapter(adapter);
                }
            });
        }

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the templates have arrived the list has no adapter: nothing to confirm yet.
                if (lvInquiry.getAdapter() == null) {
                    return;
                }
                // If the adapter reports no selection, null reaches updateDefaultTemplate and the
                // default template is cleared there. Passing true also marks consultation open.
                InquiryTemplateResultVO selectedInquiry = ((InquiryListConsultDialogAdapter) lvInquiry.getAdapter()).getSelectedItem();
                dialog.dismiss();
                updateDefaultTemplate(selectedInquiry, true);
            }
        });

        view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Requires consultSetting to be non-null. Saves it to the cache before drawing, so every
     * redraw also persists the current values.
     */
    private void refreshViews() {
        AppPrefs.put(CONSULT_SETTING_CACHE_KEY, consultSetting);

        // Only 1 means open; 2, 0 or any other value shows the free state.
        if (consultSetting.getConsultationTimeOpen() == 1) {
            tbToggle.setChecked(true);
            tvToggleContent.setText(getString(R.string.current_pay));
        } else {
            tbToggle.setChecked(false);
            tvToggleContent.setText(getString(R.string.current_free));
        }

        if (consultSetting.getConsultationTimePrice() == 0) {
            tvTimeMoney.setText(getString(R.string.not_set_money));
        } else {
            // The price is divided by 100 with integer division: a price of 2050 with time 1 shows
            // as 20元/1小时.
            tvTimeMoney.setText((consultSetting.getConsultationTimePrice() / 100) + "元/" + consultSetting.getConsultationTime() + "小时");
        }

        // The template name is shown only when the id is non-empty.
        if (TextUtils.isEmpty(consultSetting.getConsultationTemplateId())) {
            tvDefaultInquiry.setText("");
        } else {
            tvDefaultInquiry.setText(consultSetting.getConsultationTemplateName());
        }

        tvFreePatientCount.setText(String.format(getString(R.string.consult_count), "" + consultSetting.getConsultationFreeUserCount()));
        tvPayCount.setText(String.format(getString(R.string.consult_count), "" + consultSetting.getConsultationPayCount()));
    }

    private void setConsultOpen(final boolean open) {
        RequestParams params = new TokenRequestParams(this);
        // 1 = paid consultation open, 2 = closed
        if (open) {
            params.put("consultationTimeOpen", 1);
        } else {
            params.put("consultationTimeOpen", 2);
        }

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.DOCTOR_CONSULTATION_SWITCH_URL,
                new RequestCallback() {
                    @Override
                    public void onFailure() {
                        // The new open flag also goes into the cache, which the edits read again.
                        if (!isFinishing()) {
                            // After switching on, the template picker opens so a default template
                            // can be chosen next.
                            if (open) {
                                tvToggleContent.setText(getString(R.string.current_pay));
                                if (consultSetting != null) {
                                    consultSetting.setConsultationTimeOpen(1);
                                    AppPrefs.put(CONSULT_SETTING_CACHE_KEY, consultSetting);
                                }
                                ToastUtil.showShortToast("付费咨询已开启");
                                showInquiryDialog();
                            } else {
                                tvToggleContent.setText(getString(R.string.current_free));
                                if (consultSetting != null) {
                                    consultSetting.setConsultationTimeOpen(2);
                                    AppPrefs.put(CONSULT_SETTING_CACHE_KEY, consultSetting);
                                }
                                ToastUtil.showShortToast("付费咨询已关闭");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Clicks arrive through the generated binding. The toggle has already flipped when this runs,
     * so isChecked is the requested state.
     */
    @Override
    @OnClick({R.id.tb_toggle, R.id.rl_time, R.id.ll_free_patient_manage, R.id.ll_pay_record, R.id.ll_default_inquiry})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb_toggle:
                if (tbToggle.isChecked()) {
                    if (isPriceSet()) {
                        setConsultOpen(true);
                    } else {
                        // With no price the toggle is put back to off and no request is sent.
                        tbToggle.setChecked(false);
                    }
                } else {
                    setConsultOpen(false);
                }
                break;
            case R.id.rl_time:
                editTimeCost();
                break;
            case R.id.ll_free_patient_manage:
                CommonUtils.startActivity(this, FreeConsultPatientListActivity.class);
                break;
            case R.id.ll_pay_record:
                CommonUtils.startActivity(this, ConsultPayRecordActivity.class);
                break;
            case R.id.ll_default_inquiry:
                chooseDefaultInquiry();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_settings);
        // Binding must come before initToolbar and the loads, since they and refreshViews use the
        // bound views.
        ButterKnife.bind(this);
        // Registration is what lets onEventMainThread receive events.
        EventBus.getDefault().register(this);

        initToolbar();
        loadInquiryTemplates();
        loadConsultSetting();
    }

    /**
     * EventBus delivers this on the main thread. A push_consult_free_patient event reloads the
     * setting, which redraws the counts; other names are ignored.
     */
    public void onEventMainThread(NamedEntry event) {
        if ("push_consult_free_patient".equals(event.getName())) {
            loadConsultSetting();
        }
    }
}
