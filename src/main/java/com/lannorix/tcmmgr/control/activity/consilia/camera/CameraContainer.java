package com.lannorix.tcmmgr.control.activity.consilia.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lannorix.tcmmgr.control.activity.consilia.camera.util.CameraSupport;
import com.lannorix.tcmmgr.control.activity.consilia.camera.util.CameraUtils;
import com.lannorix.tcmmgr.databinding.CameracontainerBinding;

/**
 * 相机预览容器：预览、点击对焦、缩放条与拍照
 */
public class CameraContainer extends RelativeLayout {

    /**
     * 拍照结果回调
     */
    public interface CameraCallback {
        /**
         * 照片已拍好并转正
         */
        void onPhotoTaken(Bitmap bitmap);

        void onFrameReceived(Bitmap frame, boolean isLast);
    }

    private CameraView cameraView;
    private FocusImageView focusImageView;
    private SeekBar zoomSeekBar;

    public CameraContainer(Context context) {
        super(context);
        init(context);
    }

    public CameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        CameracontainerBinding binding = CameracontainerBinding.inflate(LayoutInflater.from(context), this, true);
        cameraView = binding.cameraView;
        focusImageView = binding.focusImageView;
        zoomSeekBar = binding.zoomSeekBar;
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    cameraView.setZoom(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusAt((int) event.getX(), (int) event.getY());
                }
                return true;
            }
        });
    }

    /**
     * 在点击处对焦。相机对焦区域坐标为 -1000..1000。
     */
    private void focusAt(int x, int y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        focusImageView.startFocus(new Point(x, y));
        Point area = new Point(x * 2000 / getWidth() - 1000, y * 2000 / getHeight() - 1000);
        cameraView.focusOnPoint(area, new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                focusImageView.onFocusFinished();
            }
        });
    }

    /**
     * 拍照：JPEG 数据按相机方向转正后交给 callback，然后重新开始预览
     */
    public void takePicture(final CameraCallback callback) {
        cameraView.takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    int degrees = CameraSupport.getInstance().getCameraOrientation();
                    if (getContext() instanceof Activity) {
                        degrees = CameraUtils.getDisplayOrientation(
                                CameraUtils.getDisplayRotation((Activity) getContext()), degrees);
                    }
                    if (degrees != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(degrees);
                        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        if (rotated != bitmap) {
                            bitmap.recycle();
                        }
                        bitmap = rotated;
                    }
                    callback.onPhotoTaken(bitmap);
                }
                cameraView.restartPreview();
            }
        }, callback);
    }

    /**
     * 重新打开相机并开始预览（预览面尚未创建时，由 CameraView 在创建后自行开始）
     */
    public void resetCamera() {
        if (cameraView.getHolder().getSurface() != null && cameraView.getHolder().getSurface().isValid()) {
            cameraView.restartPreview();
        }
        int maxZoom = cameraView.getMaxZoom();
        if (maxZoom > 0) {
            zoomSeekBar.setMax(maxZoom);
            zoomSeekBar.setProgress(cameraView.getZoom());
            zoomSeekBar.setVisibility(View.VISIBLE);
        } else {
            zoomSeekBar.setVisibility(View.GONE);
        }
    }

    /**
     * 暂停：释放相机
     */
    public void pauseCamera() {
        cameraView.releaseCamera();
    }
}
