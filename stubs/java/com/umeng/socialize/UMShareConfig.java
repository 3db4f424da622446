// Stand-in for Umeng share's UMShareConfig (com.umeng.socialize), a share/sign-in service SDK that isn't on
// Maven Central.
package com.umeng.socialize;

public class UMShareConfig {

    int sinaAuthType;

    public UMShareConfig setSinaAuthType(int authType) {
        sinaAuthType = authType;
        return this;
    }
}
