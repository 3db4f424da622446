package com.lannorix.tcmmgr.control.activity.eprescription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import callback.ErrorCallback;
import callback.JsonStringCallback;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.AddressItemVO;
import com.lannorix.tcmmgr.bean.AreaVO;
import com.lannorix.tcmmgr.bean.DeliveryInfoVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.UrlUtil;

import de.greenrobot.event.EventBus;
import event.AddressChangedEvent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds or edits one of the doctor's standby delivery addresses (MyAddressListActivity). A
 * "currentPosition" of MINUS_ONE_INTEGER means a new address; otherwise "DeliveryInfoVO" and
 * "currentAddressId" describe the row being edited, which can also be deleted. Every change posts
 * AddressChangedEvent, so the list reloads.
 */
public class EditStandbyAddressActivity extends BaseActivity {

    private Toolbar toolbar;
    private EditText editName;
    private EditText editPhone;
    private TextView tvAddress;
    private EditText editDetailAddress;
    private TextView tvDelete;

    private ArrayList<AreaVO> areas;
    private String addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_standby_address);
        toolbar = findViewById(R.id.toolbar);
        editName = findViewById(R.id.edit_name);
        editPhone = findViewById(R.id.edit_phone);
        tvAddress = findViewById(R.id.tv_address);
        editDetailAddress = findViewById(R.id.edit_detail_address);
        tvDelete = findViewById(R.id.tv_delete);

        boolean isNew = getIntent().getIntExtra("currentPosition", CommonConstants.MINUS_ONE_INTEGER)
                == CommonConstants.MINUS_ONE_INTEGER;
        toolbar.setTitle(isNew ? "新增收货地址" : "编辑收货地址");
        setSupportActionBar(toolbar);

        if (!isNew) {
            addressId = getIntent().getStringExtra("currentAddressId");
            DeliveryInfoVO info = getIntent().getParcelableExtra("DeliveryInfoVO");
            if (info != null) {
                fillForm(info);
            }
        }
        tvDelete.setVisibility(TextUtils.isEmpty(addressId) ? View.GONE : View.VISIBLE);
        tvAddress.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    private void fillForm(DeliveryInfoVO info) {
        editName.setText(info.getPatientName());
        editPhone.setText(info.getPatientPhone());
        editDetailAddress.setText(info.getPatientDetailAddress());
        areas = info.getAreas();
        showAreas();
    }

    private void showAreas() {
        StringBuilder sb = new StringBuilder();
        if (areas != null) {
            for (AreaVO area : areas) {
                if (area != null && !TextUtils.isEmpty(area.areaName)) {
                    sb.append(area.areaName);
                }
            }
        }
        tvAddress.setText(sb.toString());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_address:
                showAreaSelector();
                break;
            case R.id.tv_sure:
                if (isFormValid()) {
                    saveAddress();
                }
                break;
            case R.id.tv_delete:
                deleteAddress();
                break;
            default:
                break;
        }
    }

    private void showAreaSelector() {
        AddressSelDialog dialog = new AddressSelDialog();
        Bundle bundle = new Bundle();
        if (areas != null) {
            bundle.putParcelableArrayList("areas", areas);
        }
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "addressSelDialog");
        dialog.setAreaSelectListener(new AddressSelDialog.OnAreaSelectListener() {
            @Override
            public void onAreasSelected(ArrayList<AreaVO> items) {
                areas = items;
                showAreas();
            }
        });
    }

    private boolean isFormValid() {
        if (StringUtils.isEmpty(editName.getText().toString().trim())) {
            CommonUtils.showToast(this, "收货人不能为空");
            return false;
        }
        if (StringUtils.isEmpty(editPhone.getText().toString().trim())) {
            CommonUtils.showToast(this, "手机号不能为空");
            return false;
        }
        if (areas == null || areas.isEmpty()) {
            CommonUtils.showToast(this, "所在地区不能为空");
            return false;
        }
        if (StringUtils.isEmpty(editDetailAddress.getText().toString().trim())) {
            CommonUtils.showToast(this, "详细地址不能为空");
            return false;
        }
        return true;
    }

    /**
     * Same request as EditAddressActivity.saveAddress; an edited row keeps its addressId.
     */
    private void saveAddress() {
        AddressItemVO addressItemVO = new AddressItemVO();
        addressItemVO.setAddressId(addressId);
        addressItemVO.setName(editName.getText().toString().trim());
        addressItemVO.setPhone(editPhone.getText().toString().trim());
        addressItemVO.setStreet(editDetailAddress.getText().toString().trim());
        // 0 province, 1 city, 2 county, 3 express point, as in EditAddressActivity.
        for (int i = 0; i < areas.size() && i < 4; i++) {
            AreaVO area = areas.get(i);
            if (i == 0) {
                addressItemVO.setProvinceId(area.areaId);
                addressItemVO.setProvinceName(area.areaName);
            } else if (i == 1) {
                addressItemVO.setCityId(area.areaId);
                addressItemVO.setCityName(area.areaName);
            } else if (i == 2) {
                addressItemVO.setCountyId(area.areaId);
                addressItemVO.setCountyName(area.areaName);
            } else {
                addressItemVO.setAesId(area.areaId);
                addressItemVO.setAreaExpressName(area.areaName);
            }
        }
        RequestParams params = new RequestParams();
        params.put("addressItemVO", GsonUtils.getGson().toJson(addressItemVO));
        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, true, params,
                UrlUtil.formatUrl(this, ApiUrls.ADD_DELIVERY_ADDRESS_URL), new JsonStringCallback() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        onAddressChanged();
                    }

                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        onAddressChanged();
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                    }
                });
    }

    private void deleteAddress() {
        RequestParams params = new TokenRequestParams(this);
        params.put("addressId", addressId);
        ApiRequestHelper.startJsonObjectRequest(this, true, params, ApiUrls.DELETE_DELIVERY_ADDRESS_URL,
                new JsonStringCallback() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        onAddressChanged();
                    }

                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        onAddressChanged();
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                    }
                });
    }

    private void onAddressChanged() {
        if (!isFinishing()) {
            EventBus.getDefault().post(new AddressChangedEvent());
            finish();
        }
    }
}
