/*
 * Adds nothing to BaseView; the activity receives results through its inherited load callbacks.
 */
package com.raltatec.crydcb.ui.act.taskcenter.assigned;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface AssignedListView extends BaseView {

}
