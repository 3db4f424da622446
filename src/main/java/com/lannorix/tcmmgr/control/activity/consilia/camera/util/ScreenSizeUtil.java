package com.lannorix.tcmmgr.control.activity.consilia.camera.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * 屏幕尺寸工具
 */
public class ScreenSizeUtil {

    /**
     * 屏幕宽高（像素），x 为宽，y 为高
     */
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * 屏幕长边与短边之比，与相机尺寸（横向）比较时使用
     */
    public static float getScreenRatio(Context context) {
        Point point = getScreenSize(context);
        int longSide = Math.max(point.x, point.y);
        int shortSide = Math.min(point.x, point.y);
        if (shortSide == 0) {
            return 0f;
        }
        return (float) longSide / shortSide;
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
