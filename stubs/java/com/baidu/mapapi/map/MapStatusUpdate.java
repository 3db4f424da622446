// Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map), a map service SDK with native
// code that isn't on Maven Central: a camera change (zoom level or centre).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final float zoom;
    final LatLng target;

    MapStatusUpdate(float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
