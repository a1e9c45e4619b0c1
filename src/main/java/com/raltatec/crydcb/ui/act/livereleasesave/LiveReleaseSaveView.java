/*
 * Adds permission-result callbacks to the base view so the presenter can report a grant or a
 * refusal.
 */
package com.raltatec.crydcb.ui.act.livereleasesave;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface LiveReleaseSaveView  extends BaseView {
    /**
     * 获取权限
     */
    void dealAgreenPermission(int requestCode);

    /**
     * 拒绝获取权限
     */
    void dealRefusePermission(int requestCode);
}
