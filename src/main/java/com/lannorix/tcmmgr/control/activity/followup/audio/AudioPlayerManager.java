/*
 * Shares one static MediaPlayer across all voice messages: play resets it and loads a new source,
 * so starting a message stops the previous one. Playback starts once asynchronous preparation
 * finishes.
 */
package com.lannorix.tcmmgr.control.activity.followup.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.lannorix.tcmmgr.util.LogUtil;

/**
 * 语音消息播放：同一时间只播放一段语音
 */
public class AudioPlayerManager {
    public static MediaPlayer player;
    /**
     * 当前语音已暂停或已播完，再次点击时由 resume 继续
     */
    public static boolean paused;

    /**
     * 播放 url（本地路径或网络地址），先停掉正在播放的语音
     */
    public static void play(String url, MediaPlayer.OnCompletionListener completionListener) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Resetting after an error returns the player to idle so the next play can
                    // load a source.
                    mp.reset();
                    return false;
                }
            });
        } else {
            player.reset();
        }
        paused = false;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            player.setOnCompletionListener(completionListener);
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // start runs in the prepared callback; failures before this point are only logged.
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.logError("AudioPlayerManager play failed: " + e);
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        // Set even when nothing is playing, so a finished message counts as paused and resume's
        // start replays it from the beginning.
        paused = true;
    }

    public static void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
    }
}
