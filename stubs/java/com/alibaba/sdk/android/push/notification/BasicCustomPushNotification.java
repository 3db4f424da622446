// Stand-in for Alibaba push's BasicCustomPushNotification (com.alibaba.sdk.android.push.notification), a push
// service SDK that isn't on Maven Central: how notifications are to be built.
package com.alibaba.sdk.android.push.notification;

public class BasicCustomPushNotification {

    private boolean serverOptionFirst;
    private boolean buildWhenAppInForeground = true;

    public void setServerOptionFirst(boolean serverOptionFirst) {
        this.serverOptionFirst = serverOptionFirst;
    }

    public void setBuildWhenAppInForeground(boolean build) {
        buildWhenAppInForeground = build;
    }

    public boolean isBuildWhenAppInForeground() {
        return buildWhenAppInForeground;
    }
}
