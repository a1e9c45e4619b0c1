/*
 * Reports to the view whether the requested permissions were granted or refused, tagged with a
 * flag.
 */
package com.raltatec.crydcb.ui.act.atlasreleasesave;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface AtlasReleaseSaveView extends BaseView {


    /**
     * 处理同意权限
     *
     * @param flag
     */
    void dealAgreenPermission(int flag);

    /**
     * 处理拒绝权限
     *
     * @param flag
     */
    void dealRefusePermission(int flag);
}
