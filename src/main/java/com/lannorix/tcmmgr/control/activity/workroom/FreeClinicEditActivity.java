/*
 * Lets a doctor write or edit a free-clinic notice with content, subjects, date and address, then
 * posts it to the server. onCreate binds the views and sets listeners, then initFromIntent picks
 * the mode: an incoming "freeClinic" extra fills the form for editing. Otherwise the content gets
 * a template with the user's name and the doctor's top specialties fill the subjects. submit
 * validates the four fields and sends them as JSON, and the request's onFailure callback calls
 * finishWithResult. isCreateMode, set once in initFromIntent, is the shared state that picks how
 * the screen closes.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.RequestCallback;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorInfoResultVO;
import com.lannorix.tcmmgr.bean.FreeClinicVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.me.DoctorInfoApi;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.UrlUtil;

import greendao.UserInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeClinicEditActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Filled by ButterKnife.bind in onCreate through FreeClinicEditActivity_ViewBinding; null
     * before that call and after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.tv_number)
    AppCompatTextView tvNumber;
    @BindView(R.id.et_subjects)
    AppCompatEditText etSubjects;
    @BindView(R.id.et_date)
    AppCompatEditText etDate;
    @BindView(R.id.et_address)
    AppCompatEditText etAddress;
    @BindView(R.id.btn_save)
    AppCompatButton btnSave;

    //创建模式，首次生成义诊通知
    private boolean isCreateMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_free_clinic);
        // Binding must come before setupViews, which touches every bound field.
        ButterKnife.bind(this);

        // setupViews runs first so the content TextWatcher is already attached when initFromIntent
        // fills etContent, and the counter then shows the prefilled length.
        setupViews();
        initFromIntent();
    }

    @Override
    protected void initViews() {
        // Fetches the doctor's profile and fills etSubjects with up to three specialty names;
        // initFromIntent calls this only in create mode, so editing keeps the saved subjects.
        DoctorInfoApi.fetchDoctorInfo(this, new DoctorInfoApi.DoctorInfoCallback() {
            @Override
            public void onDoctorInfo(DoctorInfoResultVO result) {
                if(result == null){
                    return;
                }

                List<String> diseaseNameList = result.getDiseaseNameList();
                if (diseaseNameList != null && diseaseNameList.size() > 0) {
                    String expertise = "";

                    // Caps the list at three: with five names the view covers indices 0 to 2, with
                    // two names both are kept.
                    List<String> subList = diseaseNameList.subList(0, diseaseNameList.size() <= 3 ? diseaseNameList.size() : 3);

                    // Names are joined with a full-width comma, e.g. ["A","B","C","D"] becomes
                    // "A，B，C".
                    for (String diseaseName : subList) {
                        if (StringUtils.isEmpty(expertise)) {
                            expertise = diseaseName;
                        } else {
                            expertise += "，" + diseaseName;
                        }
                    }

                    etSubjects.setText(expertise);
                }
            }
        }, true);
    }

    private void initFromIntent() {
        Intent intent = getIntent();
        // A null intent, or one without the extra, falls into create mode.
        if (intent != null && intent.hasExtra("freeClinic")) {
            isCreateMode = false;

            // Same key that finishWithResult uses when it returns the edited notice.
            FreeClinicVO freeClinic = intent.getParcelableExtra("freeClinic");
            if (freeClinic != null) {
                etContent.setText(freeClinic.getContent());
                etSubjects.setText(freeClinic.getSubjects());
                etDate.setText(freeClinic.getDateDetail());
                etAddress.setText(freeClinic.getAddress());
            }
        } else {
            isCreateMode = true;

            UserInfo userInfo = CommonUtils.getUserInfo(this);
            if (userInfo != null) {
                // content2 is a format string whose placeholder receives the user's name; the
                // result is appended to content1.
                String content = getString(R.string.free_clinic_content1) + String.format(getString(R.string.free_clinic_content2), userInfo.getName());
                etContent.setText(content); //自动填上原始的格式
            }

            initViews();
        }
    }

    private void setupViews() {
        toolbar.setTitle("编辑义诊通知");
        setSupportActionBar(toolbar);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // The content field is left out, so only these three fields get the parent-intercept
        // handling in onTouch.
        etSubjects.setOnTouchListener(this);
        etDate.setOnTouchListener(this);
        etAddress.setOnTouchListener(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character count against 100, e.g. 37 characters gives "37/100"; the
                // count alone does not stop longer input.
                tvNumber.setText(s.toString().length() + "/100");
            }
        });
    }

    private void submit() {
        // Nothing is sent when any field is empty; validateInput has already shown the toast.
        if (!validateInput()) {
            return;
        }

        final FreeClinicVO freeClinic = buildFreeClinicVO();

        RequestParams params = new RequestParams();
        params.put("freeClinic", GsonUtils.getGson().toJson(freeClinic));
        params.setUseJsonStreamer(true);

        ApiRequestHelper.startJsonObjectRequest(this, true,
                params,
                UrlUtil.formatUrl(this, ApiUrls.FREE_CLINIC_SAVE_URL),
                new RequestCallback() {
                    @Override
                    public void onFailure() {
                        finishWithResult(freeClinic);
                    }

                    @Override
                    public void onSuccess(JSONObject error) throws JSONException {
                    }
                });
    }

    private boolean validateInput() {
        // Fields are checked in screen order and only the first empty one is reported, e.g. empty
        // subjects and date give just the subjects toast.
        if (StringUtils.isEmpty(etContent.getText().toString())) {
            CommonUtils.showToast(this, "义诊通知内容不能为空");
            return false;
        }

        if (StringUtils.isEmpty(etSubjects.getText().toString())) {
            CommonUtils.showToast(this, "义诊科目不能为空");
            return false;
        }

        if (StringUtils.isEmpty(etDate.getText().toString())) {
            CommonUtils.showToast(this, "义诊时间不能为空");
            return false;
        }

        if (StringUtils.isEmpty(etAddress.getText().toString())) {
            CommonUtils.showToast(this, "义诊地址不能为空");
            return false;
        }

        return true;
    }

    private FreeClinicVO buildFreeClinicVO() {
        // A fresh object holding only the four edited texts; other values of a FreeClinicVO
        // received through the intent are not carried over.
        FreeClinicVO freeClinic = new FreeClinicVO();
        freeClinic.setContent(etContent.getText().toString());
        freeClinic.setSubjects(etSubjects.getText().toString());
        freeClinic.setDateDetail(etDate.getText().toString());
        freeClinic.setAddress(etAddress.getText().toString());
        return freeClinic;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the parent from intercepting this touch sequence so the field can handle drags
        // itself; returning false lets the EditText process the event as usual.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    private void finishWithResult(FreeClinicVO freeClinic) {
        // Create mode opens FreeClinicActivity with no extras; edit mode returns the notice with
        // RESULT_OK under the "freeClinic" key.
        if (isCreateMode) {
            Intent intent = new Intent(this, FreeClinicActivity.class);
            startActivity(intent);
            supportFinishAfterTransition();
        } else {
            Intent intent = new Intent();
            intent.putExtra("freeClinic", freeClinic);
            setResult(Activity.RESULT_OK, intent);
            supportFinishAfterTransition();
        }

    }
}
