/*
 * Turns a list of AssociatedContentListBean rows into RecyclerView items whose layout holds three
 * alternative blocks. One block is shown per row, chosen by the bean's picture-list style, and
 * title, time, tag and type label are written into all three blocks. Two values set from outside
 * act as shared state for every bind: a source string from setshr and a column id from
 * setColumnId. They should be set before binding, or the adapter notified afterwards. The source
 * decides whether the label shows publication state or content type and which timestamp a row
 * shows. Images load through GlideUtils with the preview base address in front, and the
 * issuance-time icons open a tip dialog on the hosting ManuscriptGalleryActivity.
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
import com.raltatec.crydcb.ui.act.manuscriptgallery.ManuscriptGalleryActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.widget.niceImage.NineGridShowLayout;
import com.raltatec.crydcb.utils.AppFilePreViewIP;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter over a raw List; onBindViewHolder_new casts each element to AssociatedContentListBean,
 * so the list may hold only that type or binding throws ClassCastException.
 */
public class ManuscriptListAdapter extends BaseRecyclerAdapter {

    String status = "";
    /**
     * Starts empty, which matches none of the values tested during binding. Until setshr supplies
     * a source, rows fall into the generic content-type branch and keep the creator time.
     */
    String from = "";  //列表来源：gk、fbk、sg
    /**
     * Read only for the "fbk" source: a non-null, non-empty id makes rows show the issue time, and
     * otherwise the publish time is shown.
     */
    String columnId;

    /**
     * The context and list go to the base adapter, which exposes them as mContext and listDatas
     * for the binding code below.
     */
    public ManuscriptListAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    /**
     * Stores both values without refreshing anything, so rows already on screen keep their old
     * labels and times until they are rebound, for example after notifyDataSetChanged. A null from
     * is tolerated because every comparison checks for null first.
     */
    public void setshr(String status, String from) {
        this.status = status;
        this.from = from;
    }

    /**
     * Like setshr, this takes effect only when each row is next bound.
     */
    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    /**
     * Every viewType gets the same layout. The visible block is chosen per bind, not per view
     * type, so a recycled holder can switch between blocks from one row to the next.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach, detach and recycle the
        // view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_associatecontent_list, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // The adapter itself is registered as the item's click listener; the row position it needs
        // is kept in the view's tag by each bind.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // Reset on every bind because a recycled view may last have shown another position.
        holder.itemView.setTag(position);
        // Unchecked cast: any non-bean element in listDatas fails here.
        final AssociatedContentListBean bean = (AssociatedContentListBean) listDatas.get(position);
        // Style 0 and 1 show llOnorwu, with 1 adding a cover image. Style 2 shows rlBig with one
        // large image, and style 3 shows rlThree with an image grid. Each branch hides the other
        // two blocks because a recycled holder keeps the visibility of its previous row. Any other
        // value leaves the blocks as they were last set.
        if (bean.getPicListStyle() == 0) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);

            ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
        } else if (bean.getPicListStyle() == 1) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);

            // A null or empty thumbnail hides the cover image instead of loading the bare base
            // address.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.VISIBLE);
                // The thumbnail value is appended to the preview base from AppFilePreViewIP to
                // form the load address, e.g. base + "img/a.jpg".
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP()+bean.getF_Thumbnail(), ((ViewHolder) holder).ivCoverimag);
            } else {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
            }
        } else if (bean.getPicListStyle() == 2) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);

            // Same empty check for the large-image block: with no thumbnail, ivBig is hidden.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).ivBig.setVisibility(View.VISIBLE);
                // Same base-address prefixing as the cover image.
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP()+bean.getF_Thumbnail(), ((ViewHolder) holder).ivBig);
            } else {
                ((ViewHolder) holder).ivBig.setVisibility(View.GONE);
            }
        } else if (bean.getPicListStyle() == 3) {
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.VISIBLE);

            // Here the thumbnail field carries a comma-separated list of paths. An empty value
            // hides both the grid and recyclerpicture, which are always toggled together.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).multiply.setVisibility(View.VISIBLE);
                List<LocalMedia> listPic = new ArrayList<>();
                List<String> listString = new ArrayList<>();
                ArrayList<String> arrayList = new ArrayList<>();
                // Splitting "a.jpg,b.jpg" gives two paths, so two prefixed URLs reach the grid.
                // String.split drops trailing empty strings, so "a.jpg," still yields one path,
                // but "a.jpg,,b.jpg" yields an empty middle path that still gets the base address
                // prefixed.
                String[] split = bean.getF_Thumbnail().split(",");
                arrayList.addAll(Arrays.asList(split));

                // Each path becomes a LocalMedia entry with picture type "1" and a full URL in
                // listString. listString keeps split order and is what the grid receives below.
                for (String bean1 : arrayList) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(bean1);
                    media.setPictureType("1");
                    listPic.add(media);
                    listString.add(AppFilePreViewIP.getFilePreViewIP()+bean1);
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
        ((ViewHolder) holder).tvLivetime.setText(bean.getF_CreatorTime() == null ? "" : TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        ((ViewHolder) holder).tvLivetimebig.setText(bean.getF_CreatorTime() == null ? "" : TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        ((ViewHolder) holder).tvLivetimethree.setText(bean.getF_CreatorTime() == null ? "" : TimeUtils.TimeStringT(bean.getF_CreatorTime()));

        //标签
        if (bean.getF_ListFlag() != null && bean.getF_ListFlag().trim().length() > 0) {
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

        // For "gk", the creator time written above is replaced by the approval time, falling back
        // to the creator time when there is none. The label then reflects publication state
        // instead of content type.
        if (from != null && from.equals("gk")) {
            ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT(bean.getF_ApprovedTime() == null ? bean.getF_CreatorTime() : bean.getF_ApprovedTime()));
            ((ViewHolder) holder).tvLivetimebig.setText(TimeUtils.TimeStringT(bean.getF_ApprovedTime() == null ? bean.getF_CreatorTime() : bean.getF_ApprovedTime()));
            ((ViewHolder) holder).tvLivetimethree.setText(TimeUtils.TimeStringT(bean.getF_ApprovedTime() == null ? bean.getF_CreatorTime() : bean.getF_ApprovedTime()));

            // Status 4 gives the already-issued label. Every other status, unknown ones included,
            // gets the not-issued label.
            if (bean.getStatus() == 4) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.already_issued));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.already_issued));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.already_issued));
            } else {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.no_issued));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.no_issued));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.no_issued));
            }

            // In this source, content type drives only the two video marker icons: types 3 and 5
            // show them when a thumbnail exists, and types 0, 1, 2 and 4 hide them. The grid block
            // has no marker of its own.
            if (bean.getContentType() == 0) {//文章
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
            } else if (bean.getContentType() == 1) {//组图
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
            } else if (bean.getContentType() == 2) {//外链
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
            } else if (bean.getContentType() == 3) {//本地视频
                // The marker is shown only when there is a thumbnail; without one, both markers
                // are hidden.
                if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
                }
            } else if (bean.getContentType() == 4) {//专题
                ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
            } else if (bean.getContentType() == 5) {//直播
                // Live rows follow the same thumbnail rule as local video.
                if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
                }
            }

            //上线时间
            if (bean.getIssuanceTime() != null && bean.getIssuanceTime().length() > 0) {
                ((ViewHolder) holder).ivOnlineTime.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivOnlineTimeBig.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivOnlineTimeThree.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).ivOnlineTime.setVisibility(View.GONE);
                ((ViewHolder) holder).ivOnlineTimeBig.setVisibility(View.GONE);
                ((ViewHolder) holder).ivOnlineTimeThree.setVisibility(View.GONE);
            }
        } else if (from != null && from.equals("fbk")) {
            // Status 5 gives the type label an alternative background drawable in all three
            // blocks.
            if (bean.getStatus() == 5) {
                ((ViewHolder) holder).tvType.setBackgroundResource(R.drawable.bg_huibianbailiyuanjiao5dp);
                ((ViewHolder) holder).tvTypebig.setBackgroundResource(R.drawable.bg_huibianbailiyuanjiao5dp);
                ((ViewHolder) holder).tvTypethree.setBackgroundResource(R.drawable.bg_huibianbailiyuanjiao5dp);
            }
            // For "fbk", the label shows the content type. Types 0 to 7 each map to their own
            // string resource (article, group_diagram, link, local_video, special_subject, live,
            // video_ondemand, audio_ondemand). Types 3, 5, 6 and 7 also show the video markers
            // when a thumbnail exists, and the rest hide them. A type outside 0..7 leaves label
            // and markers as the holder last had them.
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
                // A video marker without a thumbnail is hidden, matching the "gk" rule.
                if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
                }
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
                if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
                }
            } else if (bean.getContentType() == 6) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.video_ondemand));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.video_ondemand));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.video_ondemand));
                // On-demand video uses the same thumbnail condition as local video and live.
                if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
                }
            } else if (bean.getContentType() == 7) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.audio_ondemand));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.audio_ondemand));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.audio_ondemand));
                // On-demand audio also gets the video markers under the same thumbnail condition.
                if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
                }
            }
        } else {
            // Any other source, including the empty default and "sg", uses the same type-to-label
            // mapping as "fbk" but without the status 5 background change.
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
                if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
                }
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
                if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
                }
            } else if (bean.getContentType() == 6) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.video_ondemand));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.video_ondemand));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.video_ondemand));
                if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
                }
            } else if (bean.getContentType() == 7) {
                ((ViewHolder) holder).tvType.setText(UIUtils.getString(R.string.audio_ondemand));
                ((ViewHolder) holder).tvTypebig.setText(UIUtils.getString(R.string.audio_ondemand));
                ((ViewHolder) holder).tvTypethree.setText(UIUtils.getString(R.string.audio_ondemand));
                if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivVideo.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivVideoBig.setVisibility(View.GONE);
                }
            }
        }

        // Second pass over the timestamp, run after the label branches. "sg" shows the submission
        // time, with the creator time as fallback. "fbk" chooses by columnId: with an id such as
        // "12" it shows F_IssueTime, and with a null or "" id it shows F_PublishTime. "gk" and all
        // other sources keep the time written earlier.
        if (from != null && from.equals("sg")) {
            ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT(bean.getF_SubmissionTime() == null ? bean.getF_CreatorTime() : bean.getF_SubmissionTime()));
            ((ViewHolder) holder).tvLivetimebig.setText(TimeUtils.TimeStringT(bean.getF_SubmissionTime() == null ? bean.getF_CreatorTime() : bean.getF_SubmissionTime()));
            ((ViewHolder) holder).tvLivetimethree.setText(TimeUtils.TimeStringT(bean.getF_SubmissionTime() == null ? bean.getF_CreatorTime() : bean.getF_SubmissionTime()));
        } else if (from != null && from.equals("fbk")) {
            ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT(columnId != null && columnId.length() != 0 ? bean.getF_IssueTime() : bean.getF_PublishTime()));
            ((ViewHolder) holder).tvLivetimebig.setText(TimeUtils.TimeStringT(columnId != null && columnId.length() != 0 ? bean.getF_IssueTime() : bean.getF_PublishTime()));
            ((ViewHolder) holder).tvLivetimethree.setText(TimeUtils.TimeStringT(columnId != null && columnId.length() != 0 ? bean.getF_IssueTime() : bean.getF_PublishTime()));
        }


        ((ViewHolder) holder).ivOnlineTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mContext cast requires the adapter to be built with a
                // ManuscriptGalleryActivity as its context, or a tap throws ClassCastException. A
                // new listener is set on every bind and captures this bind's bean, so a recycled
                // icon always shows the issuance time of the row it currently displays.
                DialogUtils.showTipNoButtonDialog((ManuscriptGalleryActivity) mContext, "时间：" + TimeUtils.TimeStringT(bean.getIssuanceTime()), new DialogTipBack() {
                    // The callback is empty; the dialog only displays the time.
                    @Override
                    public void sure() {
                    }
                });
            }
        });
        ((ViewHolder) holder).ivOnlineTimeBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dialog for the icon in the large-image block.
                DialogUtils.showTipNoButtonDialog((ManuscriptGalleryActivity) mContext, "时间：" + TimeUtils.TimeStringT(bean.getIssuanceTime()), new DialogTipBack() {
                    @Override
                    public void sure() {
                    }
                });
            }
        });
        ((ViewHolder) holder).ivOnlineTimeThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dialog for the icon in the grid block.
                DialogUtils.showTipNoButtonDialog((ManuscriptGalleryActivity) mContext, "时间：" + TimeUtils.TimeStringT(bean.getIssuanceTime()), new DialogTipBack() {
                    @Override
                    public void sure() {
                    }
                });
            }
        });
    }

    /**
     * Holds the child views found once per inflated item so each bind reuses the references. The
     * fields come in parallel sets (plain, "big" and "three" names) that onBindViewHolder_new
     * fills together, whatever block is visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nameone, tv_nametwo, tv_namethree;
        RelativeLayout rl_shone, rl_shtwo, rl_shthree;
        ImageView ivVideo;
        ImageView ivVideoBig;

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
        LinearLayout ll_dianji;

        TextView tvListItem;
        TextView tvListItemBig;
        TextView tvListItemThree;
        NineGridShowLayout multiply;
        ImageView ivOnlineTime;
        ImageView ivOnlineTimeBig;
        ImageView ivOnlineTimeThree;

        /**
         * Every lookup uses findViewById on the inflated item; an id missing from the layout
         * leaves its field null, and the first bind that touches it throws.
         */
        public ViewHolder(View view) {
            super(view);
            rl_shone = (RelativeLayout) view.findViewById(R.id.rl_shone);
            rl_shtwo = (RelativeLayout) view.findViewById(R.id.rl_shtwo);
            rl_shthree = (RelativeLayout) view.findViewById(R.id.rl_shthree);

            tv_nameone = (TextView) view.findViewById(R.id.tv_nameone);
            tv_nametwo = (TextView) view.findViewById(R.id.tv_nametwo);
            tv_namethree = (TextView) view.findViewById(R.id.tv_namethree);
            // Only two video markers exist, so the grid block never shows one.
            ivVideo = (ImageView) view.findViewById(R.id.iv_video);
            ivVideoBig = (ImageView) view.findViewById(R.id.iv_videobig);

            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            // Container shown only for picture-list style 3.
            rlThree = (RelativeLayout) view.findViewById(R.id.rl_three);
            tvTypethree = (TextView) view.findViewById(R.id.tv_typethree);
            tvLivetimethree = (TextView) view.findViewById(R.id.tv_livetimethree);
            // Hidden and shown together with multiply; it receives no data in the binding code.
            recyclerpicture = (RecyclerView) view.findViewById(R.id.recyclerpicture);
            tvLivenamethree = (TextView) view.findViewById(R.id.tv_livenamethree);
            ivCoverimag = (ImageView) view.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) view.findViewById(R.id.tv_livename);
            tvLivetime = (TextView) view.findViewById(R.id.tv_livetime);
            tvType = (TextView) view.findViewById(R.id.tv_type);

            tvLivenamebig = (TextView) view.findViewById(R.id.tv_livenamebig);
            // Container shown for picture-list styles 0 and 1.
            llOnorwu = (LinearLayout) view.findViewById(R.id.ll_onorwu);
            ivBig = (ImageView) view.findViewById(R.id.iv_big);
            tvLivetimebig = (TextView) view.findViewById(R.id.tv_livetimebig);
            tvTypebig = (TextView) view.findViewById(R.id.tv_typebig);
            // Container shown only for picture-list style 2.
            rlBig = (RelativeLayout) view.findViewById(R.id.rl_big);
            // The three tag views share one rule: they are shown with F_ListFlag when its trimmed
            // value is non-empty (the untrimmed text is displayed), and hidden otherwise.
            tvListItem = (TextView) view.findViewById(R.id.tv_list_item);
            tvListItemBig = (TextView) view.findViewById(R.id.tv_list_itembig);
            tvListItemThree = (TextView) view.findViewById(R.id.tv_list_itemthree);
            // Receives the list of prefixed image URLs with show-all enabled when the row uses
            // style 3.
            multiply = (NineGridShowLayout) view.findViewById(R.id.multiply);
            // The issuance-time icons are made visible only under the "gk" source when the bean
            // has a non-empty issuance time; under other sources their visibility is not touched
            // during binding.
            ivOnlineTime = (ImageView) view.findViewById(R.id.iv_onlinetime);
            ivOnlineTimeBig = (ImageView) view.findViewById(R.id.iv_onlinetimebig);
            ivOnlineTimeThree = (ImageView) view.findViewById(R.id.iv_onlinetimethree);
        }
    }
}
