package com.lannorix.tcmmgr.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * App start up related helper methods.
 */
public class AppStartupHelper {

    /**
     * App资源初始化
     *
     * @param context 当前运行环境
     */
    public static void init(@NonNull final Context context) {
    }

    /**
     * Counterpart of init. The body is empty, so calling it releases nothing.
     */
    public static void release(@NonNull final Context context) {
    }
}
