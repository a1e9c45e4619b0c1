/*
 * Callbacks the splash presenter uses besides BaseView's load results: navigation, update handling
 * and the download permission outcome.
 */
package com.raltatec.crydcb.ui.act.splash;

import com.raltatec.crydcb.base.mvp.BaseView;
import com.raltatec.crydcb.bean.checkVersion.CheckVersionBean;

interface SplashView  extends BaseView {
    void readyGoMain();  //跳转至主页
    void readyGoLogin(); //跳转登录
    void goUpdate(CheckVersionBean bean);
    void goDownload(String url);
    void stopDownload();
}
