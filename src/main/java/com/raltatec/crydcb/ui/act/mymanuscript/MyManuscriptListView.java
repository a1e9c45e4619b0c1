/*
 * View contract for the manuscript list screen, adding nothing to BaseView.
 */
package com.raltatec.crydcb.ui.act.mymanuscript;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface MyManuscriptListView extends BaseView {
}
