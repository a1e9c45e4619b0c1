/*
 * Adds nothing to BaseView; the activity works through BaseView's load callbacks.
 */
package com.raltatec.crydcb.ui.act.live.manuscriptslive;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface ManuscriptLiveListView extends BaseView {
}
