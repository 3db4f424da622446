/*
 * Lets the user pick a location by panning a map under a fixed pin, then sends the result back as
 * a DiagnoseAddressVO over EventBus and closes. Setup zooms the map to level 18 and starts the
 * location client. The first good fix fills addressVO and centres the map once. Every map movement
 * recomputes selectedLatLng from the screen point at the pin's tip. Confirm reverse-geocodes
 * selectedLatLng, and the result overwrites addressVO's region and coordinates before the event is
 * posted. The place name from the launching intent is shown on screen and is used as the address
 * text.
 */
package com.lannorix.tcmmgr.control.activity.me.diagnose;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DiagnoseAddressVO;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.NetworkUtils;

import de.greenrobot.event.EventBus;

/**
 * 选择坐诊地址Activity.
 */

public class DiagnoseAddressChooseActivity extends BaseActivity {

    public static final int REQUEST_CODE = 101;
    MapView mapView;
    private Toolbar toolbar;
    //大头针图标
    private ImageView markImage;
    private TextView nameText;
    private Button confirmButton;
    /**
     * Registered with the location client in initMap, so it receives every fix the client
     * delivers.
     */
    public LocationListener locationListener = new LocationListener();
    BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * Makes sure the camera is animated to the user's position only once, so a later fix cannot
     * pull the map away from where the user panned.
     */
    private boolean firstLocate = true;
    GeoCoder geoCoder;
    BitmapDescriptor markBitmap = BitmapDescriptorFactory.fromResource(R.drawable.mark);
    /**
     * Null until the first fix arrives or the map moves; the confirm button refuses to geocode
     * while it is null.
     */
    private LatLng selectedLatLng;

    /**
     * Written by both the location listener and the reverse-geocode listener; whichever runs last
     * decides the posted values.
     */
    private DiagnoseAddressVO addressVO;

    /**
     * Only the reverse-geocode callback does anything, because the activity only ever calls
     * reverseGeoCode.
     */
    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // On failure the screen stays open so the user can pan and confirm again.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                CommonUtils.showToast(DiagnoseAddressChooseActivity.this, "无法获取您的地址");
            } else {
                ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                // Still null here if no location fix succeeded, so it is created on demand.
                if (addressVO == null) {
                    addressVO = new DiagnoseAddressVO();
                }
                addressVO.setProvince(addressDetail.province);
                addressVO.setCity(addressDetail.city);
                addressVO.setCounty(addressDetail.district);
                addressVO.setLatitude(result.getLocation().latitude);
                addressVO.setLongitude(result.getLocation().longitude);
                // The address text becomes the name shown on screen, replacing the combined
                // region-plus-name string that the location listener built.
                addressVO.setAddress(nameText.getText().toString());
                // Subscribers get the address through the event class nested in
                // DiagnoseAddressSearchActivity; this screen then closes itself.
                EventBus.getDefault().post(new DiagnoseAddressSearchActivity.AddressEvent(addressVO));
                finish();
            }
        }
    };

    /**
     * Any exception thrown here reaches onCreate's catch, which only prints it, and the activity
     * keeps running.
     */
    private void initMap() throws Exception {
        mapView = findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(18f);
        baiduMap.setMapStatus(update);
        geoCoder = GeoCoder.newInstance();
        baiduMap.setMyLocationEnabled(true);
        // Set before the LocationClient is constructed on the next line, which is the order the
        // location library requires.
        LocationClient.setAgreePrivacy(true);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // The bd09ll coordinate type lets fix coordinates be passed straight to the map as LatLng
        // values without conversion.
        option.setCoorType("bd09ll");//设置坐标方式
        // Asks for a fix every 5000 ms, but the listener stops the client on its first callback,
        // so periodic updates end there.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
        locationClient.requestLocation();
        // The listener is attached only here, so confirm depends on initMap having completed.
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
    }

    /**
     * The click callbacks are deliberately empty. Only the status-change callbacks matter, and
     * they keep selectedLatLng under the pin.
     */
    private void initMapListeners() {
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // The pin's tip is its horizontal centre at its bottom edge. For example, left
                // 500, width 60, top 800 and height 80 give the screen point (530, 880).
                Point point = new Point(markImage.getLeft() + markImage.getWidth() / 2,
                        markImage.getTop() + markImage.getHeight());
                // The projection may not exist yet; in that case selectedLatLng keeps its previous
                // value.
                if (baiduMap.getProjection() != null) {
                    selectedLatLng = baiduMap.getProjection().fromScreenLocation(point);
                }
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Recomputed when the gesture ends, so the stored position is where the map
                // finally came to rest.
                Point point = new Point(markImage.getLeft() + markImage.getWidth() / 2,
                        markImage.getTop() + markImage.getHeight());
                if (baiduMap.getProjection() != null) {
                    selectedLatLng = baiduMap.getProjection().fromScreenLocation(point);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diagnose_choose_location);
        // Setup failures are only printed, and the activity continues.
        try {
            initViewsWithMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run after initViewsWithMap, because it uses baiduMap and markImage, which are
        // assigned there.
        initMapListeners();
    }

    /**
     * The map is initialised before the views are looked up.
     */
    private void initViewsWithMap() throws Exception {
        initMap();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.choose_address);
        setSupportActionBar(toolbar);
        markImage = findViewById(R.id.mark);
        nameText = findViewById(R.id.name);
        confirmButton = findViewById(R.id.confirm);
        confirmButton.setOnClickListener((View view) -> {
            // Reverse geocoding needs the network, so connectivity is checked first and a toast is
            // shown instead.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                CommonUtils.showToast(this, getString(R.string.network_not_connected));
            } else if (selectedLatLng != null) {
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(selectedLatLng));
            } else {
                CommonUtils.showToast(this, "请选择您的坐诊地址");
            }
        });
        // Reads the "name" value from the "bundle" extra. That name is shown on screen and later
        // becomes part of the address.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String name = bundle.getString("name");
        nameText.setText(name);
    }

    @Override
    protected void onDestroy() {
        // Teardown stops the client, turns off the location layer, destroys the map view, recycles
        // the pin bitmap and destroys the geocoder. Any exception is logged, and super.onDestroy
        // still runs afterwards.
        try {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
            baiduMap.setMyLocationEnabled(false);
            mapView.onDestroy();
            mapView = null;
            if (markBitmap != null) {
                markBitmap.recycle();
            }
            geoCoder.destroy();
        } catch (Exception e) {
            LogUtil.logDebug("mMapView.onDestroy() Exception");
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Forwards the pause and resume lifecycle calls to the MapView.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopped on the first callback, so each start of the client yields a single fix,
            // whether it succeeded or failed.
            locationClient.stop();
            // Each of these four location types shows a dialog and returns, leaving the map, the
            // selection and addressVO untouched.
            if (location.getLocType() == 66) {
                showDialog("网络导致定位失败，请检查网络是否通畅");
                return;
            } else if (location.getLocType() == 167) {
                showDialog("服务端网络定位失败");
                return;
            } else if (location.getLocType() == 63) {
                showDialog("网络导致定位失败，请检查网络是否通畅");
                return;
            } else if (location.getLocType() == 62) {
                showDialog(getString(R.string.open_location_serve_hint));
                return;
            }

            MyLocationData mLocData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            // The fix becomes the default selection, so confirm works even if the user never pans
            // the map.
            selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            addressVO = new DiagnoseAddressVO();
            addressVO.setProvince(location.getProvince());
            addressVO.setCity(location.getCity());
            addressVO.setCounty(location.getDistrict());
            addressVO.setLatitude(location.getLatitude());
            addressVO.setLongitude(location.getLongitude());
            // Province, city and district are concatenated directly with the on-screen name, with
            // no separators.
            addressVO.setAddress(location.getProvince() + location.getCity() + location.getDistrict()
                    + nameText.getText().toString());
            baiduMap.setMyLocationData(mLocData);
            // Only the first fix moves the camera.
            if (firstLocate) {
                firstLocate = false;
                MapStatusUpdate update = MapStatusUpdateFactory
                        .newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                baiduMap.animateMapStatus(update);
            }
        }
    }

    /**
     * Shows a simple alert whose confirm button only dismisses it.
     */
    private void showDialog(String msg) {
        new AlertDialog.Builder(this).setTitle(R.string.warm)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, null)
                .create().show();
    }
}
