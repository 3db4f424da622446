/*
 * Abstract strategy that loads one ImageRequest into its view.
 */
package com.lannorix.tcmmgr.helpers.imageloader;

import android.content.Context;

public abstract class BaseImageLoader {
    public abstract void load(Context context, ImageRequest request);
}
