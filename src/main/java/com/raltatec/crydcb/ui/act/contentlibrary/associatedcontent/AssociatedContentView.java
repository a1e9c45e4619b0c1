package com.raltatec.crydcb.ui.act.contentlibrary.associatedcontent;

import com.raltatec.crydcb.base.mvp.BaseView;

/**
 * 关联内容（任务绑稿完成）与稿件选择页共用，只用 BaseView 的回调
 */
public interface AssociatedContentView extends BaseView {
}
