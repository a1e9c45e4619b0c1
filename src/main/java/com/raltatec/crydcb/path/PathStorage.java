package com.raltatec.crydcb.path;

import android.os.Environment;

import java.io.File;

/**
 * @Description: 路径统一管理
 */
public class PathStorage {
    //图片缓存地址
    public static String IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "wskj"+ File.separator
            + "images/";
    //全局缓存地址
    public static String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "wskj"+ File.separator
            + "cache/";

    //图片压缩地址
    public static String COMPRESS_IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "wskj"+ File.separator
            + "compress/";

    //apk存储地址
    public static String APP_PATH= Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "wskj"+ File.separator
            + "apk/";
    //本地音频存储地址
    public static String AUDIO_LOCAL_PATH= Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "wskj"+ File.separator
            + "local_audio/";
    //本地视频存储地址
    public static String VIDEO_LOCAL_PATH= Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "wskj"+ File.separator
            + "local_video/";
}
