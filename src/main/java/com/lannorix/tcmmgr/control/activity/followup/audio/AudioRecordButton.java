/*
 * Drives one MediaRecorder per press: ACTION_DOWN starts it writing an AMR file, ACTION_MOVE
 * tracks whether the finger left the cancel bounds, and ACTION_UP or ACTION_CANCEL stops and
 * releases it. recording guards the stop path, so a press whose start failed ends silently. Only
 * recordings that stopped cleanly, were not cancelled and lasted at least MIN_DURATION reach the
 * listener; the others have their file deleted.
 */
package com.lannorix.tcmmgr.control.activity.followup.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.lannorix.tcmmgr.control.activity.consilia.camera.util.CameraPathUtil;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.LogUtil;

import java.io.File;

/**
 * 按住说话按钮：按下开始录音，松开结束并回调；手指上滑出按钮后松开则取消。
 */
public class AudioRecordButton extends AppCompatButton {

    public interface AudioFinishListener {
        /**
         * @param seconds  录音时长（秒）
         * @param filePath 录音文件路径
         */
        void onFinish(float seconds, String filePath);
    }

    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_WANT_CANCEL = "松开手指，取消发送";
    /**
     * 手指上移超过该距离（像素）视为取消
     */
    private static final int DISTANCE_CANCEL = 50;
    /**
     * Shortest kept recording in milliseconds; an 800 ms press is discarded.
     */
    private static final long MIN_DURATION = 1000;

    private AudioFinishListener listener;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean recording;
    private boolean wantCancel;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_NORMAL);
    }

    public void setAudioFinishRecorderListener(AudioFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // Coordinates are relative to the button, so y = -60 (over 50 px above its
                    // top) marks cancel while y = -40 does not; leaving either side also cancels,
                    // and moving back inside clears it.
                    wantCancel = event.getY() < -DISTANCE_CANCEL || event.getX() < 0 || event.getX() > getWidth();
                    setText(wantCancel ? TEXT_WANT_CANCEL : TEXT_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                finishRecord(wantCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishRecord(true);
                break;
        }
        // Returning true for every action keeps this view receiving MOVE and UP for the gesture.
        return true;
    }

    private void startRecord() {
        // Without RECORD_AUDIO nothing starts and recording stays false, so the rest of the
        // gesture is ignored.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            CommonUtils.showToast(getContext(), "请先允许录音权限");
            return;
        }
        File dir = new File(CameraPathUtil.getBaseDir(getContext()) + "/audio/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current time in milliseconds, with an extension matching the AMR_NB format
        // set below.
        audioFile = new File(dir, System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder requires format and encoder after the source and before prepare.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtil.logError("AudioRecordButton start failed: " + e);
            releaseRecorder();
            CommonUtils.showToast(getContext(), "录音失败");
            return;
        }
        // startTime is taken only after start succeeded.
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        wantCancel = false;
        setText(TEXT_RECORDING);
    }

    private void finishRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop() throws when nothing was recorded yet
            stopped = false;
        }
        releaseRecorder();
        reset();
        // Example: an UP after 2500 ms reports 2.5 seconds; a cancelled gesture deletes the file
        // without a toast, while a short or failed one shows 录音时间太短.
        if (cancel || !stopped || duration < MIN_DURATION) {
            if (!cancel) {
                CommonUtils.showToast(getContext(), "录音时间太短");
            }
            CameraPathUtil.deleteFile(audioFile);
            return;
        }
        if (listener != null) {
            listener.onFinish(duration / 1000f, audioFile.getAbsolutePath());
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * 恢复到未录音状态
     */
    public void reset() {
        recording = false;
        wantCancel = false;
        setText(TEXT_NORMAL);
    }
}
