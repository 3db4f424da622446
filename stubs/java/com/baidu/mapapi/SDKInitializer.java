// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), a map service SDK with native code
// that isn't on Maven Central: no map engine is started.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
    }
}
