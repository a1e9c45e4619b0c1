package com.raltatec.crydcb.ui.act.newsclues.cluesdetails;

import com.raltatec.crydcb.base.mvp.BaseView;

/**
 * 线索详情（CluesDetailsActivity、CluesLookDetailActivity）
 */
public interface CluesDetailsView extends BaseView {
    /**
     * 全部权限通过
     */
    void dealAgreenPermission(int flag);

    /**
     * 有权限被拒绝
     */
    void dealRefusePermission(int flag);
}
