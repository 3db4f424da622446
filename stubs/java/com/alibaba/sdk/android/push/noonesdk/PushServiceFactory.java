// Stand-in for Alibaba push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk), a push service SDK
// that isn't on Maven Central. There is no push server here: registering and alias calls answer
// onFailed, and messages reach the app only when a test hands an Intent to its MessageReceiver.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {

    private static final String NO_SERVICE_CODE = "-1";
    private static final String NO_SERVICE_MESSAGE = "no push service";

    private static CloudPushService service;

    public static synchronized void init(Context context) {
        if (service == null) {
            service = new CloudPushService() {
                private int logLevel;

                @Override
                public void setLogLevel(int level) {
                    logLevel = level;
                }

                @Override
                public void register(Context context, CommonCallback callback) {
                    callback.onFailed(NO_SERVICE_CODE, NO_SERVICE_MESSAGE);
                }

                @Override
                public void addAlias(String alias, CommonCallback callback) {
                    callback.onFailed(NO_SERVICE_CODE, NO_SERVICE_MESSAGE);
                }

                @Override
                public void removeAlias(String alias, CommonCallback callback) {
                    callback.onFailed(NO_SERVICE_CODE, NO_SERVICE_MESSAGE);
                }

                @Override
                public void listAliases(CommonCallback callback) {
                    callback.onFailed(NO_SERVICE_CODE, NO_SERVICE_MESSAGE);
                }
            };
        }
    }

    /**
     * The service made by init(context); null before it.
     */
    public static synchronized CloudPushService getCloudPushService() {
        return service;
    }
}
