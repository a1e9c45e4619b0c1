/*
 * Declares no members; the fragments and presenter share it as their view type.
 */
package com.raltatec.crydcb.ui.fragment.topicorselecttopiclist;

import com.raltatec.crydcb.base.mvp.BaseView;

interface TopicOrSelectTopicListView extends BaseView {
}
