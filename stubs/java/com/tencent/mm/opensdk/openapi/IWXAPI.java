// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk.openapi), a service SDK that isn't on
// Maven Central here.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);
}
