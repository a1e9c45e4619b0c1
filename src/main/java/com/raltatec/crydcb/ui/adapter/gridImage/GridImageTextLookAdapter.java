/*
 * Read-only detail variant: captions come from a list of strings set by setListDecrible and
 * matched to rows by index, with the media's own caption as the fallback.
 */
package com.raltatec.crydcb.ui.adapter.gridImage;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集详情的图片列表：一行一张图和它的描述，描述来自 setListDecrible（按下标对应），没有时用图片自己的描述。
 */
public class GridImageTextLookAdapter extends GridImageTextAdapter {

    /**
     * Held by reference, not copied; never null, because setListDecrible swaps null for an empty
     * list.
     */
    private List<String> listDecrible = new ArrayList<>();

    public GridImageTextLookAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public void setListDecrible(List<String> listDecrible) {
        this.listDecrible = listDecrible == null ? new ArrayList<String>() : listDecrible;
    }

    @Override
    protected String getDescribe(int position, LocalMedia media) {
        // Example: with ["a", null], row 0 shows "a", while row 1 and any row past the end use the
        // item's own caption.
        if (position < listDecrible.size() && listDecrible.get(position) != null) {
            return listDecrible.get(position);
        }
        return super.getDescribe(position, media);
    }
}
