/*
 * Marker interface for the rich editor screen; it adds nothing to BaseView.
 */
package com.raltatec.crydcb.ui.act.richeditor;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface RicheditorView extends BaseView {
}
