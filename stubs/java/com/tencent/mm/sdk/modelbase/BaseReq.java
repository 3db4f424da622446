// Stand-in for the old WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase), a pay service SDK that isn't on
// Maven Central: a request to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
