// Stand-in for the QQ SDK's Tencent (com.tencent.tauth), a sign-in/share service SDK that isn't on Maven
// Central: the app only records the user's permission consent.
package com.tencent.tauth;

public class Tencent {

    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
