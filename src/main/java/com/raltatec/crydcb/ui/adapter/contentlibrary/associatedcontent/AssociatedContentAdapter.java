/*
 * Binds a list of associated content entries to RecyclerView rows that can be toggled as selected,
 * and reports the chosen entries as one comma-joined id string. Each row layout holds three
 * alternative arrangements: a text-or-single-image block, a large-image block and a multi-image
 * block. Binding shows only the one that matches the entry's picture style, while writing title,
 * time, flag and type text into all three. Selection lives on the beans themselves: setSelectItem
 * flips a bean's flag and redraws, binding turns that flag into checkbox images, and getAllSelect
 * reads the flags back. nodfiyData swaps the contents of the shared list in place before
 * redrawing.
 */
package com.raltatec.crydcb.ui.adapter.contentlibrary.associatedcontent;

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

public class AssociatedContentAdapter extends BaseRecyclerAdapter {

    /**
     * The same list object that is handed to the superclass constructor; every method here reads
     * or changes it in place, and the select flags stored on its beans are the adapter's only
     * selection state.
     */
    List<AssociatedContentListBean> listDatas;

    public AssociatedContentAdapter(Context mContext, List<AssociatedContentListBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView itself attaches the row; the
        // adapter is registered as the row's click listener, and the row's position is stored as
        // its view tag during binding.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_associatecontent_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);

        return holder;
    }

    /**
     * 刷新数据
     */
    public void nodfiyData(List<AssociatedContentListBean> list) {
        // A null list skips the replacement but still triggers a redraw of the current rows;
        // clearing and refilling keeps the existing list object instead of assigning a new one.
        if (list != null) {
            listDatas.clear();
            listDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取所有选中的data
     */
    public String getAllSelect() {
        // Collects the id of each selected bean followed by a comma, then strips the final comma;
        // for example, selected ids a and b build "a,b," and return "a,b".
        String data = "";
        if (listDatas != null && listDatas.size() > 0) {
            for (AssociatedContentListBean datainfo1 : listDatas) {
                boolean isCheck1 = datainfo1.isSelect();
                if (isCheck1) {
                    data = data + datainfo1.getF_Id() + ",";
                }
            }
        }
        // With nothing selected, or an empty or null list, data stays empty and is returned
        // unchanged, so substring is never called with a negative end.
        return data.length() == 0 ? data : data.substring(0, data.length() - 1);
    }


    /**
     * @param id 选择的id
     */
    public void setSelectItem(String id) {
        // The id must not be null, because equals is called on it. Only the first bean whose id
        // matches is toggled, because of the break, and an id with no match changes nothing but
        // still refreshes every row.
        String newId = id;
        for (AssociatedContentListBean datainfo1 : listDatas) {
            String oldId = datainfo1.getF_Id();
            if (!newId.equals(oldId)) continue;
            boolean isCheck1 = datainfo1.isSelect();
            if (isCheck1) {
                datainfo1.setSelect(false);
            } else {
                datainfo1.setSelect(true);
            }
            break;
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Stores the adapter position on the row view so the click handling registered in
        // onCreateViewHolder_new can tell which entry was tapped.
        holder.itemView.setTag(position);
        AssociatedContentListBean bean = listDatas.get(position);
        ((ViewHolder) holder).ivSelectonorwu.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).ivSelectbig.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).ivSelectthree.setVisibility(View.VISIBLE);


        // Picture style chooses the visible block: 0 and 1 both use the compact block (1 adds a
        // cover image), 2 uses the large-image block and 3 the multi-image block. Any other value
        // leaves the visibility the recycled row already had.
        if (bean.getPicListStyle() == 0) {//无图
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
        } else if (bean.getPicListStyle() == 1) {//单图
            ((ViewHolder) holder).llOnorwu.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);

            // A missing or empty thumbnail hides the cover image instead of loading it, so a
            // recycled row never keeps another entry's picture visible.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.VISIBLE);
                // The thumbnail is a path relative to the preview host, so the image URL is the
                // value from AppFilePreViewIP followed directly by that path.
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_Thumbnail(), ((ViewHolder) holder).ivCoverimag);
            } else {
                ((ViewHolder) holder).ivCoverimag.setVisibility(View.GONE);
            }

        } else if (bean.getPicListStyle() == 2) {//大图
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rlThree.setVisibility(View.GONE);
            // The same rule as the single-image case applies to the large image view: it is shown
            // and loaded only when a thumbnail path exists.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).ivBig.setVisibility(View.VISIBLE);
                GlideUtils.Glide(mContext, AppFilePreViewIP.getFilePreViewIP() + bean.getF_Thumbnail(), ((ViewHolder) holder).ivBig);
            } else {
                ((ViewHolder) holder).ivBig.setVisibility(View.GONE);
            }
        } else if (bean.getPicListStyle() == 3) {//三图
            ((ViewHolder) holder).llOnorwu.setVisibility(View.GONE);
            ((ViewHolder) holder).rlBig.setVisibility(View.GONE);
            ((ViewHolder) holder).rlThree.setVisibility(View.VISIBLE);
            // For the multi-image style the thumbnail field holds several paths joined by commas;
            // an empty or missing value hides both the picture list and the grid.
            if (bean.getF_Thumbnail() != null && bean.getF_Thumbnail().length() != 0) {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).multiply.setVisibility(View.VISIBLE);
                List<LocalMedia> listPic = new ArrayList<>();
                List<String> listString = new ArrayList<>();

                ArrayList<String> arrayList = new ArrayList<>();
                // Splitting "a.jpg,b.jpg" gives two entries, and the grid then receives the
                // preview host followed by "a.jpg" and by "b.jpg".
                arrayList.addAll(Arrays.asList(bean.getF_Thumbnail().split(",")));

                for (String bean1 : arrayList) {
                    LocalMedia media1 = new LocalMedia();
                    media1.setPath(bean1);
                    media1.setPictureType("1");
                    listPic.add(media1);

                    // Only these prefixed URL strings are passed to the grid below;
                    // setIsShowAll(true) is set before the URL list is handed over.
                    listString.add(AppFilePreViewIP.getFilePreViewIP() + bean1);


                }
                ((ViewHolder) holder).multiply.setIsShowAll(true);
                ((ViewHolder) holder).multiply.setUrlList(listString);
            } else {
                ((ViewHolder) holder).recyclerpicture.setVisibility(View.GONE);
                ((ViewHolder) holder).multiply.setVisibility(View.GONE);
            }
        }
        ((ViewHolder) holder).tvLivename.setText(bean.getF_FullName());//标题
        ((ViewHolder) holder).tvLivenamebig.setText(bean.getF_FullName());//标题
        ((ViewHolder) holder).tvLivenamethree.setText(bean.getF_FullName());//标题

        ((ViewHolder) holder).tvLivetime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));//时间
        ((ViewHolder) holder).tvLivetimebig.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));//时间
        ((ViewHolder) holder).tvLivetimethree.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));//时间


        // The list flag label is shown in all three blocks only when the bean has non-empty flag
        // text; otherwise all three labels are hidden, so no stale text from a recycled row
        // remains.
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

        //文章样式：0-文章，1-组图，2-链接，3-本地视频，4-专题，5-直播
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
        // Both checkbox images are replaced on every bind in either branch, so recycled rows
        // always match the bean's current select flag after setSelectItem triggers a refresh.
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
     * Caches every view of the three row arrangements once per inflated row, so binding only sets
     * visibility, text and images and never repeats the lookups. The compact, large (big) and
     * multi-image (three) blocks each hold their own title, time, type, flag and checkbox views.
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
        NineGridShowLayout multiply;


        /**
         * Each id is looked up in the inflated row layout and cast to the type declared for its
         * field; the cast fails if the layout declares a different view class for that id.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivVideo = (ImageView) itemView.findViewById(R.id.iv_video);
            ivVideoBig = (ImageView) itemView.findViewById(R.id.iv_videobig);
            ivSelectonorwu = (ImageView) itemView.findViewById(R.id.iv_selectonorwu);
            ivSelectbig = (ImageView) itemView.findViewById(R.id.iv_selectbig);
            ivSelectthree = (ImageView) itemView.findViewById(R.id.iv_selectthree);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            rlThree = (RelativeLayout) itemView.findViewById(R.id.rl_three);
            tvTypethree = (TextView) itemView.findViewById(R.id.tv_typethree);
            tvLivetimethree = (TextView) itemView.findViewById(R.id.tv_livetimethree);
            recyclerpicture = (RecyclerView) itemView.findViewById(R.id.recyclerpicture);
            tvLivenamethree = (TextView) itemView.findViewById(R.id.tv_livenamethree);
            ivCoverimag = (ImageView) itemView.findViewById(R.id.iv_coverimag);
            tvLivename = (TextView) itemView.findViewById(R.id.tv_livename);
            tvLivetime = (TextView) itemView.findViewById(R.id.tv_livetime);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvLivenamebig = (TextView) itemView.findViewById(R.id.tv_livenamebig);
            llOnorwu = (LinearLayout) itemView.findViewById(R.id.ll_onorwu);
            ivBig = (ImageView) itemView.findViewById(R.id.iv_big);
            tvLivetimebig = (TextView) itemView.findViewById(R.id.tv_livetimebig);
            tvTypebig = (TextView) itemView.findViewById(R.id.tv_typebig);
            rlBig = (RelativeLayout) itemView.findViewById(R.id.rl_big);
            tvListItem = (TextView) itemView.findViewById(R.id.tv_list_item);
            tvListItemBig = (TextView) itemView.findViewById(R.id.tv_list_itembig);
            tvListItemThree = (TextView) itemView.findViewById(R.id.tv_list_itemthree);
            multiply = (NineGridShowLayout) itemView.findViewById(R.id.multiply);
        }
    }
}
