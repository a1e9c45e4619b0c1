/*
 * View callbacks for the create-live screen, adding permission grant and refusal to BaseView.
 */
package com.raltatec.crydcb.ui.act.live.creatlive;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface CreatLiveView extends BaseView {
    public void dealAgreenPermission(int flag);

    public void dealRefusePermission(int flag);//拒绝权限

}
