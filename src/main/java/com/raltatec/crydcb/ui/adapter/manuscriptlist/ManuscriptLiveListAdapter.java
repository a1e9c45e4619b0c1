/*
 * Binds list rows for live-stream content items in one of three layouts chosen by the bean's
 * picture-list style: a text row with an optional single cover, a big-image row, or a multi-image
 * grid. Every row inflates all three layouts, and binding shows one and hides the other two. The
 * name, time, list flag and action label are written into all three layouts, so whichever one is
 * visible is filled. Tapping the action label in any layout calls the goLive callback with the
 * item's name and link id, so setGoLive must have been called before a label is tapped. A click on
 * the whole row goes to the adapter itself, with the position read from the view tag.
 */
package com.raltatec.crydcb.ui.adapter.manuscriptlist;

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

public class ManuscriptLiveListAdapter extends BaseRecyclerAdapter {

    /**
     * Callback for the action labels; one instance serves every row.
     */
    public goLive goLive;

    public ManuscriptLiveListAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }
    public void setGoLive(goLive goLive) {
        this.goLive = goLive;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_associatecontent_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter receives whole-row clicks for every item.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The position tag is reset on each bind because holders are reused for other positions.
        holder.itemView.setTag(position);

        // Declared final so the click listeners created below can capture this row's item.
        final AssociatedContentListBean bean = (AssociatedContentListBean) listDatas.get(position);

        // Style 0 shows the text row with no cover; a style outside 0–3 changes no layout
        // visibility and leaves whatever the recycled holder last had.
        if (bean.getPicListStyle() == 0) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);

        } else if (bean.getPicListStyle() == 1) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            // Style 1 shows the cover only when a thumbnail path is present, and the relative path
            // gets the preview server prefix from AppFilePreViewIP.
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
            // Style 2 loads the big image view the same way, hiding it when there is no thumbnail.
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
            // Style 3 reads the thumbnail field as comma-separated paths, so "a.jpg,b.jpg" gives
            // two grid images, each prefixed with the preview server address.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).multiply.setVisibility(View.VISIBLE);

                List<LocalMedia> listPic = new ArrayList<>();
                List<String> listString = new ArrayList<>();
                ArrayList<String> arrayList = new ArrayList<>();
                // String.split drops trailing empty pieces, so "a.jpg," yields one path.
                arrayList.addAll(Arrays.asList(bean.getF_Thumbnail().split(",")));

                // Each path becomes a LocalMedia holding the raw path and a full URL string; the
                // grid below receives the prefixed URLs.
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

        // The list flag label is shown in all three layouts only when the flag is non-empty;
        // otherwise all three are hidden, so a recycled row does not keep an old flag.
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

        ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.go_live));
        ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.go_live));
        ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.go_live));

        ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);

        ((ViewHolder) holder).tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures this row's item, and each rebind replaces the listener, so a tap always
                // reports the item currently shown.
                goLive.goLive(bean.getF_FullName(), bean.getLinkId());
            }
        });
        ((ViewHolder) holder).tvTypebig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same callback as the single-image label, for the big-image layout.
                goLive.goLive(bean.getF_FullName(), bean.getLinkId());
            }
        });
        ((ViewHolder) holder).tvTypethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same callback for the multi-image layout.
                goLive.goLive(bean.getF_FullName(), bean.getLinkId());
            }
        });

    }

    /**
     * Looks up the views of all three layouts once per inflated row; each bind decides which of
     * these groups is visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 一个图
         */
        ImageView ivCoverimag;
        TextView tvLivename;
        TextView tvLivetime;
        TextView tvType;
        LinearLayout llOnorwu;

        /**
         * 大图
         */
        ImageView ivVideoBig;
        ImageView ivBig;
        TextView tvLivenamebig;
        TextView tvLivetimebig;
        RelativeLayout rlBig;
        TextView tvTypebig;


        /**
         * 3个图
         */
        RecyclerView recyclerpicture;
        TextView tvLivenamethree;
        TextView tvLivetimethree;
        RelativeLayout rlThree;
        TextView tvTypethree;

        LinearLayout llItem;
        ImageView ivVideo;


        TextView tvListItem;
        TextView tvListItemBig;
        TextView tvListItemThree;

        LinearLayout ll_dianji;
        /**
         * Image grid for style 3, filled with full URLs through setUrlList.
         */
        NineGridShowLayout multiply;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);


            // Video marks for the single-image and big layouts; binding always shows both.
            ivVideo = (ImageView) itemView.findViewById(R.id.iv_video);
            ivVideoBig = (ImageView) itemView.findViewById(R.id.iv_videobig);

            /**
             * 多个图
             */
            recyclerpicture = (RecyclerView) itemView.findViewById(R.id.recyclerpicture);
            tvLivenamethree = (TextView) itemView.findViewById(R.id.tv_livenamethree);
            tvLivetimethree = (TextView) itemView.findViewById(R.id.tv_livetimethree);
            rlThree = (RelativeLayout) itemView.findViewById(R.id.rl_three);
            tvTypethree = (TextView) itemView.findViewById(R.id.tv_typethree);



            /**
             * 1个图
             */
            ivCoverimag = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) itemView.findViewById(R.id.tv_livename);
            tvLivetime = (TextView) itemView.findViewById(R.id.tv_livetime);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            llOnorwu = (LinearLayout) itemView.findViewById(R.id.ll_onorwu);


            /**
             * 大图
             */
            ivBig = (ImageView) itemView.findViewById(R.id.iv_big);
            tvLivenamebig = (TextView) itemView.findViewById(R.id.tv_livenamebig);
            tvLivetimebig = (TextView) itemView.findViewById(R.id.tv_livetimebig);
            rlBig = (RelativeLayout) itemView.findViewById(R.id.rl_big);
            tvTypebig = (TextView) itemView.findViewById(R.id.tv_typebig);



            tvListItem = (TextView) itemView.findViewById(R.id.tv_list_item);
            tvListItemBig = (TextView) itemView.findViewById(R.id.tv_list_itembig);
            tvListItemThree = (TextView) itemView.findViewById(R.id.tv_list_itemthree);
            multiply = itemView.findViewById(R.id.multiply);


        }
    }

    /**
     * Receives an item's name and link id when its action label is tapped; the adapter only
     * reports the tap and starts nothing itself.
     */
    public interface goLive {
        void goLive(String name, String linkid);
    }
}
