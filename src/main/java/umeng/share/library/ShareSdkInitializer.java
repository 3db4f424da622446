/*
 * Starts the UMeng common SDK and its share module for the application. init registers the app
 * key, turns on logging, registers platform credentials from ShareKeys, creates the UMShareAPI
 * instance, applies the share config and marks the Tencent permission as granted. Platform
 * credentials are set before UMShareAPI.get is first called here.
 */
package umeng.share.library;

import android.app.Application;

import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

public class ShareSdkInitializer {

    public static void init(Application application, String appKey) {
        UMConfigure.init(
                application,
                appKey,
                "umeng",
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
        );
        UMConfigure.setLogEnabled(true);
        configurePlatforms(application);
        UMShareAPI.get(application);
        configureShareConfig(application);
        Tencent.setIsPermissionGranted(true);
    }

    private static void configurePlatforms(Application application) {
        PlatformConfig.setWeixin(ShareKeys.WEIXIN_APP_ID, ShareKeys.WEIXIN_APP_SECRET);
        // The authority is the package name plus ".fileprovider", e.g.
        // com.example.app.fileprovider for package com.example.app.
        PlatformConfig.setFileProvider(application.getPackageName() + ".fileprovider");
        PlatformConfig.setSinaWeibo(ShareKeys.WEIBO_APP_KEY,
                ShareKeys.WEIBO_APP_SECRET, "http://sns.whalecloud.com");
        PlatformConfig.setQQZone(ShareKeys.QQ_APP_ID, ShareKeys.QQ_APP_KEY);
    }

    private static void configureShareConfig(Application application) {
        UMShareConfig config = new UMShareConfig();
        config.setSinaAuthType(1);
        UMShareAPI.get(application).setShareConfig(config);
    }
}
