/*
 * Single-method callback whose onRetryClick reports a retry action.
 */
package com.raltatec.crydcb.ui.view.loadview.help;

public interface OnLoadViewListener {
	void onRetryClick();
}
