/*
 * Adds permission outcome callbacks to BaseView for MyRoomPresenter.
 */
package com.raltatec.crydcb.ui.act.myroom;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface MyRoomView extends BaseView {

    void dealAgreenPermission(int code);

    void dealRefusePermission(int code);

}
