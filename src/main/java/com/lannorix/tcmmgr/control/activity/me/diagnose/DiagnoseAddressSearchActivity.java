/*
 * Lets the user pick an address, starting from the device's own position. On creation a Baidu
 * location request runs, and its fix fills addressVO with province, city, county, street and
 * coordinates. Without preset keywords the fix is reverse geocoded, and the nearby list shows the
 * current position followed by surrounding POIs that have an address. With keywords, or whenever
 * the user types, a city POI search fills the search list instead; both lists share one ListView
 * by swapping adapters. Tapping an entry reverse geocodes its location, and once isAddressResolved
 * is true that callback copies the result into addressVO and returns it to the caller with
 * RESULT_OK.
 */
package com.lannorix.tcmmgr.control.activity.me.diagnose;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DiagnoseAddressVO;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.NetworkUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.ClearEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseAddressSearchActivity extends BaseActivity implements OnGetPoiSearchResultListener,
        ClearEditText.OnSearchListener, TextView.OnEditorActionListener {
    protected static final String TAG = "PoiSearchDemo";
    public static final int REQUEST_CODE = 102;
    private Toolbar toolbar;
    private ListView listView;
    // 搜索关键字输入窗口
    private ClearEditText searchEditText = null;
    /**
     * Both adapters keep the very list objects passed to them, so clearing or filling poiList and
     * nearbyList in the activity changes what the adapters show without rebuilding them.
     */
    private SearchPoiAdapter searchAdapter = null;
    private NearbyPoiAdapter nearbyAdapter = null;
    private List<PoiInfo> poiList;
    private List<PoiInfo> nearbyList;
    /**
     * Null until a GPS or network fix arrives; onSearch and onEditorAction check it before
     * searching, and the list click handlers write the chosen POI title and address into it.
     */
    private DiagnoseAddressVO addressVO;
    private String keyWords;
    /**
     * Never changed in this class, so every city search asks for the first page of results.
     */
    private int pageNum = 0;
    public LocationClient locationClient = null;
    public LocationListener locationListener = new LocationListener();
    private ProgressDialog progressDialog;
    private GeoCoder geoCoder;
    /**
     * Switches onGetReverseGeoCodeResult between two roles: while false a result builds the nearby
     * list, and once true (after that first build or after a successful POI search) a result
     * finishes the screen with the tapped address.
     */
    private boolean isAddressResolved = false;
    // POI检索
    private PoiSearch poiSearch = null;

    /**
     * 确保搜索结果有效,详细地址不能为空
     * @param poiList 关键字搜索结果
     */
    @NonNull
    private List<PoiInfo> filterPoiWithAddress(List<PoiInfo> poiList) {
        // Keeps the input order and drops entries whose address is empty; a null or empty input
        // yields an empty list, never null. Example: three POIs with the middle one lacking an
        // address give a two-element list.
        List<PoiInfo> searchResPoiList = new ArrayList<>();
        if (poiList != null && poiList.size() > 0) {
            for (PoiInfo poiInfo : poiList) {
                if (StringUtils.isNotEmpty(poiInfo.address)) {
                    searchResPoiList.add(poiInfo);
                }
            }
        }
        return searchResPoiList;
    }

    private void dismissProgress() {
        // Can be called before showLocatingDialog has created the dialog, and more than once,
        // because it checks both null and visibility.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Must run after locationClient is constructed, since it installs the options on it. The 1000
     * ms repeat interval has little effect here because the listener stops the client on its first
     * callback.
     */
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(1000);//设置发起定位请求的间隔，单位为ms
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);
        option.setIsNeedLocationPoiList(true);//需要周边POI结果
        locationClient.setLocOption(option);
    }

    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // 初始化搜索框和显示POI信息的ListView等
        searchEditText = (ClearEditText) findViewById(R.id.searchkey);
        searchEditText.setListener(this);
        searchEditText.setOnEditorActionListener(this);
        // With preset keywords the field shows them without focus; the search itself is started
        // from the location listener once the city is known.
        if (StringUtils.isNotEmpty(keyWords)) {
            searchEditText.clearFocus();
            searchEditText.setText(keyWords);
        }
        listView = (ListView) findViewById(R.id.listview);
        poiList = new ArrayList<>();
        // The search adapter is built but not attached yet; the nearby adapter is shown first and
        // the two are swapped as the user searches or clears the field.
        searchAdapter = new SearchPoiAdapter(poiList, DiagnoseAddressSearchActivity.this);

        nearbyList = new ArrayList<>();
        nearbyAdapter = new NearbyPoiAdapter(nearbyList, DiagnoseAddressSearchActivity.this);
        listView.setAdapter(nearbyAdapter);
    }

    private void showErrorDialog(String message) {
        dismissProgress();
        // Dismisses the spinner first so it does not stay on screen behind the message.
        new AlertDialog.Builder(this).setTitle(R.string.warm).setMessage(message).setPositiveButton(R.string.confirm, null)
                .create().show();
    }

    private void showLocatingDialog(Context context) {
        // Created once and reused; the back key can cancel it but a touch outside cannot.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, 0);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.indeterminate_drawable);
            progressDialog.setIndeterminateDrawable(drawable);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("正在定位中");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 搜索特定城市，按关键字搜索
     * @param city 城市名
     * @param keyword 检索关键字
     */
    public void searchPoiInCity(String city, String keyword) {
        // The result arrives asynchronously in onGetPoiResult, which dismisses the spinner and
        // fills the search list.
        poiSearch.searchInCity((new PoiCitySearchOption()).city(city).keyword(keyword).pageNum(pageNum));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnose_address_search);
        // The launching intent must carry a Bundle extra named "bundle"; key_words may be absent,
        // which leaves keyWords null and selects the reverse-geocode path later.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        keyWords = bundle.getString("key_words");
        try {
            // Privacy consent is declared before the client is constructed.
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationClient.registerLocationListener(locationListener);
        initLocationOption();
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        geoCoder = GeoCoder.newInstance();
        // Views and lists are set up before locationClient.start so they exist when the first
        // location or geocode callback fills them.
        initViews();
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        locationClient.start();
        // Registration lets onEventMainThread receive AddressEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        showLocatingDialog(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        poiSearch.destroy();//释放PoiSearch对象
        // Stops the client only if it is still running, since the listener normally stops it after
        // the first fix.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        LogUtil.logInfo("执行onGetPoiResult:" + poiResult);
        dismissProgress();
        // A null result and RESULT_NOT_FOUND both clear the search list and show the search
        // adapter, which still offers its fixed first row for entering an address by hand.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(DiagnoseAddressSearchActivity.this, "未找到结果", Toast.LENGTH_LONG).show();//POI检索，未检索到结果
            poiList.clear();
            listView.setAdapter(searchAdapter);
            return;
        }
        // 搜索结果
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Marks the address as resolved so that reverse geocoding a tapped result finishes the
            // screen instead of rebuilding the nearby list.
            isAddressResolved = true;
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            poiList.clear();
            List<PoiInfo> searchResPoiList = filterPoiWithAddress(allPoi);
            poiList.addAll(searchResPoiList);
            listView.setAdapter(searchAdapter);
        }
        // 没有找到检索结果
        else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            Toast.makeText(DiagnoseAddressSearchActivity.this, "未找到结果", Toast.LENGTH_LONG).show();//POI检索，未检索到结果
            poiList.clear();
            listView.setAdapter(searchAdapter);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action searches the current field text in the located city; without a fix it
        // only shows a toast. Returning false leaves the event unconsumed, so the default editor
        // handling still runs.
        if (poiSearch != null && addressVO != null) {
            poiSearch.searchInCity((new PoiCitySearchOption())
                    .city(addressVO.getCity())
                    .keyword(searchEditText.getText().toString())
                    .pageNum(pageNum));
        } else {
            CommonUtils.showToast(this, "定位失败");
        }
        return false;
    }

    @Override
    public void onSearch(boolean clicked, String text) {
        //当搜索太快时,定位信息可能未知,页面还未初始化完成
        if (addressVO == null) {
            // Returning early here drops the query; it is not retried when the fix arrives.
            return;
        }
        // 输入为空时显示附近地址
        if (text.length() <= 0) {
            // Clearing the field brings back the nearby list; a non-empty query searches only when
            // the network is available, otherwise nothing changes.
            listView.setAdapter(nearbyAdapter);
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                searchPoiInCity(addressVO.getCity(), text);
            }
        }
    }

    /**
     * 事件订阅者,接收包含地址信息的事件
     * @param event 包含地址信息的VO
     */
    public void onEventMainThread(AddressEvent event) {
        // The local variable shadows the field, so the event's own object is filled in and
        // returned while the activity's addressVO stays untouched. poi_address is the plain
        // concatenation of province, city, county and address, for example "P" + "C" + "D" + "S"
        // gives "PCDS".
        DiagnoseAddressVO addressVO = event.getAddressVO();
        addressVO.setPoi_address(addressVO.getProvince() + addressVO.getCity() +
                addressVO.getCounty() + addressVO.getAddress());
        // 将地址封装后返回给上一页
        Intent intent = new Intent();
        intent.putExtra("addressVO", addressVO);
        setResult(RESULT_OK, intent);
        hideKeyboardAndFinish();
    }

    private void hideKeyboardAndFinish() {
        // Focus is cleared and the keyboard hidden before finish so it does not stay open over the
        // previous screen.
        searchEditText.clearFocus();
        CommonUtils.hideKeyboard(searchEditText, this);
        finish();
    }

    // 百度定位SDK的事件监听器
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first callback means only one fix is ever processed, whatever the
            // scan interval.
            locationClient.stop();
            // Only GPS and network fix types produce an address; every other type ends in an error
            // dialog.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                addressVO = new DiagnoseAddressVO();
                addressVO.setAddress(location.getStreet());
                addressVO.setCounty(location.getDistrict());
                // An empty province or city from the fix falls back to fixed values, so later
                // searches always have a city to use.
                if (!TextUtils.isEmpty(location.getProvince())) {
                    addressVO.setProvince(location.getProvince());
                } else {
                    addressVO.setProvince("四川省");
                }
                if (!TextUtils.isEmpty(location.getCity())) {
                    addressVO.setCity(location.getCity());
                } else {
                    addressVO.setCity("成都市");
                }
                addressVO.setLatitude(location.getLatitude());
                addressVO.setLongitude(location.getLongitude());
                LogUtil.logInfo("看看监听1:" + addressVO);
                // Without keywords the coordinates are reverse geocoded to build the nearby list;
                // with keywords a city search runs at once and its result fills the search list.
                if (StringUtils.isEmpty(keyWords)) {
                    LogUtil.logInfo("看看监听2:");
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(
                            location.getLatitude(), location.getLongitude()
                    )));
                } else {
                    LogUtil.logInfo("看看监听3:");
                    searchPoiInCity(location.getCity(), keyWords);
                }
            } else if (location.getLocType() == 66) {
                showErrorDialog("网络导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                showErrorDialog("服务端网络定位失败");
            } else if (location.getLocType() == 63) {
                showErrorDialog("网络导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == 62) {
                showErrorDialog(DiagnoseAddressSearchActivity.this.getString(R.string.open_location_serve_hint));
            } else {
                showErrorDialog("无法获取您的地址");
            }
        }
    }

    /**
     * Only reverse geocoding is requested in this class, so the forward result callback does
     * nothing beyond dismissing the spinner on failure.
     */
    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            LogUtil.logInfo("执行onGetGeoCodeResult");
            if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                dismissProgress();
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            LogUtil.logInfo("执行onGetReverseGeoCodeResult1");
            dismissProgress();
            // On failure nothing else happens: a tapped entry whose lookup fails leaves the screen
            // open.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            LogUtil.logInfo("执行onGetReverseGeoCodeResult2");
            ReverseGeoCodeResult.AddressComponent addressComponent = reverseGeoCodeResult.getAddressDetail();
            // The first successful result comes from the location fix and builds the nearby list.
            if (!isAddressResolved) {
                // 首次解析:当前位置加周边POI
                isAddressResolved = true;
                PoiInfo currentAddress = new PoiInfo();
                // The current-position entry uses the street as its name and the full formatted
                // address as its address.
                currentAddress.name = addressComponent.street;
                currentAddress.address = reverseGeoCodeResult.getAddress();
                currentAddress.location = reverseGeoCodeResult.getLocation();
                currentAddress.city = addressComponent.city;
                nearbyList.clear();
                // Index 0 is reserved for the current position, which NearbyPoiAdapter marks with
                // a prefix on its name.
                nearbyList.add(0, currentAddress);
                if (reverseGeoCodeResult.getPoiList() != null) {
                    List<PoiInfo> searchResPoiList = filterPoiWithAddress(reverseGeoCodeResult.getPoiList());
                    nearbyList.addAll(searchResPoiList);
                }
                // The nearby adapter is already attached, so it has to be told that its list
                // changed.
                nearbyAdapter.notifyDataSetChanged();
            } else {
                // Later results come from a tapped entry: its province, city, district, street and
                // coordinates overwrite addressVO, while the poi_title and poi_address set by the
                // click handler are kept.
                addressVO.setAddress(addressComponent.street);
                addressVO.setProvince(addressComponent.province);
                addressVO.setCity(addressComponent.city);
                addressVO.setCounty(addressComponent.district);
                addressVO.setLatitude(reverseGeoCodeResult.getLocation().latitude);
                addressVO.setLongitude(reverseGeoCodeResult.getLocation().longitude);
                // 将地址封装后返回给上一页
                Intent intent = new Intent();
                intent.putExtra("addressVO", addressVO);
                setResult(RESULT_OK, intent);
                hideKeyboardAndFinish();
            }
        }
    };

    /**
     * Lists city search results beneath a fixed first row that opens DiagnoseAddressChooseActivity
     * for manual entry.
     */
    class SearchPoiAdapter extends BaseAdapter {
        private List<PoiInfo> poiList;
        private Context context;

        public SearchPoiAdapter(List<PoiInfo> poiList, Context context) {
            if (poiList == null) {
                this.poiList = new ArrayList<>();
            } else {
                this.poiList = poiList;
            }
            this.context = context;
        }

        @Override
        public int getCount() {
            // One extra row for the fixed entry, so four results give five rows.
            return poiList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : poiList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //当未找到想要的地址时
            if (position == 0) {
                convertView = View.inflate(context, R.layout.diagnose_address_search_not_found_item, null);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", searchEditText.getText().toString());
                        CommonUtils.startActivityWithBundle(context, DiagnoseAddressChooseActivity.class, bundle);
                    }
                });
            } else {
                convertView = View.inflate(context, R.layout.diagnose_address_search_list_item, null);
                TextView address = (TextView) convertView.findViewById(R.id.address);
                TextView name = (TextView) convertView.findViewById(R.id.name);
                // Rows are shifted by one because of the fixed row, so row 3 shows the result at
                // list index 2.
                final PoiInfo poiInfo = poiList.get(position - 1);
                address.setText(poiInfo.address);
                name.setText(poiInfo.name);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the chosen title and address, then reverse geocodes the
                        // location; because a successful search has set isAddressResolved, the
                        // geocode callback finishes the screen with this choice.
                        addressVO.setPoi_title(poiInfo.name);
                        addressVO.setPoi_address(poiInfo.address);
                        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(poiInfo.location));
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Lists nearbyList as it is, with the current position first and the surrounding POIs after
     * it.
     */
    class NearbyPoiAdapter extends BaseAdapter {
        private List<PoiInfo> poiList;
        private Context context;

        public NearbyPoiAdapter(List<PoiInfo> poiList, Context context) {
            if (poiList == null) {
                this.poiList = new ArrayList<>();
            } else {
                this.poiList = poiList;
            }
            this.context = context;
        }

        @Override
        public int getCount() {
            return poiList.size();
        }

        @Override
        public Object getItem(int position) {
            return poiList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(context, R.layout.diagnose_address_search_list_item, null);
            TextView address = (TextView) convertView.findViewById(R.id.address);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            final PoiInfo poiInfo = poiList.get(position);
            // Row 0 is always the current-position entry inserted by the first reverse-geocode
            // result.
            name.setText(position == 0 ? "[当前位置] " + poiInfo.name : poiInfo.name);
            address.setText(poiInfo.address);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as a search result: store the title and address, then let the
                    // reverse-geocode callback fill in the rest and return it.
                    addressVO.setPoi_title(poiInfo.name);
                    addressVO.setPoi_address(poiInfo.address);
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(poiInfo.location));
                }
            });
            return convertView;
        }
    }

    /**
     * Wraps a DiagnoseAddressVO delivered over EventBus to onEventMainThread, which completes its
     * combined poi_address and finishes this screen with it.
     */
    public static class AddressEvent {
        private DiagnoseAddressVO addressVO;

        public AddressEvent(DiagnoseAddressVO addressVO) {
            this.addressVO = addressVO;
        }

        public DiagnoseAddressVO getAddressVO() {
            return addressVO;
        }

        public void setAddressVO(DiagnoseAddressVO addressVO) {
            this.addressVO = addressVO;
        }
    }
}
