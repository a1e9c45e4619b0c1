/*
 * Callbacks through which the edit presenter reports granted or refused location permission.
 */
package com.raltatec.crydcb.ui.act.linkreleaseedit;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface LinkReleaseEditView extends BaseView {
    /**
     * 处理地址权限
     */
    void dealAgreenPermission(int flag);
    /**
     * 处理拒绝地址权限
     */
    void dealRefusePermission(int flag);
}
