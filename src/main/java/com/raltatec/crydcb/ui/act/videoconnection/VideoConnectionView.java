/*
 * Adds nothing to BaseView; VideoConnectionPresenter reports through its inherited load callbacks.
 */
package com.raltatec.crydcb.ui.act.videoconnection;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface VideoConnectionView extends BaseView {
}
