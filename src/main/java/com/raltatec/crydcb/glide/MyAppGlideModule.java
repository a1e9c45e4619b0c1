package com.raltatec.crydcb.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * @Description: Glide4.x使用配置
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
