/*
 * Asks the server whether a newer app version exists, then either opens the update dialog or
 * finishes quietly. checkUpdate sends versionType 2 and the installed versionCode and parses the
 * JSON reply into UpdateInfo. handleUpdateInfo shows the dialog only when the reply's versionType
 * is 2 and its versionCode is higher than the installed one. Otherwise, and on request failure,
 * finishCheck deletes downloaded files from the cache directory and, unless the call came at
 * program start, shows a toast.
 */
package com.lannorix.tcmmgr.helpers;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import callback.RequestCallback;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.update.UpdateDialog;
import com.lannorix.update.UpdateInfo;

import java.io.File;

import org.json.JSONObject;

/**
 * APP升级相关处理类
 */
public class UpdateHelper {

    public interface UpdateCheckCallback {
        /**
         * 强制升级回调
         */
        void onForcedUpdate();
    }

    /**
     * 检测升级信息
     *
     * @param context         当前App运行环境，主要用于弹出对话框等
     * @param isProgramStart  当前调用是否是程序启动（或者恢复）时调用
     * @param callback        回调
     */
    public static void checkUpdate(@NonNull final Context context, final boolean isProgramStart, final UpdateCheckCallback callback) {
        final RequestParams params = new RequestParams();
        // The reply must carry this same versionType 2 in handleUpdateInfo; a reply with any other
        // type counts as up to date.
        params.put("versionType", 2);
        params.put("versionCode", com.lannorix.update.AppInfoUtils.getVersionCode(context));

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(context, false, params, ApiUrls.CHECK_APP_VERSION_URL, new RequestCallback() {
            @Override
            public void onSuccess(final JSONObject responseData) {
                // If parsing yields null, neither handleUpdateInfo nor finishCheck runs, so there
                // is no cache cleanup and no toast.
                final UpdateInfo updateInfo = GsonUtils.getGson().fromJson(responseData.toString(), UpdateInfo.class);
                if (null != updateInfo) {
                    handleUpdateInfo(context, updateInfo, isProgramStart, callback);
                }
            }

            @Override
            public void onFailure() {
                finishCheck(context, isProgramStart);
            }
        });
    }

    /**
     * 处理从服务器返回的APP升级信息
     * 弹出 升级提示框
     *
     * @param context         当前App运行环境，主要用于弹出对话框等
     * @param isProgramStart  当前调用是否是程序启动（或者恢复）时调用
     */
    private static void handleUpdateInfo(@NonNull final Context context, @NonNull final UpdateInfo updateInfo, final boolean isProgramStart, final UpdateCheckCallback callback) {
        // Example: with installed version 12, a reply of versionType 2 and versionCode 13 opens
        // the dialog, while versionCode 12 or 11 goes to finishCheck as already up to date.
        if (2 == updateInfo.versionType) {
            final int currentVersionCode = com.lannorix.update.AppInfoUtils.getVersionCode(context);
            if (currentVersionCode < updateInfo.versionCode) {
                com.lannorix.update.UpdateHelper.checkUpdate(context, updateInfo);
                // The dismiss callback is set on the UpdateDialog class right after the update
                // starts. When versionEnforce is 1, closing the dialog calls onForcedUpdate, if a
                // callback was given, so the caller can react. Any other value ignores the
                // dismissal, and finishCheck does not run on this path.
                UpdateDialog.setDismissCallback(new UpdateDialog.DismissCallback() {
                    @Override
                    public void onDismiss() {
                        if (1 == updateInfo.versionEnforce && null != callback) {
                            callback.onForcedUpdate();
                        }
                    }
                });
            } else {
                // 已经是最新的版本了
                finishCheck(context, isProgramStart);
            }
        } else {
            // 检测结果不对，其实还是算作已经是最新
            finishCheck(context, isProgramStart);
        }
    }

    /**
     * 检测升级完成后的收尾处理
     *
     * @param context        当前App运行环境，主要用于弹出对话框、Toast等
     * @param isProgramStart 当前调用是否是程序启动（或者恢复）时调用
     */
    private static void finishCheck(@NonNull final Context context, final boolean isProgramStart) {
        // 这里我们可以清理下载的安装包
        clearDownloadCache(context);

        // 非程序启动时调用才提示已是最新版本
        if (!isProgramStart) {
            CommonUtils.showToast(context, "已是最新版本");
        }
    }

    /**
     * 清理已经下载好的APP安装文件
     */
    private static void clearDownloadCache(@NonNull final Context context) {
        // 清理下载路径中的文件
        final File downloadDir = new File(context.getExternalCacheDir(), com.lannorix.update.UpdateHelper.appDirectory);
        // listFiles returns null for a directory it cannot read, which the null check covers. Only
        // plain files at the top level are deleted; subdirectories stay, and the result of delete
        // is ignored.
        if (downloadDir.exists() && downloadDir.isDirectory() && downloadDir.listFiles() != null) {
            for (File file : downloadDir.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

}
