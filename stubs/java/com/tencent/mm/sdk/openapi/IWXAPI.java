// Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi), a pay service SDK that isn't on
// Maven Central.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean registerApp(String appId);

    void unregisterApp();

    boolean sendReq(BaseReq req);
}
