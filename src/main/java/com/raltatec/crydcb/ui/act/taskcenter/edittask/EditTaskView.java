/*
 * Adds permission callbacks, where type 1 means the location request and type 2 the storage
 * request.
 */
package com.raltatec.crydcb.ui.act.taskcenter.edittask;

import com.raltatec.crydcb.base.mvp.BaseProgressViewView;

public interface EditTaskView extends BaseProgressViewView {
    void dealAgreenPermission(int agreentype);
    void dealRefusePermission(int refusetype);
}
