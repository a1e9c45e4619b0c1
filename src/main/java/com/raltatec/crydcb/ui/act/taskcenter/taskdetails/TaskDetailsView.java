/*
 * Adds the permission results to BaseView's load callbacks; TaskDetailsPresenter calls exactly one
 * of them per request.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskdetails;

import com.raltatec.crydcb.base.mvp.BaseView;

/**
 * Permission callbacks receive 1 for the location request.
 */
public interface TaskDetailsView extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
