/*
 * Screen contract adding flag-tagged callbacks for granted and refused permissions.
 */
package com.raltatec.crydcb.ui.act.newstopics.topicdetails;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface TopicDetailsView extends BaseView {
    void dealAgreenPermission(int flag);
    void dealRefusePermission(int flag);
}
