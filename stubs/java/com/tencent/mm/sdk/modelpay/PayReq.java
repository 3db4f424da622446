// Stand-in for the old WeChat SDK's PayReq (com.tencent.mm.sdk.modelpay), a pay service SDK that isn't on
// Maven Central: a payment request to the WeChat app.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String extData;
}
