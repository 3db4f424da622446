/*
 * Single entry point that forwards each request to the GlideImageLoader held as its strategy; the
 * one instance is created on the first getInstance call.
 */
package com.lannorix.tcmmgr.helpers.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

public class ImageLoader {
    private static ImageLoader instance;
    private BaseImageLoader strategy;

    private ImageLoader() {
        strategy = new GlideImageLoader();
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(@NonNull Context context, @NonNull ImageRequest request) {
        strategy.load(context, request);
    }
}
