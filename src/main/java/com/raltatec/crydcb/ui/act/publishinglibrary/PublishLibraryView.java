package com.raltatec.crydcb.ui.act.publishinglibrary;

import com.raltatec.crydcb.base.mvp.BaseView;

/**
 * 发布库
 */
public interface PublishLibraryView extends BaseView {
}
