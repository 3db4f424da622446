package com.lannorix.tcmmgr.control.activity.consilia.camera;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 对焦框：点击预览时显示在点击位置，对焦结束后隐藏。图片由布局的 src 提供。
 */
public class FocusImageView extends AppCompatImageView {
    private static final long HIDE_DELAY = 800;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
        }
    };

    public FocusImageView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /**
     * 以 point（父布局坐标）为中心显示对焦框。父布局须为 RelativeLayout。
     */
    public void startFocus(Point point) {
        removeCallbacks(hideRunnable);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        int width = getWidth() > 0 ? getWidth() : params.width;
        int height = getHeight() > 0 ? getHeight() : params.height;
        params.leftMargin = point.x - width / 2;
        params.topMargin = point.y - height / 2;
        setLayoutParams(params);
        setVisibility(View.VISIBLE);
    }

    /**
     * 对焦结束（成功或失败），稍后隐藏对焦框
     */
    public void onFocusFinished() {
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY);
    }
}
