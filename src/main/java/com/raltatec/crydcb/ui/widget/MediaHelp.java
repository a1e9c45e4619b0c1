/*
 * Keeps one static VideoView and a flag that records whether pause() stopped it, so resume()
 * restarts only playback that pause() interrupted and leaves a video the user paused alone.
 */
package com.raltatec.crydcb.ui.widget;

import android.widget.VideoView;

/**
 * 当前播放器的暂停与恢复：CustomerVideoView 开始播放时登记自己，界面 onPause/onResume 时调用 pause()/resume()。
 */
public class MediaHelp {

    private static VideoView sPlayer;
    /**
     * True only between a pause() that actually stopped playback and the next resume(), switch to
     * another player or release().
     */
    private static boolean sPausedByUs;

    /**
     * 登记正在播放的视频控件（替换之前的）
     */
    static void setPlayer(VideoView player) {
        if (sPlayer != player) {
            // The flag described the previous player, so a newly registered player starts with it
            // cleared.
            sPausedByUs = false;
        }
        sPlayer = player;
    }

    /**
     * 控件销毁时注销
     */
    static void release(VideoView player) {
        // Stops an older view that detaches after a newer one has started from unregistering the
        // newer one.
        if (sPlayer == player) {
            sPlayer = null;
            sPausedByUs = false;
        }
    }

    /**
     * 暂停正在播放的视频
     */
    public static void pause() {
        if (sPlayer != null && sPlayer.isPlaying()) {
            sPlayer.pause();
            sPausedByUs = true;
        }
    }

    /**
     * 恢复由 pause() 暂停的视频
     */
    public static void resume() {
        if (sPlayer != null && sPausedByUs) {
            sPausedByUs = false;
            sPlayer.start();
        }
    }
}
