/*
 * Extends BaseView with permission grant and refusal callbacks, each keyed by flag.
 */
package com.raltatec.crydcb.ui.act.taskcenter.recovertask;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface RecoverTaskView extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
