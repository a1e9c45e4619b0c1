/*
 * View contract for the message screen; it adds nothing to BaseView.
 */
package com.raltatec.crydcb.ui.act.message;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface MessageListView extends BaseView {
}
