/*
 * Holds no state and offers nothing beyond its no-argument constructor.
 */
package com.raltatec.crydcb.ui.widget;

/**
 * 本地视频缩略图加载器。MyVideoCursorAdapter 只创建它，封面实际由 GlideUtils 按文件路径加载，
 * 没有调用方用到加载方法，所以这里不提供成员。
 */
public class MyVideoThumbLoader {

    public MyVideoThumbLoader() {
    }
}
