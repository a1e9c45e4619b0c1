/*
 * View contract adding permission grant and refusal callbacks to BaseView.
 */
package com.raltatec.crydcb.ui.act.liverelease;

import com.raltatec.crydcb.base.mvp.BaseView;

public  interface  LiveReleaseView extends BaseView {
    void dealAgreenPermission(int i);

    void dealRefusePermission(int i);

}
