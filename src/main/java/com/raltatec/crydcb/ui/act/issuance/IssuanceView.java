package com.raltatec.crydcb.ui.act.issuance;

import com.raltatec.crydcb.base.mvp.BaseView;

/**
 * des:内容发布
 */
public interface IssuanceView extends BaseView {
}
