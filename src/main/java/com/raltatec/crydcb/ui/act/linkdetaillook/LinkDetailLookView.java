/*
 * Extends BaseView with dealRefusePermission and dealAgreenPermission, each taking an int flag.
 */
package com.raltatec.crydcb.ui.act.linkdetaillook;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface  LinkDetailLookView extends BaseView {
    void dealRefusePermission(int flag);
    void dealAgreenPermission(int flag);
}
