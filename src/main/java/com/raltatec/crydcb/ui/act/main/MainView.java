/*
 * Main-screen view: BaseView callbacks plus the permission request outcome, keyed by flag.
 */
package com.raltatec.crydcb.ui.act.main;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface MainView extends BaseView {
    /**
     * 同意权限
     */
    void dealAgreenPermission(int flag);

    /**
     * 拒绝权限
     */
    void dealRefusePermission(int flag);

}
