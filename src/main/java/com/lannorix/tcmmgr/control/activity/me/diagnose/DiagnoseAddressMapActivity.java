/*
 * Shows one of the doctor's practice addresses on a map. onCreate zooms the map, reads the
 * DoctorVisitTimeItemRequestVO from the "bundle" extra and, if it is there, calls locateAddress.
 * locateAddress fetches the doctor's whole address list, finds the entry with the same addressId,
 * and centres the map on its coordinates. The MapView lifecycle is forwarded from onResume,
 * onPause and onDestroy, which are the only places binding is used after setup.
 */
package com.lannorix.tcmmgr.control.activity.me.diagnose;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DiagnoseAddressVO;
import com.lannorix.tcmmgr.bean.DoctorVisitTimeItemRequestVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.databinding.ActivityDiagnoseAddressMapBinding;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.ToastUtil;

import org.json.JSONArray;

import java.util.List;

import callback.JsonArrayCallback;

/**
 * 在地图上显示出诊地址：按 "doctorVisitTimeItemRequest" 的 addressId 从医生地址列表取坐标，地图移到该处。
 */
public class DiagnoseAddressMapActivity extends BaseActivity {
    private ActivityDiagnoseAddressMapBinding binding;
    private BaiduMap baiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnose_address_map);
        // Binds the first child of contentLayout, which this code treats as the root of the layout
        // just set.
        binding = ActivityDiagnoseAddressMapBinding.bind(contentLayout.getChildAt(0));
        baiduMap = binding.mapView.getMap();
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18f));

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle or a missing item leaves the map at its default position and sends no
        // request.
        DoctorVisitTimeItemRequestVO item = bundle == null ? null
                : (DoctorVisitTimeItemRequestVO) bundle.getSerializable("doctorVisitTimeItemRequest");
        if (item != null) {
            locateAddress(item.getAddressId());
        }
    }

    private void locateAddress(final String addressId) {
        ApiRequestHelper.requestJsonArray(this, true, new TokenRequestParams(this), ApiUrls.GET_DOCTOR_ADDRESS_LIST_URL,
                new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray result) {
                        List<DiagnoseAddressVO> addresses = GsonUtils.getGson().fromJson(result.toString(),
                                new TypeToken<List<DiagnoseAddressVO>>() {
                                }.getType());
                        if (addresses != null) {
                            for (DiagnoseAddressVO address : addresses) {
                                // The first address whose id matches and that has both coordinates
                                // wins. A null addressId never matches, so it always ends at the
                                // toast.
                                if (addressId != null && addressId.equals(address.getAddressId())
                                        && address.getLatitude() != null && address.getLongitude() != null) {
                                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(
                                            new LatLng(address.getLatitude(), address.getLongitude())));
                                    // Returning here skips the fallback toast below.
                                    return;
                                }
                            }
                        }
                        // Reached when the list is null, no id matches, or the matching address
                        // lacks a latitude or a longitude.
                        ToastUtil.showShortToast("无地址坐标信息！");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause and destroyed before super.onDestroy,
        // the reverse of onResume, where it resumes after super.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }
}
