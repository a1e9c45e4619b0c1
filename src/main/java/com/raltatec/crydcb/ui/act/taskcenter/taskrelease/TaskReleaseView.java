/*
 * Adds permission grant and refusal callbacks, each given the request code, to the base progress
 * view.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskrelease;

import com.raltatec.crydcb.base.mvp.BaseProgressViewView;

public interface TaskReleaseView extends BaseProgressViewView {

    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
