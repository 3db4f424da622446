/*
 * Loads an ImageRequest into its ImageView with Glide, choosing the path from network
 * availability. When the network is available, loadWithGlide honours the placeholder, error image,
 * size override and circle crop. When it is not, loadFallback makes a plain request against the
 * application context with full disk caching.
 */
package com.lannorix.tcmmgr.helpers.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lannorix.tcmmgr.util.CircleTransform;
import com.lannorix.tcmmgr.util.NetworkUtils;

public class GlideImageLoader extends BaseImageLoader{
    /**
     * An empty URL never reaches Glide; the placeholder resource is set directly on the view.
     */
    private void loadWithGlide(Context context, ImageRequest request) {
        // 初始化Glide
        RequestManager requestManager = Glide.with(context);
        // 检查 URL 是否为空
        if (TextUtils.isEmpty(request.getUrl())) {
            request.getImageView().setImageResource(request.getPlaceholderResId());
            return;
        }
        // Only the circle path loads as a Bitmap with DiskCacheStrategy.ALL, so CircleTransform
        // can reshape it; the other path keeps Glide's default disk strategy.
        if (request.isCircleCrop()) {
            RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap()
                    .load(request.getUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存策略
                    .placeholder(request.getPlaceholderResId()) // 加载占位符
                    .error(request.getErrorResId() != 0 ? request.getErrorResId() : request.getPlaceholderResId()) // 加载错误占位符
                    .transform(new CircleTransform(context)); // 圆形裁剪
            // 指定了宽高时按该尺寸加载
            if (request.getWidth() != 0 && request.getHeight() != 0) {
                requestBuilder.override(request.getWidth(), request.getHeight());
            }
            requestBuilder.into(request.getImageView());
        } else {
            RequestBuilder<Drawable> requestBuilder = requestManager.load(request.getUrl())
                    .centerCrop()
                    .placeholder(request.getPlaceholderResId())
                    .error(request.getErrorResId() != 0 ? request.getErrorResId() : request.getPlaceholderResId());// 加载错误占位符
            // 指定了宽高时按该尺寸加载
            if (request.getWidth() != 0 && request.getHeight() != 0) {
                requestBuilder.override(request.getWidth(), request.getHeight());
            }
            requestBuilder.into(request.getImageView());
        }
    }

    /**
     * Ignores the error image, size and circle crop. With DiskCacheStrategy.ALL, an image already
     * cached on disk can still be shown while offline. The application context ties the request to
     * the application lifecycle rather than a screen's.
     */
    private void loadFallback(Context context, ImageRequest request) {
        // 目前与Glide的处理在上下文选择上有所不同，使用了更广范围的应用上下文
        Glide.with(context.getApplicationContext())
                .load(request.getUrl())
                .placeholder(request.getPlaceholderResId())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(request.getImageView());
    }



    @Override
    public void load(Context context, ImageRequest request) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            loadWithGlide(context, request);
        } else {
            loadFallback(context, request);
        }
    }
}
