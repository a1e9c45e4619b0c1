/*
 * Shares one static SoundPool for short alert and call sounds: init loads the raw clips, play
 * starts one clip by the sound ID its load assigned, and stop halts the last stream started.
 */
package com.raltatec.crydcb.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.raltatec.crydcb.R;

/**
 * 系统声音播放管理器
 *
 */

public class SoundPlayUtils {
    static Context mContext;
    public static SoundPlayUtils soundPlayUtils;

    /**
     * Created at class load, with at most 10 simultaneous streams on the system audio stream.
     */
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);

    public static SoundPlayUtils init(Context context) {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
        }
        mContext = context;
        // Each init call queues all these loads again, and loading runs asynchronously, so a play
        // right after init may find a sample not yet ready.
        mSoundPlayer.load(mContext, R.raw.beep, 1); // 短的铃声提示
        mSoundPlayer.load(mContext, R.raw.wx_phone, 2);//接电话铃声
        mSoundPlayer.load(mContext, R.raw.wx_down, 3);//挂电话铃声
        mSoundPlayer.load(mContext, R.raw.music, 4);
        mSoundPlayer.load(mContext, R.raw.call, 5);
        mSoundPlayer.load(mContext, R.raw.beep, 1); // 短的铃声提示
        mSoundPlayer.load(mContext, R.raw.beep, 1); // 短的铃声提示
        mSoundPlayer.load(mContext, R.raw.beep, 1); // 短的铃声提示
        return soundPlayUtils;
    }
    static int streamId = 0;
    public static void play(int soundID, int loop_times) {
        // Only the latest stream ID is kept, so stop() halts just the most recent play; loop_times
        // 0 plays once and -1 loops until stopped.
        streamId = mSoundPlayer.play(soundID, 1.0f, 1f, 0, loop_times, 1.0f);
    }

    public static void stop( ) {
         mSoundPlayer.stop(streamId);
    }
}
