/*
 * Lets the user pick one of their scheduling stores, check in at it from the device's location,
 * and open the store's related screens. onCreate puts a placeholder in the spinner and fetches the
 * store list. storeList and storeNames share one order, so a spinner position indexes storeList.
 * Once location permission is held, onCreate also starts a repeating Baidu location client whose
 * listener keeps lastLocation current. Tapping check-in runs loadSchedules, then showCheckinDialog
 * measures the distance from lastLocation to the store, and confirming the dialog stops location
 * updates and calls uploadCheckIn.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.RequestCallback;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.CheckInListVo;
import com.lannorix.tcmmgr.bean.DoctorScheduleBean;
import com.lannorix.tcmmgr.bean.StoreBean;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.me.capital.CheckInRecordActivity;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.control.dialog.CheckinDialog;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.UrlUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public class StoreManageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sp_store)
    Spinner spStore;

    /**
     * Names shown in the spinner, built in the same order as storeList; null until the first
     * non-empty store list reaches the main thread.
     */
    private ArrayList<String> storeNames;
    /**
     * Stores from the last load, written on an io thread in loadStores; while it is null or empty,
     * check-in and the register screen are refused with a toast.
     */
    private ArrayList<StoreBean> storeList;
    /**
     * Latest fix from LocationReceiver; it stays null until the first fix, and showCheckinDialog
     * will not continue while it is.
     */
    private BDLocation lastLocation;
    /**
     * Built only in startLocation, so it stays null while location permission has not been
     * granted.
     */
    public LocationClient locationClient = null;
    public LocationReceiver locationListener = new LocationReceiver();

    /**
     * Sends every schedule of the selected store as one JSON "vo" body. An error is reported with
     * a toast. The success response is not read; its data is null, which also reaches onFailure,
     * so onFailure shows nothing.
     */
    private void uploadCheckIn(List<DoctorScheduleBean> scheduleList) {
        RequestParams rp = new RequestParams();
        rp.put("vo", GsonUtils.getGson().toJson(new CheckInListVo(scheduleList)));
        rp.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, true, rp, UrlUtil.formatUrl(this, ApiUrls.HOSPITAL_DOCTOR_SIGN_APP_URL),
                new RequestCallback() {
                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        ToastUtil.showShortToast("网络错误，请检查网络链接");
                    }
                });
    }

    /**
     * Fetches the schedules of the store chosen in the spinner and hands them to
     * showCheckinDialog. Nothing is requested without a token, and the error callback is empty, so
     * a failed request shows nothing.
     */
    private void loadSchedules() {
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        if (storeList == null || storeList.isEmpty()) {
            ToastUtil.showShortToast("暂未发现可排班门店");
            return;
        }
        RequestParams rp = new TokenRequestParams(this);
        // Spinner positions line up with storeList because storeNames is built by walking
        // storeList in order; while the placeholder adapter is still shown, position 0 picks the
        // first store.
        rp.put("storeId", storeList.get(spStore.getSelectedItemPosition()).getStoreId());
        ApiRequestHelper.requestJsonArray(this, true, rp, ApiUrls.HOSPITAL_GET_DOCTOR_SCHEDULING_APP_URL
                , new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        // Gson turns the JSON array of schedule objects into a list; the TypeToken
                        // keeps the element type, which a plain List.class would lose.
                        List<DoctorScheduleBean> scheduleList = GsonUtils.getGson().fromJson(response.toString(),
                                new TypeToken<List<DoctorScheduleBean>>() {
                                }.getType());
                        showCheckinDialog(scheduleList);
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Returns true when coarse and fine location are both already granted. Otherwise it asks only
     * for the missing ones and returns false, and location then starts from
     * onRequestPermissionsResult. If the check itself throws, the method falls through to true.
     */
    private boolean checkLocationPermissions() {
        try {
            List<String> permissionsList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!permissionsList.isEmpty()) {
                // Request code 1 is not checked by onRequestPermissionsResult, which handles every
                // result the same way.
                ActivityCompat.requestPermissions(this, permissionsList.toArray(
                        new String[permissionsList.size()]), 1);
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The one-entry placeholder adapter keeps the spinner from being empty until loadStores
     * replaces it; if no stores come back, the placeholder stays.
     */
    private void initSpinner() {
        String[] defaultSpinner = new String[]{"暂无坐诊门店"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_single, defaultSpinner);
        spStore.setAdapter(adapter);
        initToolbar();
        loadStores();
    }

    /**
     * Loads the user's scheduling stores and swaps the spinner adapter for their names; a network
     * error shows a toast.
     */
    private void loadStores() {
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        TokenRequestParams rp = new TokenRequestParams(this);
        ApiRequestHelper.requestJsonArray(this, true, rp, ApiUrls.HOSPITAL_GET_SCHEDULING_STORES_URL,
                new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        // Parsing runs on an io thread and the adapter is set on the main thread;
                        // the Disposable is added to the inherited disposables collection.
                        Disposable disposable = Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ArrayList<String>> e) throws Exception {
                                storeList = GsonUtils.getGson().fromJson(response.toString(),
                                        new TypeToken<List<StoreBean>>() {
                                        }.getType());
                                // With an empty or null list nothing is emitted, so accept never
                                // runs and the placeholder adapter stays, while storeList still
                                // takes that empty or null result.
                                if (storeList != null && !storeList.isEmpty()) {
                                    ArrayList<String> storeNameList = new ArrayList<>();
                                    for (StoreBean bean : storeList) {
                                        storeNameList.add(bean.getStoreName());
                                    }
                                    e.onNext(storeNameList);
                                }
                                e.onComplete();
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ArrayList<String>>() {
                                    @Override
                                    public void accept(ArrayList<String> list) throws Exception {
                                        storeNames = list;
                                        ArrayAdapter<String> adapter = new ArrayAdapter<>(StoreManageActivity.this,
                                                R.layout.spinner_item_single, storeNames);
                                        spStore.setAdapter(adapter);
                                    }
                                });
                        disposables.add(disposable);
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        ToastUtil.showShortToast("网络错误，请检查网络链接");
                    }
                });
    }

    /**
     * Sets high accuracy, bd09ll coordinates and a 5000 ms scan span, so fixes keep repeating and
     * lastLocation keeps updating; no address or POI data is asked for. It must run after
     * locationClient is built.
     */
    private void configureLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(false);
        option.setOpenGps(true);
        option.setOpenGnss(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(true);

        locationClient.setLocOption(option);
    }

    /**
     * The privacy agreement is set before the client is constructed. The listener and options are
     * applied before start(), which begins delivering fixes to locationListener.
     */
    private void startLocation() {
        try {
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationClient.registerLocationListener(locationListener);
        configureLocationOption();
        locationClient.start();
    }

    private void initToolbar() {
        toolbar.setTitle("医馆管理");
        setSupportActionBar(toolbar);
    }

    /**
     * Receives each fix from the location client and keeps only the latest one in lastLocation.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            lastLocation = bdLocation;
        }
    }

    /**
     * Shows the check-in dialog for the loaded schedules together with the device's distance to
     * the store. Null or empty schedules, or no fix yet, end with a toast and no dialog.
     */
    private void showCheckinDialog(List<DoctorScheduleBean> scheduleList) {

        if (scheduleList == null || scheduleList.size() == 0) {
            showToast("当前门店没有排版信息");
            return;
        }

        if (lastLocation == null) {
            showToast("暂未获取到为止信息");
            return;
        }
        // Store coordinates come only from the first schedule, as decimal strings that
        // Double.parseDouble must accept; the device point is the last fix, and both go to
        // DistanceUtil as LatLng.
        double distance = DistanceUtil.getDistance(
                new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),
                new LatLng(Double.parseDouble(scheduleList.get(0).thStoreLatitude),
                        Double.parseDouble(scheduleList.get(0).thStoreLongitude)));

        CheckinDialog dialog = CheckinDialog.newInstance(new CheckinDialog.CheckinListener() {
            @Override
            public void onCheckIn() {
                // Location updates stop once the user confirms, before the upload starts.
                locationClient.stop();
                uploadCheckIn(scheduleList);
            }
        }, scheduleList, distance);
        // The current time in milliseconds serves as the fragment tag, so each dialog shown gets
        // its own tag.
        dialog.show(getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_manage);
        // Binding fills toolbar and spStore, which initSpinner uses right after.
        ButterKnife.bind(this);
        initSpinner();
        if (checkLocationPermissions())
            startLocation();
    }

    @Override
    protected void onDestroy() {
        // locationClient is null when permission was never granted, so stop() throws; the catch
        // lets onDestroy still reach super.onDestroy.
        try{
            locationClient.stop();
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, does nothing. One denied
        // permission shows a toast and location never starts; only when all are granted does it
        // start.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showShortToast("请授权定位权限");
                    return;
                }
            }
            startLocation();
        }
    }

    /**
     * Handles the six tappable views; every branch except check-in opens another screen, and
     * check-in loads schedules.
     */
    @OnClick({R.id.v_check_in_bg, R.id.bt_check_in, R.id.v_store_register_bg, R.id.v_store_patient_bg
            , R.id.v_store_summary_bg, R.id.v_store_sign_bg})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.v_store_sign_bg:
                intent.setClass(this, FeedbackListActivity.class);
                startActivity(intent);
                break;
            case R.id.v_store_summary_bg:
                intent.setClass(this, PreSummaryListActivity.class);
                startActivity(intent);
                break;
            case R.id.v_store_patient_bg:
                intent.setClass(this, PatientManageActivity.class);
                startActivity(intent);
                break;
            // The register screen gets the stores, the spinner names and the current spinner
            // position as extras; it is refused while no stores are loaded.
            case R.id.v_store_register_bg:
                if (storeList == null || storeList.isEmpty()) {
                    ToastUtil.showShortToast("暂未发现可排班门店");
                    return;
                }
                intent.setClass(this, RegisterManageActivity.class);
                intent.putParcelableArrayListExtra("storeList", storeList);
                intent.putStringArrayListExtra("spinnerList", storeNames);
                intent.putExtra("selectedIndex", spStore.getSelectedItemPosition());
                startActivity(intent);
                break;
            case R.id.v_check_in_bg:
                CheckInRecordActivity.Companion.start(this);
                break;
            case R.id.bt_check_in:
                loadSchedules();
                break;
            default:
                break;
        }
    }
}
