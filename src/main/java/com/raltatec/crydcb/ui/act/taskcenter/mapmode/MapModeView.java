package com.raltatec.crydcb.ui.act.taskcenter.mapmode;

import com.raltatec.crydcb.base.mvp.BaseView;

/**
 * Marker view for the map screens; all callbacks come from BaseView.
 */
public interface MapModeView extends BaseView {
}
