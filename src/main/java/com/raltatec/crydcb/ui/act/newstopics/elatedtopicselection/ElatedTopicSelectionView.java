package com.raltatec.crydcb.ui.act.newstopics.elatedtopicselection;

import com.raltatec.crydcb.base.mvp.BaseView;

/**
 * Marker view for the related-topic picker; all callbacks come from BaseView.
 */
public interface ElatedTopicSelectionView extends BaseView {
}
