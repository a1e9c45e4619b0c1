/*
 * Defines the view contract for the connection reminder screens, adding nothing beyond BaseView.
 */
package com.raltatec.crydcb.ui.act.connectionreminder;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface ConnectionReminderView extends BaseView {

}
