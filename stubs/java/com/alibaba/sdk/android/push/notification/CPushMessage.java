// Stand-in for Alibaba push's CPushMessage (com.alibaba.sdk.android.push.notification), a push service SDK
// that isn't on Maven Central: a pass-through message (no notification shown).
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private final String title;
    private final String content;

    public CPushMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
