/*
 * Extends BaseView with two callbacks, dealAgreenPermission and dealRefusePermission, each taking
 * a flag.
 */
package com.raltatec.crydcb.ui.act.livedetaillook;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface LiveDetailLookView extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
