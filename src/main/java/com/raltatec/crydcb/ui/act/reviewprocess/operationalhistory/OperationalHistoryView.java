/*
 * Marker contract with no members of its own; the activity implements the BaseView load callbacks
 * that the presenter calls.
 */
package com.raltatec.crydcb.ui.act.reviewprocess.operationalhistory;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface OperationalHistoryView extends BaseView {


}
