/*
 * Single-method callback; onAdClick takes no arguments and returns nothing.
 */
package com.raltatec.crydcb.promptdialog;

//广告窗口的点击事件
public interface OnAdClickListener {
    void onAdClick();
}
