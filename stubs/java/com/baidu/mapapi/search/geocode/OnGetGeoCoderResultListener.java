// Stand-in for the Baidu map SDK's OnGetGeoCoderResultListener (com.baidu.mapapi.search.geocode), a map
// service SDK with native code that isn't on Maven Central.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
