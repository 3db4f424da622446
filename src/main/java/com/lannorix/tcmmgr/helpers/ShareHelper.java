/*
 * Shares a web link to WeChat through ShareDispatcher and reports success through an optional
 * ShareCallback. share builds the content with buildShareContent, then passes this object as the
 * UMShareListener, so the outcome arrives in onResult, which notifies the callback if one was set.
 * The start, cancel and error callbacks do nothing.
 */
package com.lannorix.tcmmgr.helpers;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.StringUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import umeng.share.library.ShareContentBean;
import umeng.share.library.ShareDispatcher;

/**
 * 处理友盟分享
 */
public class ShareHelper implements UMShareListener {

    private ShareCallback callback;
    private Context context;

    public ShareHelper(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * 构造分享的内容
     *
     * @param title       标题
     * @param description 描述
     * @param linkUrl     链接地址
     * @param coverUrl    封面图片的网络地址
     * @return 封装好的分享内容
     */
    private ShareContentBean buildShareContent(final String title, final String description, final String linkUrl, final String coverUrl) {
        final ShareContentBean scb = new ShareContentBean();

        final UMWeb web = new UMWeb(linkUrl);
        web.setTitle(title);
        web.setDescription(description);
        // The default thumb is built on every call but used only when coverUrl is empty; otherwise
        // the thumbnail is loaded from the coverUrl address.
        final UMImage mediaThumb = new UMImage(context, R.mipmap.logo_umeng_share);
        // 封面信息显示处理，没有封面时使用默认图标
        if (StringUtils.isNotEmpty(coverUrl)) {
            web.setThumb(new UMImage(context, coverUrl));
        } else {
            web.setThumb(mediaThumb);
        }
        scb.setWeb(web);

        return scb;
    }

    public void share(final String title, final String description, final String linkUrl, final String coverUrl) {
        final ShareContentBean scb = buildShareContent(title, description, linkUrl, coverUrl);
        // Casts context to Activity, so the Context given to the constructor must be an Activity;
        // any other Context type throws ClassCastException here.
        ShareDispatcher.shareToWeixinWithListener((Activity) context, scb, this);
    }

    /**
     * onResult reads the field when the result arrives, so the callback may be set before or after
     * share, as long as it is set before the result comes back; passing null stops notification.
     */
    public void setCallback(final ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * 回调
     */
    public interface ShareCallback {
        void onShareSuccess();
    }

    @Override
    public void onResult(final SHARE_MEDIA share_media) {
        if (null != this.callback) {
            this.callback.onShareSuccess();
        }
    }

    @Override
    public void onStart(final SHARE_MEDIA share_media) {
    }

    /**
     * Cancel and error end here, so ShareCallback hears only of success.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable error) {
    }
}
