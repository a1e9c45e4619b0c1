/*
 * Adds nothing to GridImageTextAdapter; it keeps the same layout, caption binding and deletion
 * under a separate type name.
 */
package com.raltatec.crydcb.ui.adapter.gridImage;

import android.content.Context;

/**
 * 保存稿、编辑稿的图集图片列表：图片来自草稿（服务器图片已带描述），行为与 GridImageTextAdapter 相同。
 */
public class GridImageTextSaveAdapter extends GridImageTextAdapter {

    public GridImageTextSaveAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
