/*
 * Adds permission-result callbacks to the base view; PicLibraryPresenter passes code 1 to both.
 */
package com.raltatec.crydcb.ui.act.piclibrary;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface PicLibraryView extends BaseView{
    void dealAgreenPermission(int code);

    void dealRefusePermission(int code);
}
