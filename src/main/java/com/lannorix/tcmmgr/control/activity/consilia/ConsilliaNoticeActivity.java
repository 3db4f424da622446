/*
 * Web view screen for the page at ApiUrls.UPDATE_EXPLAIN_URL; initData stores that address and
 * getUrl returns it, so getUrl yields null until initData has run.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseWebViewActivity;

public class ConsilliaNoticeActivity extends BaseWebViewActivity {

    private String  noticeUrl;

    @Override
    public String getUrl() {
        return noticeUrl;
    }

    @Override
    public void initData() {
        this.noticeUrl = ApiUrls.UPDATE_EXPLAIN_URL;
    }

}
