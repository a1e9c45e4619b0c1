/*
 * View contract for the clue list, package-private; adds nothing to BaseView, whose load callbacks
 * the presenter calls.
 */
package com.raltatec.crydcb.ui.fragment.clueslist;

import com.raltatec.crydcb.base.mvp.BaseView;

interface CluesListView extends BaseView {

}
