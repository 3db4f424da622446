// Stand-in for Alibaba push's CustomNotificationBuilder (com.alibaba.sdk.android.push.notification), a push
// service SDK that isn't on Maven Central: keeps the notification styles by id.
package com.alibaba.sdk.android.push.notification;

import java.util.HashMap;
import java.util.Map;

public class CustomNotificationBuilder {

    private static final CustomNotificationBuilder INSTANCE = new CustomNotificationBuilder();

    private final Map<Integer, BasicCustomPushNotification> notifications = new HashMap<>();

    public static CustomNotificationBuilder getInstance() {
        return INSTANCE;
    }

    public synchronized boolean setCustomNotification(int id, BasicCustomPushNotification notification) {
        notifications.put(id, notification);
        return true;
    }
}
