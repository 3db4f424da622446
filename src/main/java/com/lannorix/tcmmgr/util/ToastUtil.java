/*
 * Shows centred toasts from a string or a string resource, in short and long variants. Overloads
 * without a Context use the object returned by MyApplication.getInstance(), so they need no caller
 * context. Every text path ends in showToast. There is also a toast that shows only a background,
 * and a helper that posts a short toast to an activity's UI thread.
 */
package com.lannorix.tcmmgr.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lannorix.tcmmgr.MyApplication;

public class ToastUtil {
    /**
     * 显示短Toast信息
     *
     * @param msgResId
     */
    public static void showShortResToast(int msgResId) {
        // Uses the object from MyApplication.getInstance() as the Context.
        showShortResToast(MyApplication.getInstance(), msgResId);
    }

    public static void showShortResToast(Context context, int msgResId) {
        showToastRes(context, Toast.LENGTH_SHORT, msgResId);
    }

    /**
     * 显示长Toast信息
     *
     * @param msgResId
     */
    public static void showLongResToast(int msgResId) {
        showLongResToast(MyApplication.getInstance(), msgResId);
    }

    public static void showLongResToast(Context context, int msgResId) {
        showToastRes(context, Toast.LENGTH_LONG, msgResId);
    }

    /**
     * 显示Toast信息
     *
     * @param context     上下文对象
     * @param duration    显示时间
     * @param msgResId 显示内容
     */
    public static void showToastRes(Context context, int duration, int msgResId) {
        // The resource is resolved through context.getString; an unknown id throws
        // Resources.NotFoundException.
        showToast(context, duration, context.getString(msgResId));
    }

    /**
     * 显示短Toast信息
     *
     * @param msg
     */
    public static void showShortToast(String msg) {
        showShortToast(MyApplication.getInstance(), msg);
    }

    /**
     * 显示短Toast信息
     *
     * @param msg
     */
    public static void showShortToast(Context context, String msg) {
        showToast(context, Toast.LENGTH_SHORT, msg);
    }

    /**
     * 显示长Toast信息
     *
     * @param msg
     */
    public static void showLongToast(String msg) {
        showLongToast(MyApplication.getInstance(), msg);
    }

    /**
     * 显示长Toast信息
     *
     * @param msg
     */
    public static void showLongToast(Context context, String msg) {
        showToast(context, Toast.LENGTH_LONG, msg);
    }

    /**
     * 显示Toast信息
     *
     * @param context     上下文对象
     * @param duration    显示时间
     * @param info 显示内容
     */
    public static void showToast(Context context, int duration, String info) {
        // Toast.makeText needs a thread with a Looper. From worker threads, showToastOnUiThread is
        // the path to use.
        Toast toast = Toast.makeText(context, info, duration);
        // Gravity.CENTER with zero offsets places the toast mid-screen. On recent Android
        // releases, text toasts may ignore setGravity.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Creates a short toast with empty text and applies the background resource to its view. It
     * returns the toast so the caller can cancel it.
     */
    public static Toast showToastWithBackground(Context context, int background) {
        Toast toast = Toast.makeText(context,
                "",
                Toast.LENGTH_SHORT);

        View view = toast.getView();
        // When getView returns null, no background is applied and a blank toast is still shown.
        if (view != null) {
            view.setBackgroundResource(background);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        return toast;
    }

    /**
     * 在UI线程中显示Toast
     *
     * @param activity
     * @param content
     */
    public static void showToastOnUiThread(final Activity activity, final String content) {
        if (null != activity) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShortToast(activity, content);
                }
            };
            // runOnUiThread runs the toast at once when already on the UI thread; otherwise it
            // posts it there. A null activity shows nothing.
            activity.runOnUiThread(runnable);
        }
    }
}
