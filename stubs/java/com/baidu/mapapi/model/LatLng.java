// Stand-in for the Baidu map SDK's LatLng (com.baidu.mapapi.model), a map service SDK with native code that
// isn't on Maven Central: a latitude/longitude pair.
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
