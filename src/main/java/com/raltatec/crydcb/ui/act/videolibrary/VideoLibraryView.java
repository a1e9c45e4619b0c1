/*
 * View contract that adds permission grant and refusal callbacks, each taking a permission code.
 */
package com.raltatec.crydcb.ui.act.videolibrary;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface VideoLibraryView extends BaseView {
    void dealAgreenPermission(int Permission);

    void dealRefusePermission(int Permission);
}
