/*
 * Declares the permission callbacks the presenter calls, on top of the load callbacks inherited
 * from BaseView.
 */
package com.raltatec.crydcb.ui.act.linkreleasesave;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface LinkReleaseSaveView extends BaseView {

    /**
     * 拒绝了所需Android 权限
     */
    void dealRefusePermission(int requestCode);

    /**
     * 同意了所需的Android 权限
     */
    void dealAgreenPermission(int requestCode);
}
