package com.raltatec.crydcb.ui.act.columns;

/**
 * 引用栏目多选：与 ColumnsMoreSelectListNewActivity 相同（调用方不传已选栏目，故不预先勾选），
 * 返回所有勾选栏目的 "id" 和 "name"（逗号分隔，顺序一致），结果码 RESULT_OK。
 */
public class ColumnsMoreSelectListActivity extends ColumnsMoreSelectListNewActivity {
}
