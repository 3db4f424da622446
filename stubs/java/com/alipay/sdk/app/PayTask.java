// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a payment service SDK that isn't on Maven
// Central. There is no Alipay here: every payment comes back cancelled (status 6001), never paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    static final String RESULT_CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    /**
     * Runs the payment of orderInfo and answers in the "resultStatus={..};memo={..};result={..}" form.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return RESULT_CANCELLED;
    }
}
