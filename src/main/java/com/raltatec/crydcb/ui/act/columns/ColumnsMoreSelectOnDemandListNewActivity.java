/*
 * Same multi-select column tree, except that it asks for the columns of the intent's "type" extra;
 * only the request differs.
 */
package com.raltatec.crydcb.ui.act.columns;

/**
 * 视频、音频栏目多选（"type"：video 或 audio）：显示该类栏目树，已选栏目（"selectColumnsList"）预先勾选，
 * 返回所有勾选栏目的 "id" 和 "name"（逗号分隔，顺序一致），结果码 RESULT_OK。
 */
public class ColumnsMoreSelectOnDemandListNewActivity extends ColumnsMoreSelectListNewActivity {

    @Override
    protected void requestColumns() {
        mPresenter.requestColumnsOnDemandList(1, getIntent().getStringExtra("type"));
    }
}
