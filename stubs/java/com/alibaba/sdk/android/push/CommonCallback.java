// Stand-in for Alibaba push's CommonCallback (com.alibaba.sdk.android.push), a push service SDK that isn't
// on Maven Central.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
