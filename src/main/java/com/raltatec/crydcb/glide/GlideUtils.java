/*
 * Three static helpers that load a URL into an ImageView with GlideApp. They differ only in
 * scaling and fallback: centre crop for thumbnails, fit centre for details, and a default head
 * image for avatars.
 */
package com.raltatec.crydcb.glide;

import android.content.Context;
import android.widget.ImageView;

import com.raltatec.crydcb.R;

/**
 * 图片加载（Glide 4，经 MyAppGlideModule 生成的 GlideApp）
 */
public class GlideUtils {

    /**
     * 列表封面等缩略图：裁剪铺满
     */
    public static void Glide(Context context, String url, ImageView imageView) {
        // GlideApp.with(context) ties the request to that context's lifecycle.
        GlideApp.with(context).load(url)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 详情图片：完整显示
     */
    public static void GlideDetail(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url)
                .fitCenter()
                .into(imageView);
    }

    /**
     * 头像：加载中和加载失败都显示默认头像
     */
    public static void GlideHead(Context context, String url, ImageView imageView) {
        // dontAnimate turns off the transition, so the placeholder is swapped for the avatar
        // without a crossfade.
        GlideApp.with(context).load(url)
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .dontAnimate()
                .into(imageView);
    }
}
