/*
 * View contract for the submissions list; adds nothing beyond BaseView.
 */
package com.raltatec.crydcb.ui.fragment.mymanuscript;

import com.raltatec.crydcb.base.mvp.BaseView;

interface MyManuscriptListView extends BaseView {

}
