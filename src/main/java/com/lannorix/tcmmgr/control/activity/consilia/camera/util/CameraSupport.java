package com.lannorix.tcmmgr.control.activity.consilia.camera.util;

import android.hardware.Camera;

/**
 * 相机硬件信息
 */
public class CameraSupport {
    private static CameraSupport instance;

    private CameraSupport() {
    }

    public static synchronized CameraSupport getInstance() {
        if (instance == null) {
            instance = new CameraSupport();
        }
        return instance;
    }

    /**
     * 后置相机传感器的安装角度（0、90、180、270），没有后置相机时为 0
     */
    public int getCameraOrientation() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return cameraInfo.orientation;
            }
        }
        return 0;
    }
}
