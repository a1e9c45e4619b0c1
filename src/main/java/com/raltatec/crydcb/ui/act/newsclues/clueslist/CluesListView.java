package com.raltatec.crydcb.ui.act.newsclues.clueslist;

import com.raltatec.crydcb.base.mvp.BaseView;

/**
 * 新闻线索列表页（以及审核进程页）只用 BaseView 的回调
 */
public interface CluesListView extends BaseView {
}
