/*
 * Shows a grid of picked media plus an optional add cell, driven by the list and the edit type.
 * getItemCount and getItemViewType together put the add cell at index list.size() only when
 * editing and under selectMax. onBindViewHolder then draws either that cell or a media cell with
 * its preview, duration, delete button and click handling. Subclasses can change the layout, react
 * to deletes and fill a caption through the protected hooks. setType, setList and setSelectMax
 * change what is drawn but do not refresh the grid themselves.
 */
package com.raltatec.crydcb.ui.adapter.gridImage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片、视频、音频的网格（PictureSelector 选出的 LocalMedia）。
 * type 1 为编辑：未到 selectMax 时末尾有“+”格（点它回调 onAddPicClickListener），每格有删除按钮；
 * type 0 为查看：只显示，没有“+”和删除。视频、音频显示时长，视频有封面（playpath）时显示封面。
 * 列表用的是 setList 传入的同一个对象，删除会直接改到调用方的列表。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View types: TYPE_CAMERA is the add cell and TYPE_PICTURE a media cell.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    protected final Context mContext;
    protected List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap of 9; once the list holds 9 items the add cell is dropped.
     */
    private int selectMax = 9;
    private int type = 1;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 点“+”格
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 点某一格（预览）
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 1 编辑，0 查看
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setList(List<LocalMedia> list) {
        // A null list becomes a new empty list, so list is never null and getItemCount needs no
        // check.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    protected boolean isEditable() {
        return type == 1;
    }

    @Override
    public int getItemCount() {
        // Example: editing with selectMax 9 and 3 items gives 4 cells, the last being the add
        // cell; 9 items give 9 cells; view mode gives list.size() cells.
        return isEditable() && list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only when getItemCount added the add cell, so in view mode
        // every position is a media cell.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * 每格的布局
     */
    protected int getItemLayout() {
        return R.layout.screens_w_item_grid_image;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(getItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The image view is made invisible rather than gone, so the add cell keeps the same
            // size as the media cells.
            holder.fiv.setVisibility(View.INVISIBLE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDuration.setVisibility(View.GONE);
            holder.ivDel.setVisibility(View.GONE);
            holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // Clears any listener a recycled media holder still carries, so tapping the add cell's
            // frame does not open a preview.
            holder.itemView.setOnClickListener(null);
            // Called for the add cell too, with null media, so a subclass can clear a caption left
            // on a recycled holder.
            bindCaption(holder, position, null);
            return;
        }
        LocalMedia media = list.get(position);
        holder.tvAdd.setVisibility(View.GONE);
        holder.fiv.setVisibility(View.VISIBLE);
        boolean video = isVideo(media);
        boolean audio = isAudio(media);
        if (audio) {
            holder.fiv.setImageResource(R.mipmap.bg_default_video);
        } else {
            String image = media.getPath();
            // A video with a non-empty playpath shows that cover; anything else passes the media
            // path itself to Glide.
            if (video && media.getPlaypath() != null && media.getPlaypath().length() > 0) {
                image = media.getPlaypath();
            }
            GlideUtils.Glide(mContext, image, holder.fiv);
        }
        // The duration shows only for video or audio with a positive length; images and
        // zero-length media hide it.
        if ((video || audio) && media.getDuration() > 0) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.tvDuration.setText(TimeUtils.formatDuration(media.getDuration()));
        } else {
            holder.tvDuration.setVisibility(View.GONE);
        }
        holder.ivDel.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        // The listener reads getAdapterPosition at click time instead of using the bound position,
        // so it stays correct after earlier cells are removed. NO_POSITION and the add cell's
        // index are ignored.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    onDelete(index);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION && index < list.size()) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
        bindCaption(holder, position, media);
    }

    /**
     * 删除一格：从列表里去掉并刷新
     */
    protected void onDelete(int index) {
        list.remove(index);
        notifyItemRemoved(index);
        // Rebinds from index to the end so later cells pick up their new positions. For example,
        // deleting index 2 of 5 items under a cap of 9 leaves 4 items plus the add cell, so cells
        // 2 to 4 are refreshed.
        notifyItemRangeChanged(index, getItemCount() - index);
    }

    /**
     * 带描述的子类在这里绑定描述；media 为 null 表示“+”格
     */
    protected void bindCaption(ViewHolder holder, int position, LocalMedia media) {
    }

    static boolean isVideo(LocalMedia media) {
        String t = media.getPictureType();
        // Either test alone is enough: a type string starting with "video", or mime type 2 when
        // the string is missing or different.
        return (t != null && t.startsWith("video")) || media.getMimeType() == 2;
    }

    static boolean isAudio(LocalMedia media) {
        String t = media.getPictureType();
        return (t != null && t.startsWith("audio")) || media.getMimeType() == 3;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        TextView tvAdd;
        TextView tvDuration;
        ImageView ivDel;
        /**
         * etDescribe is null when the item layout has no view with that id, since findViewById
         * returns null for a missing id.
         */
        EditText etDescribe;
        TextWatcher watcher;

        public ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            tvAdd = view.findViewById(R.id.tv_add);
            tvDuration = view.findViewById(R.id.tv_duration);
            ivDel = view.findViewById(R.id.iv_del);
            etDescribe = view.findViewById(R.id.et_describe);
        }
    }
}
