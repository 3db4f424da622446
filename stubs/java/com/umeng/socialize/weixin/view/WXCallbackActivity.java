// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view), a share service SDK that
// isn't on Maven Central: the screen WeChat calls back into. No WeChat answer ever comes here, so it
// only closes itself.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
