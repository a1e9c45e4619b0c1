/*
 * View contract for the local video list; it adds nothing to BaseView.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary.localvideolist;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface LocalVideoView extends BaseView {
}
