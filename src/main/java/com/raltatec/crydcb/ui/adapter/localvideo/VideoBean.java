/*
 * Holds one row of a video query cursor: title, duration and file path, each read once by
 * fromCursor.
 */
package com.raltatec.crydcb.ui.adapter.localvideo;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * 本机视频的一行（MediaStore 视频表）：标题、时长（毫秒）、文件路径。
 */
public class VideoBean {

    private String title;
    private long duration;
    private String data;

    /**
     * 从游标当前行读取；查询里没有的列按空值处理
     */
    public static VideoBean fromCursor(Cursor cursor) {
        // Reads the cursor's current row without moving it, so the caller must position the cursor
        // first.
        VideoBean bean = new VideoBean();
        bean.title = getString(cursor, MediaStore.Video.Media.TITLE);
        bean.data = getString(cursor, MediaStore.Video.Media.DATA);
        // getColumnIndex returns -1 for a column the query did not select; that case and a NULL
        // value both give a duration of 0.
        int index = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
        bean.duration = index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
        return bean;
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column gives null rather than an exception.
        return index < 0 ? null : cursor.getString(index);
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public String getData() {
        return data;
    }
}
