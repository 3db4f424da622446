/*
 * Loads one registration by id and fills the detail fields. onCreate binds the views, reads the id
 * from the "bundle" extra, sets the toolbar and requests the detail. loadDetail stops quietly when
 * there is no token and shows a toast when there is no id. bindDetail turns numeric codes into
 * labels and puts a placeholder in place of missing text.
 */
package com.lannorix.tcmmgr.control.activity.registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RegistrationDetailVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.ToastUtil;

import callback.ErrorCallback;
import callback.JsonObjectCallback;

import helper.DateFormatUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_patient_status)
    TextView orderStatus;
    @BindView(R.id.tv_patient_name)
    TextView patientName;
    @BindView(R.id.tv_patient_age)
    TextView age;
    @BindView(R.id.tv_patient_sex)
    TextView sex;
    @BindView(R.id.tv_patient_phone)
    TextView phone;
    @BindView(R.id.tv_doctor_name)
    TextView doctorName;
    @BindView(R.id.tv_number)
    TextView number;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.tv_address)
    TextView address;
    @BindView(R.id.tv_order_origin)
    TextView orderOrigin;
    @BindView(R.id.tv_order_time)
    TextView orderTime;
    @BindView(R.id.tv_order_num)
    TextView orderNum;
    /**
     * Read from the "id" entry of the "bundle" extra; stays null when that extra is missing.
     */
    private String orderId;

    private void loadDetail() {
        // With no token no request is sent.
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }

        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.showShortToast("没有获取到挂号id");
            return;
        }

        RequestParams params = new TokenRequestParams(this);
        // The registration is looked up by its id.
        params.put("thDoId", orderId);
        ApiRequestHelper.requestJsonObject(this, true, params, ApiUrls.THIRD_DETAIL_REGISTRATION_URL, new JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                RegistrationDetailVO registrationDetailVO = GsonUtils.getGson().fromJson(jsonObject.toString(), RegistrationDetailVO.class);
                bindDetail(registrationDetailVO);
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {

            }
        });
    }

    private void readIntentId() {
        // Both checks are needed because getBundleExtra is only read when the extra exists.
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            orderId = bundle.getString("id");
        }
    }

    private void setupToolbar() {
        toolbar.setTitle("挂号详情");
        setSupportActionBar(toolbar);
    }

    private void bindDetail(RegistrationDetailVO data) {
        if (data != null) {
            // Each status code from 1 to 4 gets its own label; any other code leaves the text as
            // the layout set it.
            if (data.getRegistrationStatus() == 1) {
                orderStatus.setText("预约成功");
            } else if (data.getRegistrationStatus() == 2) {
                orderStatus.setText("已开单");
            } else if (data.getRegistrationStatus() == 3) {
                orderStatus.setText("已取消");
            } else if (data.getRegistrationStatus() == 4) {
                orderStatus.setText("已失效");
            }

            if (TextUtils.isEmpty(data.getThPatientName())) {
                patientName.setText("暂无");
            } else {
                patientName.setText(data.getThPatientName());
            }

            // Zero or a negative age shows the placeholder instead of a number.
            if (data.getThPatientAge() <= 0) {
                age.setText("暂无");
            } else {
                age.setText(String.valueOf(data.getThPatientAge()));
            }

            // Codes 1 and 2 get their own labels; every other value shows the unknown label.
            if (data.getThPatientSex() == 1) {
                sex.setText("男");
            } else if (data.getThPatientSex() == 2) {
                sex.setText("女");
            } else {
                sex.setText("未知");
            }

            if (TextUtils.isEmpty(data.getThPatientPhone())) {
                phone.setText("暂无");
            } else {
                phone.setText(data.getThPatientPhone());
            }

            if (TextUtils.isEmpty(data.getDrName())) {
                doctorName.setText("暂无");
            } else {
                doctorName.setText(data.getDrName());
            }

            // The index is always written, with no placeholder case.
            number.setText(String.valueOf(data.getThDoIndex()));

            if (TextUtils.isEmpty(data.getThDoRegistrationDate())) {
                time.setText("暂无");
            } else {
                StringBuilder builder = new StringBuilder();
                // Joins the raw date, the part after the first "/" in the formatted date and the
                // day type name; for a formatted value "a/b" the middle piece is "b".
                builder.append(data.getThDoRegistrationDate()).append("  ").append(DateFormatUtil.formatDate(data.getThDoRegistrationDate()).split("/")[1])
                        .append("  ").append(data.getThDayTypeName());
                time.setText(builder.toString());
            }

            if (TextUtils.isEmpty(data.getThStoreName())) {
                address.setText("暂无");
            } else {
                address.setText(data.getThStoreName());
            }

            // Codes 1 and 2 are the two source types; any other value shows the unknown label.
            if (data.getThOrdSourceType() == 1) {
                orderOrigin.setText("线上");
            } else if (data.getThOrdSourceType() == 2) {
                orderOrigin.setText("线下");
            } else {
                orderOrigin.setText("未知");
            }

            // An empty order time leaves the text as the layout set it.
            if (!TextUtils.isEmpty(data.getOrderDateTime())) {
                orderTime.setText(data.getOrderDateTime());
            }

            if (TextUtils.isEmpty(data.getThOrdNumber())) {
                orderNum.setText("未知");
            } else {
                orderNum.setText(data.getThOrdNumber());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_detail);
        ButterKnife.bind(this);
        // The id must be read before loadDetail, which checks it.
        readIntentId();
        setupToolbar();
        loadDetail();
    }
}
