/*
 * Declares the permission result callbacks the presenter calls on the screen.
 */
package com.raltatec.crydcb.ui.act.livereleaseedit;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface LiveReleaseEditView  extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);

}
