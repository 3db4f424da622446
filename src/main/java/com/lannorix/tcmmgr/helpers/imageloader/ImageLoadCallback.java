/*
 * Callback contract reporting, per URL, a loaded Bitmap or a failure.
 */
package com.lannorix.tcmmgr.helpers.imageloader;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onLoadSuccess(String url, Bitmap bitmap);

    void onLoadFailed(String url);
}
