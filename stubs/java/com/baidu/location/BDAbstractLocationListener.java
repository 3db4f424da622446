// Stand-in for the Baidu location SDK's BDAbstractLocationListener (com.baidu.location), a location service
// SDK with native code that isn't on Maven Central.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
