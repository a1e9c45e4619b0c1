/*
 * Stores the application Context in a static field during onCreate, then starts the TUIKit,
 * PushServiceFactory and StreamingEnv SDKs once per process, before any activity is created.
 */
package com.raltatec.crydcb;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * Application：保存全局 Context，并初始化腾讯 IM（TUIKit）、阿里云推送和七牛推流环境。
 */
public class App extends Application {

    /**
     * 腾讯云 IM 的 SDKAppID（占位值，没有真实的应用 id）
     */
    public static final int IM_SDK_APP_ID = 0;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this assignment has run.
        context = getApplicationContext();
        TUIKit.init(this, IM_SDK_APP_ID);
        PushServiceFactory.init(this);
        StreamingEnv.init(this);
    }

    /**
     * Static access lets classes without an Activity, such as utilities and singletons, reach the
     * application Context.
     */
    public static Context getContext() {
        return context;
    }
}
