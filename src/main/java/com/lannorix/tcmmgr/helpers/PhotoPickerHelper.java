package com.lannorix.tcmmgr.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Helper class for photo picker operations.
 * 选择器的辅助类
 */
public class PhotoPickerHelper {
    private ImageCapture imageCapture;

    /**
     * Creates a new photo picker helper.
     *
     * @param callback current callback
     * @param activity current activity
     */
    public PhotoPickerHelper(final ImageCapture.ImageCaptureCallback callback, final Activity activity) {
        // Each helper builds its own ImageCapture bound to this callback and activity.
        imageCapture = new ImageCapture(callback, activity);
    }

    /**
     * 打开相机进行拍摄
     */
    public void openCamera() {
        imageCapture.openCamera();
    }

    /**
     * 打开相册进行选择
     */
    public void openAlbum() {
        imageCapture.openAlbum();
    }

    public void addImageFromPath(String filePath) {
        Uri addUri = Uri.fromFile(new File(filePath));
        imageCapture.addImage(addUri);
    }

    public void addCropImageFromPath(String filePath) {
        Uri addUri = Uri.fromFile(new File(filePath));
        imageCapture.addCropImage(addUri);
    }

    /**
     * @param requestCode current request code
     * @param resultCode  result code of this operation
     * @param intent      returned result object
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // The host activity must forward its onActivityResult here, or camera and album results
        // never reach ImageCapture through this helper.
        imageCapture.onActivityResult(requestCode, resultCode, intent);
    }
}
