package com.lannorix.tcmmgr.control.activity.consilia.camera.util;

import android.app.Activity;
import android.hardware.Camera;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.util.List;

/**
 * 相机尺寸与方向计算
 */
public class CameraUtils {
    /**
     * 方向变化超过该角度才切换到新的方向
     */
    private static final int ORIENTATION_HYSTERESIS = 5;
    private static CameraUtils instance;

    private CameraUtils() {
    }

    public static synchronized CameraUtils getInstance() {
        if (instance == null) {
            instance = new CameraUtils();
        }
        return instance;
    }

    /**
     * 选出宽高比最接近 ratio（长边/短边）的尺寸，比例相同时取面积最大的
     */
    public Camera.Size getOptimalSize(List<Camera.Size> sizes, float ratio) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size optimal = null;
        float minDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float sizeRatio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float diff = Math.abs(sizeRatio - ratio);
            if (optimal == null || diff < minDiff - 0.01f
                    || (Math.abs(diff - minDiff) <= 0.01f && size.width * size.height > optimal.width * optimal.height)) {
                optimal = size;
                minDiff = Math.min(diff, minDiff);
            }
        }
        return optimal;
    }

    /**
     * 屏幕当前旋转角度（0、90、180、270）
     */
    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * 后置相机预览需要旋转的角度
     */
    public static int getDisplayOrientation(int displayRotation, int sensorOrientation) {
        return (sensorOrientation - displayRotation + 360) % 360;
    }

    /**
     * 把传感器角度归到最近的 0、90、180、270，靠近边界时保留原方向
     */
    public static int roundOrientation(int orientation, int orientationHistory) {
        boolean changeOrientation;
        if (orientationHistory == OrientationEventListener.ORIENTATION_UNKNOWN) {
            changeOrientation = true;
        } else {
            int dist = Math.abs(orientation - orientationHistory);
            dist = Math.min(dist, 360 - dist);
            changeOrientation = dist >= 45 + ORIENTATION_HYSTERESIS;
        }
        if (changeOrientation) {
            return ((orientation + 45) / 90 * 90) % 360;
        }
        return orientationHistory;
    }
}
