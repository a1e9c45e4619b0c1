/*
 * Single-method callback whose onRefresh asks the listener to reload.
 */
package com.raltatec.crydcb.ui.view.loadview.help;

public interface OnRefreshLoadViewListener {
	void onRefresh();
}
