/*
 * Declares nothing itself, so the presenter's load callbacks come from BaseView.
 */
package com.raltatec.crydcb.ui.act.livemanuscriptdetails;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface LiveManuscriptdDetailsView extends BaseView {
}
