/*
 * Builds and resolves server URLs. It fills a format template with the user token and the session
 * elapsed value, reads the share server root from app constants, and supplies the device base URL
 * with a system-property override. It also extracts the path that follows the host in a full URL.
 */
package com.lannorix.tcmmgr.util;

import android.content.Context;

import androidx.annotation.NonNull;

public class UrlUtil {
    private static final boolean DEBUG = false;

    public static String formatUrl(@NonNull Context context, String url) {
        // The url is a String.format template: the first %s receives the token and the second the
        // elapsed value. For example, a template ending ?token=%s&t=%s gets both values in that
        // order. A stray % in the template makes format throw.
        return String.format(url, CommonUtils.getToken(context), CommonUtils.getSessionElapsed(context));
    }

    public static String getShareServerRootUrl(Context context) {
        return PrefsUtil.getAppConstant("shareServerRootUrl", context);
    }

    /**
     * The system property tcmmgr.server, when set, replaces the whole base address (e.g.
     * http://127.0.0.1:8080/device for a local backend).
     */
    public static String getDefaultDeviceUrl() {
        return System.getProperty("tcmmgr.server", "https://mobile.service.example/device");
    }

    /**
     * 提取URL中域名之后的路径；含img时取最后一段
     */
    public static String extractPathFromUrl(String url) {
        // A URL containing img anywhere returns only the part after the last slash; for example,
        // .../img/a.png gives a.png.
        if (url.contains("img")) {
            return url.substring(url.lastIndexOf("/") + 1, url.length());
        } else {
            String tmp = "";
            String[] segment = url.split("//");
            if (segment.length > 1) {
                int index = segment[1].indexOf("/");
                tmp = segment[1].substring(index + 1, segment[1].length());
            }

            return tmp;
        }
    }

    /**
     * Returns exactly what getDefaultDeviceUrl returns, so the system property applies here too.
     */
    public static String getDeviceUrl() {
        return getDefaultDeviceUrl();
    }
}
