package com.raltatec.crydcb.ui.act.newsclues.addnewclues;

import com.raltatec.crydcb.base.mvp.BaseProgressViewView;

/**
 * 提供线索、编辑线索页面共用；权限结果按请求码回调。
 */
public interface AddNewCluesView extends BaseProgressViewView {
    //同意授权
    void dealAgreenPermission(int code);

    //拒绝授权
    void dealRefusePermission(int code);
}
