/*
 * Extends the progress view contract with callbacks for a granted or refused permission request
 * code.
 */
package com.raltatec.crydcb.ui.act.newstopics.addnewtopic;

import com.raltatec.crydcb.base.mvp.BaseProgressViewView;

public interface AddNewTopicView extends BaseProgressViewView {
    //同意授权
    void dealAgreenPermission(int code);
    //拒绝授权
    void dealRefusePermission(int code);
}
