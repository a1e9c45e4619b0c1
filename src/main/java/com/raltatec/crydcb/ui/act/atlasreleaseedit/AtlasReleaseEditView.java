/*
 * Callbacks the presenter uses to report whether requested permissions were granted or refused.
 */
package com.raltatec.crydcb.ui.act.atlasreleaseedit;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface AtlasReleaseEditView extends BaseView {
    void dealAgreenPermission(int requestType);

    void dealRefusePermission(int requestType);


}
