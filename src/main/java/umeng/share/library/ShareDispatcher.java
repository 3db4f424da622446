/*
 * Static entry points that share a ShareContentBean through UMeng, either to one fixed platform or
 * through the share panel. Each share method first stores the given Activity in the static
 * activity field, then builds a ShareAction, lets the bean fill in its content and starts it. The
 * default listener reads that field when a result arrives and shows a toast naming the platform,
 * so the toast appears on whichever Activity was passed to the most recent share call.
 * handleActivityResult forwards an Activity result to UMShareAPI for the share library to process.
 */
package umeng.share.library;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享调度类
 *
 */
public class ShareDispatcher {
    /**
     * Last Activity passed to any share method, including the WithListener variants; only
     * defaultListener reads it, to show its toasts.
     */
    private static Activity activity;
    /**
     * Callback used by the plain share methods and by the share panel. Success, failure and cancel
     * each toast a message carrying the platform label from getPlatformName, and start does
     * nothing. A platform outside the five named ones gives an empty label, so the toast text then
     * starts with a space.
     */
    private static UMShareListener defaultListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(activity, getPlatformName(share_media) + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(activity, getPlatformName(share_media) + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(activity, getPlatformName(share_media) + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 返回组件名称
     * @param share_media 组件类型
     * @return String 组件名称
     */
    public static String getPlatformName(SHARE_MEDIA share_media)
    {
        // Null, and any platform other than QQ, QQ zone, WeChat, WeChat Moments and Sina Weibo,
        // keeps this empty string.
        String name="";
        if(share_media==null)
        {
            return name;
        }
        if(share_media.equals(SHARE_MEDIA.QQ))
        {
            name="qq";
        }
        else if(share_media.equals(SHARE_MEDIA.QZONE))
        {
            name="qq空间";
        }
        else if(share_media.equals(SHARE_MEDIA.WEIXIN))
        {
            name="微信";
        }
        else if(share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE))
        {
            name="朋友圈";
        }
        else if(share_media.equals(SHARE_MEDIA.SINA))
        {
            name="新浪微博";
        }
        return name;
    }

    /**
     * Hands the result straight to the UMShareAPI instance for the given Activity; the dispatcher
     * keeps no state of its own for this.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity) {
        UMShareAPI.get(activity).onActivityResult(requestCode,resultCode,data);
    }

    /**
     * 打开分享面板
     * @param activity
     * @param content
     */
    public static void openShareBoard(Activity activity,ShareContentBean content) {
        // Stored before opening so that defaultListener has an Activity to toast on when a result
        // comes back.
        ShareDispatcher.activity=activity;
        ShareAction action = new ShareAction(activity);
        // The panel offers only QQ, WeChat and WeChat Moments, and picking one shares the content
        // already added, with defaultListener as the callback.
        content.addContentToShareAction(action);
        action.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(defaultListener)
                .open();
    }

    /**
     * 分享到qq
     * @param activity
     * @param content
     */
    public static void shareToQq(Activity activity,ShareContentBean content) {
        shareToQqWithListener(activity, content, defaultListener);
    }

    /**
     * 分享到qq
     * @param activity
     * @param content
     * @param listener
     */
    public static void shareToQqWithListener(Activity activity,ShareContentBean content,
                                             UMShareListener listener) {
        // Same steps as the other single-platform methods: record the Activity, fix the platform
        // and callback, copy the bean's content, then share at once without a panel. A custom
        // listener replaces the toasts, but the Activity is still stored for later calls that use
        // the default listener.
        ShareDispatcher.activity=activity;
        ShareAction action = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(listener);
        content.addContentToShareAction(action);
        action.share();
    }

    /**
     * 分享到qq空间
     * @param activity
     * @param content
     */
    public static void shareToQzone(Activity activity,ShareContentBean content) {
        shareToQzoneWithListener(activity,content,defaultListener);
    }
    /**
     * 分享到qq空间
     * @param activity
     * @param content
     * @param listener 回调函数
     */
    public static void shareToQzoneWithListener(Activity activity,ShareContentBean content,
                                                UMShareListener listener) {
        ShareDispatcher.activity=activity;
        ShareAction action = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(listener);
        content.addContentToShareAction(action);
        action.share();
    }

    /**
     * 分享到新浪微博
     * @param activity
     * @param content
     */
    public static void shareToSina(Activity activity,ShareContentBean content) {
        shareToSinaWithListener(activity, content, defaultListener);
    }
    /**
     * 分享到新浪微博
     * @param activity
     * @param content
     * @param listener 回调函数
     */
    public static void shareToSinaWithListener(Activity activity,ShareContentBean content,
                                                UMShareListener listener) {
        ShareDispatcher.activity=activity;
        ShareAction action = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(listener);
        content.addContentToShareAction(action);
        action.share();
    }

    /**
     * 分享到微信好友
     * @param activity
     * @param content
     */
    public static void shareToWeixin(Activity activity,ShareContentBean content) {
        shareToWeixinWithListener(activity, content, defaultListener);
    }

    public static void shareToWeixinWithListener(Activity activity,ShareContentBean content,
                                                UMShareListener listener) {
        ShareDispatcher.activity=activity;
        ShareAction action = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener);
        content.addContentToShareAction(action);
        action.share();
    }

    /**
     * 分享到微信朋友圈
     * @param activity
     * @param content
     */
    public static void shareToWeixinCircle(Activity activity,ShareContentBean content) {
        shareToWeixinCircleWithListener(activity, content, defaultListener);
    }

    /**
     * 分享到微信朋友圈
     * @param activity
     * @param content
     */
    public static void shareToWeixinCircleWithListener(Activity activity,ShareContentBean content,
                                                       UMShareListener listener) {
        ShareDispatcher.activity=activity;
        ShareAction action = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener);
        content.addContentToShareAction(action);
        action.share();
    }
}
