// Stand-in for Umeng's MobclickAgent (com.umeng.analytics), an analytics service SDK that isn't on Maven
// Central: page visits are not reported anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
