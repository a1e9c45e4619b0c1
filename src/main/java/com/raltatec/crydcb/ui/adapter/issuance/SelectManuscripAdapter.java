/*
 * Lists associated content items for selection. Each item is drawn in one of three layouts chosen
 * by its picture style and shows a checked or unchecked box from its select flag. The adapter
 * keeps its own typed reference to the list it receives, and nodfiyData refills that same list
 * object in place. Callers change selection through setSelectItem, which toggles one item and
 * allows several, or setMicroSelectItem, which first clears a checked item. Each ends with
 * notifyDataSetChanged so the boxes are redrawn, and getAllSelect then collects the checked items.
 */
package com.raltatec.crydcb.ui.adapter.issuance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.content.AssociatedContentListBean;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.widget.niceImage.NineGridShowLayout;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择关联稿件
 */

public class SelectManuscripAdapter extends BaseRecyclerAdapter {
    String from = "";

    /**
     * The list must be non-null and mutable: the selection methods iterate it without a check, and
     * nodfiyData clears and refills it, which also changes the caller's list.
     */
    public SelectManuscripAdapter(Context mContext, List<AssociatedContentListBean> listDatas, String from) {
        super(mContext, listDatas);
        // Sets this class's own field, which hides the inherited one of the same name, so the
        // methods below read typed beans without casts.
        this.listDatas=listDatas;
        this.from = from;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_associatecontent_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    List<AssociatedContentListBean> listDatas;
    /**
     * Keeps the same list object and swaps its contents. A null argument leaves the items alone
     * but still redraws everything. Passing the adapter's own list empties it, because clear runs
     * before addAll copies from it.
     */
    public void nodfiyData(List<AssociatedContentListBean> list) {
        if (list != null) {
            listDatas.clear();
            listDatas.addAll(list);
        }
        notifyDataSetChanged();
    }


    /**
     * Returns a new list, in display order, of the items whose select flag is true. It is empty
     * when nothing is checked or the list is null or empty. The beans are the adapter's own
     * objects, not copies.
     */
    public List<AssociatedContentListBean> getAllSelect(){
        List<AssociatedContentListBean> listBeans=new ArrayList<>();
        if (null != listDatas && listDatas.size() > 0) {
            for (AssociatedContentListBean datainfo1 : listDatas) {
boolean isCheck1 = datainfo1.isSelect();
                if (isCheck1 ) {
                    listBeans.add(datainfo1);
                }

            }
        }

        return listBeans;
    }
    /**
     * Toggles the first item whose F_Id equals id and leaves the rest, so several items can be
     * checked. With A checked, calling for B leaves both checked, and a second call for B unchecks
     * it. The id must be non-null because equals is called on it. An unmatched id changes nothing
     * but still redraws.
     */
    public void setSelectItem(String id) {

        String newId = id;

        for (AssociatedContentListBean datainfo1 : listDatas) {

            String oldId = datainfo1.getF_Id();

            if (newId.equals(oldId)) {
                boolean isCheck1 = datainfo1.isSelect();
                if (isCheck1) {
                    datainfo1.setSelect(false);
                } else {
                    datainfo1.setSelect(true);
                }
                break;
            }
        }

        notifyDataSetChanged();
    }
    /**
     * Clears the first checked item found, then toggles the item with the given id, so if at most
     * one item was checked before, at most one is checked after. With A checked, a call for B
     * gives only B. A call for A clears A in the first loop and sets it again in the second, so A
     * stays checked.
     */
    public void setMicroSelectItem(String id) {
        for (AssociatedContentListBean datainfo2 : listDatas){

            boolean isCheck2 = datainfo2.isSelect();
            if (isCheck2) {
                datainfo2.setSelect(false);
                break;
            }
        }
        String newId = id;
        for (AssociatedContentListBean datainfo1 : listDatas) {
            String oldId = datainfo1.getF_Id();
            if (newId.equals(oldId)) {
                boolean isCheck1 = datainfo1.isSelect();
                if (isCheck1) {
                    datainfo1.setSelect(false);
                } else {
                    datainfo1.setSelect(true);
                }
                break;
            }
        }
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The row view carries its position in the tag and is also the view the adapter listens to
        // for clicks.
        holder.itemView.setTag(position);
        AssociatedContentListBean bean = listDatas.get(position);

        ((ViewHolder) holder).ivSelectonorwu.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).ivSelectbig.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).ivSelectthree.setVisibility(View.VISIBLE);

        // Style 0 and 1 use the small row, 2 the big-picture row, and 3 the multi-picture row,
        // hiding the other two. Any other value sets no layout visibility, so a recycled row keeps
        // the layouts of its previous item.
        if (bean.getPicListStyle() == 0) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            //没有图片的和有一张图片的显示隐藏布局
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
        } else if (bean.getPicListStyle() == 1) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            // The cover shows only for a non-empty path. Its URL is the prefix from
            // AppFilePreViewIP followed by the path, so prefix P and path x.jpg load Px.jpg. A
            // null or empty path hides the cover.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.VISIBLE);
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_Thumbnail(), ((ViewHolder) holder).ivCoverimag);
            } else {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
            }

        } else if (bean.getPicListStyle() == 2) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            // Same rule as style 1, loading into the large image instead.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).ivBig.setVisibility(View.VISIBLE);
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_Thumbnail(), ((ViewHolder) holder).ivBig);
            } else {
                ((ViewHolder) holder).ivBig.setVisibility(View.GONE);
            }

        } else if (bean.getPicListStyle() == 3) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.VISIBLE);
            // Here the field holds comma-separated paths, and each one is prefixed and given to
            // the nine-grid view. For "a.jpg,b.jpg" the grid gets P+a.jpg and P+b.jpg. Because
            // split drops trailing empty pieces, "a.jpg," gives one URL.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).multiply.setVisibility(View.VISIBLE);

                List<LocalMedia> listPic = new ArrayList<>();
                List<String> listString = new ArrayList<>();
                //创建ArrayList集合（盛接截取的字符串）
                ArrayList<String> arrayList = new ArrayList<>();
                //为ArrayList集合添加元素（截取后的字符串）
                arrayList.addAll(Arrays.asList(bean.getF_Thumbnail().split(",")));
                //遍历ArrayList集合
                for (String bean1 : arrayList) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(bean1);
                    media.setPictureType("1");
                    listPic.add(media);
                    listString.add(AppFilePreViewIP.getFilePreViewIP() + bean1);
                }
                ((ViewHolder) holder).multiply.setIsShowAll(true);
                ((ViewHolder) holder).multiply.setUrlList(listString);
            } else {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.GONE);
                ((ViewHolder) holder).multiply.setVisibility(View.GONE);
            }
        }


        ((ViewHolder) holder).tvLivename.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvLivenamebig.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvLivenamethree.setText(bean.getF_FullName());


        ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        ((ViewHolder) holder).tvLivetimebig.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        ((ViewHolder) holder).tvLivetimethree.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));

        // Name and time were written to all three layouts so that whichever is visible shows them.
        // The list flag follows the same pattern and is hidden in all three when it is null or
        // empty.
        if (bean.getF_ListFlag() != null && bean.getF_ListFlag().length() > 0) {
            ((ViewHolder) holder).tvListItem.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvListItemBig.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvListItemThree.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvListItem.setText(bean.getF_ListFlag());
            ((ViewHolder) holder).tvListItemBig.setText(bean.getF_ListFlag());
            ((ViewHolder) holder).tvListItemThree.setText(bean.getF_ListFlag());

        } else {
            ((ViewHolder) holder).tvListItem.setVisibility(View.GONE);
            ((ViewHolder) holder).tvListItemBig.setVisibility(View.GONE);
            ((ViewHolder) holder).tvListItemThree.setVisibility(View.GONE);
        }
        // Content types 0 to 5 choose the type label. Only 3 and 5 show the video icon views,
        // which exist in the small and big layouts only. Other values leave the recycled label and
        // icons unchanged.
        if (bean.getContentType() == 0) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.article));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.article));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.article));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);

        } else if (bean.getContentType() == 1) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.group_diagram));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.group_diagram));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.group_diagram));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
        } else if (bean.getContentType() == 2) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.link));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.link));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.link));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);

        } else if (bean.getContentType() == 3) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.local_video));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.local_video));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.local_video));
            ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
        } else if (bean.getContentType() == 4) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.special_subject));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.special_subject));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.special_subject));
            ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
        } else if (bean.getContentType() == 5) {
            ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.live));
            ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.live));
            ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.live));
            ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
        }


        // Drawing the box from the bean's flag on every bind is what makes the selection methods'
        // redraw show the new state.
        boolean isCheck = bean.isSelect();
        if (isCheck) {
            ((ViewHolder) holder).ivSelectonorwu.setImageResource(R.mipmap.bg_checkbox_yes);
            ((ViewHolder) holder).ivSelectbig.setImageResource(R.mipmap.bg_checkbox_yes);
            ((ViewHolder) holder).ivSelectthree.setImageResource(R.mipmap.bg_checkbox_yes);
        } else {
            ((ViewHolder) holder).ivSelectonorwu.setImageResource(R.mipmap.bg_checkbox_no);
            ((ViewHolder) holder).ivSelectbig.setImageResource(R.mipmap.bg_checkbox_no);
            ((ViewHolder) holder).ivSelectthree.setImageResource(R.mipmap.bg_checkbox_no);
        }


    }

    /**
     * Holds the views of all three layouts at once: the small row under llOnorwu, the Big-suffixed
     * views under rlBig, and the three-suffixed views under rlThree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivVideo;
        ImageView ivVideoBig;

        ImageView ivSelectonorwu;
        ImageView ivSelectbig;
        ImageView ivSelectthree;
        LinearLayout llItem;
        RelativeLayout rlThree;

        TextView tvTypethree;
        TextView tvLivetimethree;
        RecyclerView recyclerpicture;
        TextView tvLivenamethree;
        ImageView ivCoverimag;
        TextView tvLivename;
        TextView tvLivetime;
        TextView tvType;
        TextView tvLivenamebig;
        LinearLayout llOnorwu;
        ImageView ivBig;
        TextView tvLivetimebig;
        TextView tvTypebig;
        RelativeLayout rlBig;

        TextView tvListItem;
        TextView tvListItemBig;
        TextView tvListItemThree;

        /**
         * Draws the style-3 URL list and is shown and hidden together with recyclerpicture.
         */
        NineGridShowLayout multiply;

        public ViewHolder(View itemView) {
            super(itemView);
            ivVideo = itemView.findViewById(R.id.iv_video);
            ivVideoBig = itemView.findViewById(R.id.iv_videobig);
            ivSelectonorwu = itemView.findViewById(R.id.iv_selectonorwu);
            ivSelectbig = itemView.findViewById(R.id.iv_selectbig);
            ivSelectthree = itemView.findViewById(R.id.iv_selectthree);
            llItem = itemView.findViewById(R.id.ll_item);
            rlThree = itemView.findViewById(R.id.rl_three);
            tvTypethree = itemView.findViewById(R.id.tv_typethree);
            tvLivetimethree = itemView.findViewById(R.id.tv_livetimethree);
            recyclerpicture = itemView.findViewById(R.id.recyclerpicture);
            tvLivenamethree = itemView.findViewById(R.id.tv_livenamethree);
            ivCoverimag = itemView.findViewById(R.id.iv_coverimag);
            tvLivename = itemView.findViewById(R.id.tv_livename);
            tvLivetime = itemView.findViewById(R.id.tv_livetime);
            tvType = itemView.findViewById(R.id.tv_type);
            tvLivenamebig = itemView.findViewById(R.id.tv_livenamebig);
            llOnorwu = itemView.findViewById(R.id.ll_onorwu);
            ivBig = itemView.findViewById(R.id.iv_big);
            tvLivetimebig = itemView.findViewById(R.id.tv_livetimebig);
            tvTypebig = itemView.findViewById(R.id.tv_typebig);
            rlBig = itemView.findViewById(R.id.rl_big);
            tvListItem = itemView.findViewById(R.id.tv_list_item);
            tvListItemBig = itemView.findViewById(R.id.tv_list_itembig);
            tvListItemThree = itemView.findViewById(R.id.tv_list_itemthree);
            multiply = itemView.findViewById(R.id.multiply);
        }
    }
}
