/*
 * Declares no methods of its own; it is the view type ColumnsListPresenter reports to and
 * ColumnsListActivity implements, using BaseView's callbacks.
 */
package com.raltatec.crydcb.ui.act.columns;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface ColumnsListView extends BaseView {
}
