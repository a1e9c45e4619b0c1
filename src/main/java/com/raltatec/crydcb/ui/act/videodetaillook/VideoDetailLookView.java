/*
 * Extends the shared BaseView contract with two callbacks, each taking an int action.
 */
package com.raltatec.crydcb.ui.act.videodetaillook;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface VideoDetailLookView extends BaseView {
    void dealAgreenPermission(int action);

    void dealRefusePermission(int action);

}
