package com.raltatec.crydcb.ui.act.newstopics.topicorselecttopiclist;

import com.raltatec.crydcb.base.mvp.BaseView;

//话题或精选话题
public interface TopicOrSelectTopicListView extends BaseView {
}
