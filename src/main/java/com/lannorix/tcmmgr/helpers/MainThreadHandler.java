/*
 * Lazily creates one Handler bound to the main Looper, so Runnables posted through it run on the
 * UI thread.
 */
package com.lannorix.tcmmgr.helpers;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程消息循环对象
 */
public class MainThreadHandler {

    private static Handler mainHandler;

    public static Handler getMainHandler() {
        if (null == mainHandler) {
            synchronized (MainThreadHandler.class) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }
}
