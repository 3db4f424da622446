// Stand-in for the Baidu map SDK's PoiInfo (com.baidu.mapapi.search.core), a map service SDK with native code
// that isn't on Maven Central: one place of a search answer.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public String city;
    public LatLng location;
}
