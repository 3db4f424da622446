/*
 * Shows a web page whose address is set in initData and handed to the base web view through
 * getUrl, which returns null until initData has run.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseWebViewActivity;

/**
 * Explains the "clinic fee inside the drug price" option of ElecPatientInfoActivity with the
 * server's add-price tip page.
 */
public class HideFeeIntroduceActivity extends BaseWebViewActivity {

    private String tipUrl;

    @Override
    public String getUrl() {
        return tipUrl;
    }

    @Override
    public void initData() {
        this.tipUrl = ApiUrls.WEB_ADD_PRICE_TIP_URL;
    }

}
