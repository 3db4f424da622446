/*
 * Gives BaseWebViewActivity the page address from the launching intent's "url" extra. initData
 * stores it and getUrl returns it, which is null when the extra is absent.
 */
package com.lannorix.tcmmgr.control.activity.microcourse;

import android.content.Intent;

import com.lannorix.tcmmgr.control.base.BaseWebViewActivity;

/**
 * 医案Web
 */

public class WebConsiliaActivity extends BaseWebViewActivity {
    private String url;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("url")) {
            url = intent.getStringExtra("url");
        }
    }
}
