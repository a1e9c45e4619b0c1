/*
 * Adds permission grant and refusal callbacks, each given the presenter's request code, to the
 * base progress view.
 */
package com.raltatec.crydcb.ui.act.uploadvideo;

import com.raltatec.crydcb.base.mvp.BaseProgressViewView;

public interface UpLoadVideoView extends BaseProgressViewView {

    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
