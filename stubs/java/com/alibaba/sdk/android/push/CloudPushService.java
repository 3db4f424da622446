// Stand-in for Alibaba push's CloudPushService (com.alibaba.sdk.android.push), a push service SDK that isn't
// on Maven Central.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    void setLogLevel(int level);

    void register(Context context, CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    void listAliases(CommonCallback callback);
}
