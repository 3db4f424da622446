// Stand-in for the old WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase), a pay service SDK that isn't on
// Maven Central: WeChat's answer to a request. The stand-in never gets one.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
