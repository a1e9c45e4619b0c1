/*
 * Extends the image grid adapter so each row also shows an editable caption stored on its
 * LocalMedia. bindCaption fills the row's text field from getDescribe. While editing is allowed, a
 * TextWatcher copies every change back into the list item at the holder's current adapter
 * position. Deletion goes to the listener given to setDel when one is set, and otherwise to the
 * base class.
 */
package com.raltatec.crydcb.ui.adapter.gridImage;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.R;

/**
 * 图集的图片列表：一行一张图，右边是这张图的描述（存在 LocalMedia 的 miaoshu 里）。
 * 其余与 GridImageAdapter 相同；设置了 setDel 时删除交给调用方处理。
 */
public class GridImageTextAdapter extends GridImageAdapter {

    /**
     * Null until setDel is called; while it is null, deletes fall through to the base adapter.
     */
    private onDelPicClickListener mDel;

    /**
     * 点删除
     */
    public interface onDelPicClickListener {
        void onDelPicClick(int position);
    }

    public GridImageTextAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public void setDel(onDelPicClickListener del) {
        this.mDel = del;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.screens_w_item_grid_image_text;
    }

    /**
     * With a listener set, the base deletion is skipped entirely, so the listener must remove the
     * item from the list and refresh the grid itself.
     */
    @Override
    protected void onDelete(int index) {
        if (mDel != null) {
            mDel.onDelPicClick(index);
        } else {
            super.onDelete(index);
        }
    }

    /**
     * 第 position 张图的描述
     */
    protected String getDescribe(int position, LocalMedia media) {
        return media.getMiaoshu();
    }

    @Override
    protected void bindCaption(final ViewHolder holder, int position, LocalMedia media) {
        // Detach the watcher left from this holder's previous binding before setText, otherwise
        // setting the text would fire it and write the newly shown text into the list entry.
        if (holder.watcher != null) {
            holder.etDescribe.removeTextChangedListener(holder.watcher);
        }
        // A null item hides the field with INVISIBLE rather than GONE, so the row keeps its size.
        if (media == null) {
            holder.etDescribe.setVisibility(View.INVISIBLE);
            return;
        }
        holder.etDescribe.setVisibility(View.VISIBLE);
        String describe = getDescribe(position, media);
        // A null caption is shown as empty text.
        holder.etDescribe.setText(describe == null ? "" : describe);
        holder.etDescribe.setEnabled(isEditable());
        // In read-only mode the field stays disabled and no watcher is attached.
        if (!isEditable()) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, not when the row is bound, so a
                // moved row writes to the right item; it is -1 while the holder is detached, hence
                // the range check.
                int index = holder.getAdapterPosition();
                if (index >= 0 && index < list.size()) {
                    list.get(index).setMiaoshu(s.toString());
                }
            }
        };
        holder.etDescribe.addTextChangedListener(watcher);
        // Kept so the next bind of this holder can remove it.
        holder.watcher = watcher;
    }
}
