/*
 * Immutable description of one image load, made only through the nested builder and read by the
 * loaders through its getters. The builder's setters store one value each and return the builder,
 * so calls chain before build. Any field left unset keeps its Java default of zero, false or null.
 * GlideImageLoader reads the zeros as meaning no error image and no size override.
 */
package com.lannorix.tcmmgr.helpers.imageloader;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class ImageRequest {
    private String url;
    private int placeholderResId;
    /**
     * Zero means unset; GlideImageLoader then shows the placeholder on error instead.
     */
    private int errorResId;
    private int fallbackResId;
    private ImageView imageView;
    /**
     * Width and height of zero mean no override; both must be nonzero for setSize to take effect.
     */
    private int width;
    private int height;
    private boolean preload;
    /**
     * True sends GlideImageLoader down its Bitmap path with CircleTransform.
     */
    private boolean circleCrop;

    public int getErrorResId() {
        return errorResId;
    }

    public int getHeight() {
        return height;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getFallbackResId() {
        return fallbackResId;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getWidth() {
        return width;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    /**
     * Copies each builder field once, so changes made to the builder afterwards do not alter a
     * request already built.
     */
    private ImageRequest(ImageRequestBuilder builder) {
        this.imageView = builder.imageView;
        this.url = builder.url;
        this.placeholderResId = builder.placeholderResId;
        this.errorResId = builder.errorResId;
        this.fallbackResId = builder.fallbackResId;
        this.preload = builder.preload;
        this.circleCrop = builder.circleCrop;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static class ImageRequestBuilder {
        private String url;
        private int placeholderResId;
        private int errorResId;
        private int fallbackResId;
        private ImageView imageView;
        private int width;
        private int height;
        private boolean preload;
        private boolean circleCrop;

        /**
         * Each call makes a new request from the current values, so one builder can produce
         * several requests that differ only in fields changed between calls.
         */
        public ImageRequest build() {
            return new ImageRequest(this);
        }


        public ImageRequestBuilder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public ImageRequestBuilder setCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        public ImageRequestBuilder setErrorResId(@DrawableRes int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public ImageRequestBuilder setImageView(@NonNull ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public ImageRequestBuilder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }

        public ImageRequestBuilder setPlaceholderResId(@DrawableRes int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        /**
         * Both values are stored as given; a zero in either leaves the load at the view's own
         * size.
         */
        public ImageRequestBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public ImageRequestBuilder setFallbackResId(int fallbackResId) {
            this.fallbackResId = fallbackResId;
            return this;
        }

    }
}
