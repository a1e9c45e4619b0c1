/*
 * Adds the permission-granted and permission-refused callbacks that the presenter reports to.
 */
package com.raltatec.crydcb.ui.act.imagetextrelease;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface ImageTextReleaseView extends BaseView {
    void dealAgreenPermission(int flag);
    void dealRefusePermission(int flag);
}
