/*
 * Marks the view contract for the live-stream presenter; it adds nothing to BaseView.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary.livestreaming;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface LiveStreamingView extends BaseView {
}
