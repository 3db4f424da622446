// Stand-in for a helper of the app's PhotoPicker fork (me.iwf.photopicker.utils), which Maven Central
// doesn't serve: where the app keeps its photo and crop files, and the platform check of its date dialogs.
package me.iwf.photopicker.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class PhotoUtils {

    /**
     * The app's photo folder: its own Pictures folder on external storage, or in internal storage
     * when there is none.
     */
    public static String getPhotoDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir.getAbsolutePath();
    }

    /**
     * The folder for cropped images: the app's cache folder (external when there is one).
     */
    public static String getCropDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * True from Android 5.0 (API 21) on.
     */
    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
