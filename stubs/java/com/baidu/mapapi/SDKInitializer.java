// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), a map service SDK with native code
// that isn't on Maven Central: no map engine is started; the application context is kept for the
// stand-in GeoCoder, which hands on to Android's Geocoder.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static boolean agreePrivacy;
    private static Context context;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /**
     * The application context given to initialize, or null before it.
     */
    public static Context getContext() {
        return context;
    }
}
