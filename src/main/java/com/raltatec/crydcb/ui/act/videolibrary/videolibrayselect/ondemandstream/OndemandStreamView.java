/*
 * Callbacks through which the presenter reports granted or refused location permissions.
 */
package com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.ondemandstream;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface OndemandStreamView extends BaseView {
    void dealAgreenPermission(int requescode);
    void dealRefusePermission(int requestCode);

}
