/*
 * Compile-time constants: build descriptors, plus the per-platform app ids, keys and secrets that
 * ShareSdkInitializer hands to PlatformConfig for WeChat, Sina Weibo and QQ.
 */
package umeng.share.library;

public final class ShareKeys {
    public static final String BUILD_TYPE="release";
    public static final String FLAVOR="flavors_mingyi";
    public static final boolean DEBUG=false;
    public static final String PACKAGE_NAME = "umeng.share.library";
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    public static final String QQ_APP_ID="YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";
}
