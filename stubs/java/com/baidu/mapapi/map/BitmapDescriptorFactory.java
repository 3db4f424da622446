// Stand-in for the Baidu map SDK's BitmapDescriptorFactory (com.baidu.mapapi.map), a map service SDK with
// native code that isn't on Maven Central.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
