/*
 * Extracts an early frame from a local video and saves it as an image under
 * PathStorage.IMAGE_PATH, returning the image's absolute path. getVideoThumbnail drives the
 * retriever and releases it in a finally block, then hands any frame to saveMyBitmap, which builds
 * the image file name from the video's name. Any failure leaves the returned path empty.
 */
package com.raltatec.crydcb.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.raltatec.crydcb.path.PathStorage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 类：视频工具
 */

public class VideoUtils {
    /**
     * 获取本地视频第一帧，返回视频图片路径
     *
     * @param filePath
     * @return
     */
    public static String getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        String path = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // Asks for a frame at or near 1 ms (1000 µs); a null frame skips saving and leaves the
            // path empty.
            bitmap = retriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
            try {
                if (bitmap != null) {
                    path = saveMyBitmap(bitmap, filePath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) { // release() 在 API 29 起声明抛出 IOException
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }

        return path;
    }

    /**
     * 将文件保存到本地
     *
     * @throws IOException
     */
    public static String saveMyBitmap(Bitmap bitmap, String filepath) throws IOException {
        File f;
        File dirFile = new File(PathStorage.IMAGE_PATH);
        FileOutputStream fOut = null;
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // The name is the last path segment with every ".mp4" removed, plus ".jpg":
        // "/sdcard/v/clip.mp4" becomes IMAGE_PATH + "clip.jpg", while "clip.MP4" becomes
        // "clip.MP4.jpg" because the match is case-sensitive.
        f = new File(PathStorage.IMAGE_PATH + filepath.substring(filepath.lastIndexOf("/") + 1).replace(".mp4", "") + ".jpg");
        String path = f.getAbsolutePath();
        // An existing file is kept and then overwritten by the stream below.
        f.createNewFile();
        try {
            fOut = new FileOutputStream(f);
            // Encodes the frame as PNG at quality 100 into the .jpg-named file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Rethrown so that getVideoThumbnail catches it as an IOException and returns an empty
            // path.
            throw e;
        }
        try {
            // Flush and close failures are only logged, and the path is still returned.
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }
}
