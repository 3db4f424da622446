// Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi.map), a map service SDK with native code
// that isn't on Maven Central. The stand-in map draws no map, so BaiduMap.getProjection() gives none.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private Projection() {
    }

    public LatLng fromScreenLocation(Point point) {
        return null;
    }
}
