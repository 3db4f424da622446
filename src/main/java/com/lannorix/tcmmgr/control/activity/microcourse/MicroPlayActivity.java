/*
 * Base screen for course playback that takes callbacks from the playback service through
 * MicroPlayManager and forwards each one to a hook method that subclasses override. The listener
 * is registered in onCreate, so each instance starts receiving events once it is created.
 */
package com.lannorix.tcmmgr.control.activity.microcourse;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.control.service.MicroPlayService;
import com.lannorix.tcmmgr.util.MicroPlayManager;

/**
 * 课程（微课）播放界面
 */
public abstract class MicroPlayActivity extends BaseActivity {
    protected String mediaUrl;
    /**
     * Each service callback forwards to one overridable hook below, and the names differ.
     * onMediaPrepared goes to onPlayCompleted, onSeekCompleted to onPlayingChanged,
     * onPlaybackCompleted to onPlayError and onPlaybackError to onPlayProgress. Subclasses
     * override the hooks, not this listener.
     */
    public MicroPlayService.PlaybackListener playbackListener = new MicroPlayService.PlaybackListener() {
        @Override
        public void onSourceReset(boolean m) {
            // The boolean is passed on to onPlayStateChanged unchanged.
            onPlayStateChanged(m);
        }

        @Override
        public void onPlaybackCompleted(MediaPlayer mp, int what, int extra) {
            onPlayError(mp, what, extra);
        }

        @Override
        public void onMediaPrepared(MediaPlayer mp) {
            onPlayCompleted(mp);
        }

        @Override
        public void onSeekCompleted(MediaPlayer mp, boolean playing) {
            onPlayingChanged(mp, playing);
        }

        @Override
        public void onPlaybackError(MediaPlayer mp, int what, int position, int duration) {
            onPlayProgress(mp, what, position, duration);
        }

        @Override
        public void onBufferingProgress(MediaPlayer mp, int percent) {
            // The buffering percent goes straight to onBufferingUpdate.
            onBufferingUpdate(mp, percent);
        }
    };

    /**
     * 音频播放状态回调
     */
    public void onPlayStateChanged(boolean m) {

    }

    /**
     * The hooks are empty by default, so a subclass overrides only the events it needs.
     */
    public void onPlayError(MediaPlayer mp, int what, int extra) {

    }

    public void onPlayCompleted(MediaPlayer mp) {

    }

    public void onPlayingChanged(MediaPlayer mp, boolean playing) {

    }

    /**
     * 播放进度变更监听
     */
    public void onPlayProgress(MediaPlayer mp, int what, int position, int duration) {

    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * Registers this activity's playbackListener after the base setup, so callbacks can arrive
     * from then on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //加载listener监听
        MicroPlayManager.addListener(playbackListener);
    }
}
