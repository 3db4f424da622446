package com.lannorix.tcmmgr.control.activity.consilia.camera.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 拍照与缓存图片的存放目录
 */
public class CameraPathUtil {
    /**
     * 相机拍照保存的文件名，在 getBaseDir(context) + "/pics/" 之下
     */
    public static String fileName = "camera_image.jpg";

    /**
     * 应用的图片根目录：外部私有目录可用时用它，否则用内部缓存目录
     */
    public static String getBaseDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 删除文件；目录则连同其中内容一起删除
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }
}
