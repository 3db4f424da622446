// Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi.map), a map service SDK with native
// code that isn't on Maven Central: a marker image, kept as its resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
    }
}
