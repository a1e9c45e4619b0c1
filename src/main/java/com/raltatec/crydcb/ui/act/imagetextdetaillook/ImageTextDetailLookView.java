/*
 * Extends BaseView, which the presenter's load callbacks come from, with two permission handlers
 * taking an int type.
 */
package com.raltatec.crydcb.ui.act.imagetextdetaillook;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface ImageTextDetailLookView extends BaseView {
    /**
     * 同意权限
     */
    void dealAgreenPermission(int type);
    /**
     * 拒绝权限
     */
    void dealRefusePermission(int type);
}
