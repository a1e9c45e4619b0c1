/*
 * Callbacks through which the save screen hears the outcome of a permission request, each tagged
 * with a flag.
 */
package com.raltatec.crydcb.ui.act.videoreleasesave;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface VideoReleaseSaveView extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
