/*
 * Defines the view contract the activity implements and the presenter is typed against; it adds
 * nothing to BaseView, whose load callbacks carry the results.
 */
package com.raltatec.crydcb.ui.act.live;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface RealTimeBackhaulView extends BaseView {
}
