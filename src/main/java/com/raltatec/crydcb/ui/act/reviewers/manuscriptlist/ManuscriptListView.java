/*
 * Marker contract with no members of its own; the presenter drives it only through the load
 * callbacks inherited from BaseView.
 */
package com.raltatec.crydcb.ui.act.reviewers.manuscriptlist;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface ManuscriptListView extends BaseView {


}
