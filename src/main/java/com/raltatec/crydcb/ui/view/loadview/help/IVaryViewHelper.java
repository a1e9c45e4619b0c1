package com.raltatec.crydcb.ui.view.loadview.help;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * 用于加载状态的界面替换的接口：正在加载、重试、无数据
 *
 */
public interface IVaryViewHelper {

    /**
     * show your layout
     */
    void showLayout(@NonNull View view);

    /**
     * inflate your layout and show it
     */
    View inflate(@LayoutRes int layoutId);

    /**
     * show your layout
     */
    void showLayout(@LayoutRes int layoutId);

    /**
     * If you're watching the loading animation, you will restore your view
     */
    void restoreView();

    /**
     * get current layout if you show it before
     */
    View getCurrentLayout();

    /**
     * get target view
     */
    View getView();

    /**
     * Returns the context the helper works in, as used to inflate layouts by id.
     */
    Context getContext();

    /**
     * Frees whatever the helper holds once the host view no longer needs state switching.
     */
    void release();
}
