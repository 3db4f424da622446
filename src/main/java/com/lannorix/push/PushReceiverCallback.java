package com.lannorix.push;

import android.content.Context;

/**
 * While set, it takes messages from the receiver's handlers, and takes clicks only in the
 * foreground.
 */
public interface PushReceiverCallback
{
    /**
     * 收到推送消息
     *
     * @param context Context.
     * @param message 通知内容.
     */
    void onMessage(Context context, Message message);

    /**
     * 点击通知回调
     *
     * @param context Context.
     * @param message Message.
     */
    void onClicked(Context context, Message message);
}
