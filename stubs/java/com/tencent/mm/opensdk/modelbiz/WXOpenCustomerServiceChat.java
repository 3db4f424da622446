// Stand-in for the WeChat open SDK's WXOpenCustomerServiceChat (com.tencent.mm.opensdk.modelbiz), a service
// SDK that isn't on Maven Central here: the request that opens a customer-service chat in WeChat.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXOpenCustomerServiceChat {

    public static class Req extends BaseReq {
        public String corpId;
        public String url;
    }
}
