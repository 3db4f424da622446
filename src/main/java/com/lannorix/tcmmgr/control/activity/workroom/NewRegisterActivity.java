/*
 * Collects a new patient's details and visit notes into a RegisterOrderBean and posts them to the
 * server. On success it broadcasts a RegisterRefreshEvent, opens RegisterPrescriptionActivity with
 * the order ids the server returned, and closes itself. Typing in the name field searches existing
 * patients and shows the matches in a card. Picking a match, or a patient returned from
 * ChoosePatientActivity, fills in name, phone, sex and age. onCreate must bind the views before
 * initViews, because initViews reads the bound fields and creates registerOrder and patientList,
 * which the watchers and the submit path depend on.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.RecyclerItemClickListener;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RegisterBean;
import com.lannorix.tcmmgr.bean.RegisterOrderBean;
import com.lannorix.tcmmgr.bean.RegisterPatientBean;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.eprescription.RegisterPrescriptionActivity;
import com.lannorix.tcmmgr.control.activity.workroom.adapter.TextInputHintAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.KeyboardUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.UrlUtil;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;

import de.greenrobot.event.EventBus;

import event.RegisterRefreshEvent;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建接诊
 */
public class NewRegisterActivity extends BaseActivity
        implements RecyclerItemClickListener.OnItemClickListener, TextWatcher {

    @BindView(R.id.tv_new_rg_year)
    EditText tvAge;
    @BindView(R.id.edt_new_rg_name)
    EditText edtName;
    @BindView(R.id.edt_new_rg_phone)
    EditText edtPhone;
    @BindView(R.id.rg_sex_group)
    RadioGroup sexGroup;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_mg_complaint)
    EditText edtComplaint;
    @BindView(R.id.edt_mg_present)
    EditText edtPresent;
    @BindView(R.id.edt_mg_past)
    EditText edtPast;
    @BindView(R.id.edt_mg_physical)
    EditText edtPhysical;
    @BindView(R.id.edt_mg_diagnosis)
    EditText edtDiagnosis;
    /**
     * Card that holds hintRv; it is shown only by a search that returned results, and it is hidden
     * whenever the name text changes, the name field loses focus, or the field is tapped.
     */
    @BindView(R.id.cdv_view)
    CardView cardView;
    @BindView(R.id.rv_auto_info)
    RecyclerView hintRv;
    @BindView(R.id.sv_new_rg)
    ScrollView scrollView;

    /**
     * Backing list shared with hintAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference, and onItemClick's position indexes straight into it.
     */
    private List<RegisterPatientBean> patientList;
    private TextInputHintAdapter hintAdapter;

    /**
     * Built once in initOrder with the store id, the registration id and default sex 1;
     * submitRegister overwrites the patient fields just before sending.
     */
    private RegisterOrderBean registerOrder;

    /**
     * Copies the form into registerOrder and sends it as one JSON body, returning silently when no
     * token is stored. Callers run validateInput first, so name, age and phone are non-empty; the
     * age text is parsed as an int.
     */
    private void submitRegister() {
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }

        registerOrder.setPatientName(edtName.getText().toString());
        // Sex code is 2 when the woman button is checked and 1 otherwise, so having no button
        // selected also counts as 1.
        if (sexGroup.getCheckedRadioButtonId() == R.id.edit_p_sex_woman) {
            registerOrder.setPatientSex(2);
        } else {
            registerOrder.setPatientSex(1);
        }
        registerOrder.setPatientAge(Integer.parseInt(tvAge.getText().toString()));
        registerOrder.setPatientPhone(edtPhone.getText().toString());
        registerOrder.setCurrentSituation(edtPresent.getText().toString());
        registerOrder.setDoctorDiagnosis(edtDiagnosis.getText().toString());
        registerOrder.setDoctorPalpation(edtPhysical.getText().toString());
        registerOrder.setPastSituation(edtPast.getText().toString());
        registerOrder.setPatientDescription(edtComplaint.getText().toString());
        RequestParams params = new RequestParams();
        // The whole order is serialized with Gson into a single jsonBody value and streamed as
        // JSON instead of being sent as separate form fields.
        params.put("jsonBody", GsonUtils.getGson().toJson(registerOrder));
        params.setUseJsonStreamer(true);

        ApiRequestHelper.startJsonObjectRequest(this,
                true,
                params,
                UrlUtil.formatUrl(this, ApiUrls.HOSPITAL_CREATE_REGISTER_ORDER_URL),
                new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject)
                            throws JSONException {
                        // Tells screens that listen on EventBus to reload their register lists
                        // before this screen goes away.
                        EventBus.getDefault().post(new RegisterRefreshEvent());

                        Intent intent = new Intent(NewRegisterActivity.this, RegisterPrescriptionActivity.class);
                        // Carries only the fields the prescription screen needs. The two ids come
                        // from the response, so onSuccess throws JSONException if either key is
                        // absent.
                        RegisterBean registerBean = new RegisterBean();
                        registerBean.setPatientPhone(registerOrder.getPatientPhone());
                        registerBean.setStoreId(registerOrder.getStoreId());
                        registerBean.setPatientName(registerOrder.getPatientName());
                        registerBean.setPatientAge(registerOrder.getPatientAge());
                        registerBean.setPatientSex(registerOrder.getPatientSex());
                        registerBean.setDoctorDiagnosis(registerOrder.getDoctorDiagnosis());
                        registerBean.setMainOrderId(jsonObject.getString("mainOrderId"));
                        registerBean.setRegisterOrderId(jsonObject.getString("registerOrderId"));
                        intent.putExtra("bean", registerBean);
                        startActivity(intent);

                        // Finishing here means going back from the prescription screen does not
                        // return to the filled-in form.
                        finish();
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        ToastUtil.showShortToast("网络错误，请检查网络链接");
                    }
                });
    }

    /**
     * Searches patients by name and fills patientList with the first page (at most 100). The hint
     * card is shown only when something came back.
     */
    private void searchPatients(String key) {
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        TokenRequestParams params = new TokenRequestParams(this);
        params.put("pageSize", 100);
        params.put("pageIndex", 1);
        params.put("patientName", key);
        ApiRequestHelper.startJsonArrayRequest(this, false, params, ApiUrls.HOSPITAL_GET_PATIENT_LIST_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                // Drops replies that are out of date: if the user typed "Li" and then "Lin", the
                // reply for "Li" no longer matches the field and is ignored, as is any reply that
                // arrives after the field has lost focus.
                if (!key.equals(edtName.getText().toString()) || !edtName.hasFocus()) {
                    return;
                }
                List<RegisterPatientBean> beanList = GsonUtils.getGson().fromJson(jsonArray.toString(), new TypeToken<List<RegisterPatientBean>>() {
                }.getType());
                // An empty result leaves the card hidden and the list empty, just as
                // afterTextChanged left them.
                if (beanList == null || beanList.size() == 0) {
                    return;
                }
                // Refilled in place rather than replaced, because hintAdapter holds this exact
                // list.
                patientList.clear();
                patientList.addAll(beanList);
                hintAdapter.notifyDataSetChanged();
                cardView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * initOrder runs first so registerOrder exists before anything can submit, and patientList is
     * created before the adapter and the name watcher that read it.
     */
    protected void initViews() {
        initToolbar();
        initOrder();
        patientList = new LinkedList<>();
        hintAdapter = new TextInputHintAdapter(patientList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        hintRv.setLayoutManager(manager);
        hintRv.setAdapter(hintAdapter);

        //年龄不允许以0开头，输入0时清空
        tvAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "0" as the first digit, or pasting "07", clears the whole field. The
                // setText call re-enters this method with empty text, and the length check stops
                // it there.
                if (s.length() > 0) {
                    char first = s.charAt(0);
                    if (first == '0') {
                        tvAge.setText("");
                    }
                }
            }
        });

        // The activity itself is the name watcher; onItemClick and onActivityResult detach it by
        // this same reference while they set the name.
        edtName.addTextChangedListener(this);

        edtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus drops the hints; onItemClick relies on this when it calls
                // clearFocus to close the card.
                if (!hasFocus) {
                    cardView.setVisibility(View.GONE);
                    patientList.clear();
                }
            }
        });

        edtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name field again closes an open hint card, but the list stays as it
                // is.
                if (cardView.getVisibility() == View.VISIBLE) {
                    cardView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initOrder() {
        Intent intent = getIntent();
        // Without a launch intent there is no store id or registration id to submit, so the screen
        // closes.
        if (intent == null) {
            finish();
            return;
        }
        registerOrder = new RegisterOrderBean();
        registerOrder.setStoreId(intent.getStringExtra("storeId"));
        // -1 is stored when the caller did not pass doctorRegistrationId.
        registerOrder.setDoctorRegistrationId(intent.getIntExtra("doctorRegistrationId", -1));
        // Default sex 1, which matches submitRegister's fallback when no button is checked.
        registerOrder.setPatientSex(1);
    }

    /**
     * 初始化工具栏
     */
    private void initToolbar() {
        toolbar.setTitle("新建接诊");
        setSupportActionBar(toolbar);
    }

    private boolean isFieldEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString());
    }

    /**
     * Sex 1 checks the man button and any other value checks the woman button; the age is shown as
     * its decimal string. Callers detach the name watcher first so that setting the name does not
     * start a new search.
     */
    private void fillPatient(RegisterPatientBean registerPatientBean) {
        edtName.setText(registerPatientBean.getPatientName());
        edtPhone.setText(registerPatientBean.getPatientPhone());
        if (registerPatientBean.getPatientSex() == 1) {
            sexGroup.check(R.id.edit_p_sex_man);
        } else {
            sexGroup.check(R.id.edit_p_sex_woman);
        }
        tvAge.setText(String.valueOf(registerPatientBean.getPatientAge()));
    }

    /**
     * Checks name, then age, then phone, and shows a toast only for the first one that is missing;
     * the history and diagnosis fields may stay empty.
     */
    private boolean validateInput() {
        if (isFieldEmpty(edtName)) {
            ToastUtil.showShortToast("请填写就诊人姓名");
            return false;
        }
        if (isFieldEmpty(tvAge)) {
            ToastUtil.showShortToast("请输入就诊人年龄");
            return false;
        }
        if (isFieldEmpty(edtPhone)) {
            ToastUtil.showShortToast("请填写就诊人手机号");
            return false;
        }

        return true;
    }

    /**
     * Every edit first hides and empties the hints, so an old result never stays on screen. A
     * non-empty name then starts a new search, and that reply is dropped if the text changes again
     * before it arrives.
     */
    @Override
    public void afterTextChanged(Editable s) {
        cardView.setVisibility(View.GONE);
        patientList.clear();
        if (!TextUtils.isEmpty(s)) {
            searchPatients(s.toString());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Detach, fill, then reattach; if the watcher stayed attached, setting the name would fire
        // afterTextChanged and search again for the patient just chosen.
        edtName.removeTextChangedListener(this);
        fillPatient(patientList.get(position));
        // Clearing focus fires the focus listener, which hides the card and empties patientList;
        // the patient was already read from the list above, before this happens.
        edtName.clearFocus();
        KeyboardUtils.hideKeyboard(this, edtName.getWindowToken());
        edtName.addTextChangedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onViewClicked uses for ChoosePatientActivity, and result code
        // 1 with a bean means a patient was picked.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            RegisterPatientBean patientBean = data.getParcelableExtra("bean");
            if (patientBean != null) {
                edtName.removeTextChangedListener(this);
                fillPatient(patientBean);
                edtName.clearFocus();
                edtName.addTextChangedListener(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @OnClick({R.id.tv_new_rg_choose_patient, R.id.btn_prescription})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new_rg_choose_patient:
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, ChoosePatientActivity.class), 1);
                break;
            case R.id.btn_prescription:
                // Submits only after validation passes, so the age parse in submitRegister never
                // sees an empty field.
                if (validateInput()) {
                    submitRegister();
                }
                break;
        }
    }
}
