// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk.modelbase), a sign-in/share/pay service
// SDK that isn't on Maven Central here: a request to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
