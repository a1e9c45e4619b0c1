/*
 * Callbacks that report the permission result, on top of BaseView's load callbacks.
 */
package com.raltatec.crydcb.ui.act.atlasrelease;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface AtlasReleaseView extends BaseView {

    //准许权限
    void dealAgreenPermission(int pos);
    //拒绝权限
    void dealRefusePermission(int pos);
}
