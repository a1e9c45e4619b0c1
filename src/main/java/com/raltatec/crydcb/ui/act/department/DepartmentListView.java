/*
 * Marker for the department list screen's view; every callback comes from BaseView.
 */
package com.raltatec.crydcb.ui.act.department;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface DepartmentListView extends BaseView{
}
