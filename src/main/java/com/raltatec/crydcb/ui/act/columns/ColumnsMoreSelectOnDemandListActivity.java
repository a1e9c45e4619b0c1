package com.raltatec.crydcb.ui.act.columns;

/**
 * 视频、音频引用栏目多选：与 ColumnsMoreSelectOnDemandListNewActivity 相同（调用方不传已选栏目，故不预先勾选）。
 */
public class ColumnsMoreSelectOnDemandListActivity extends ColumnsMoreSelectOnDemandListNewActivity {
}
