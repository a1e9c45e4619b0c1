/*
 * Builds the reporter's function grid from the menu permissions in AppMenuUtils and sends each tap
 * to its screen by menu code. setData fills listDatas, which a three-column grid adapter shows;
 * initData picks the empty or content view from that result and wires the click routing. The
 * INITIATE_LIVE_BROAD tile instead asks ReporterPresenter to create a live stream with flag 1, and
 * loadSuccess then opens RealTimeBackhaulAtivity with the returned publish URL and stream id. A
 * media picker listener uses request code 188, which onActivityResult matches to store the chosen
 * media.
 */
package com.raltatec.crydcb.ui.fragment.main.reporter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.creatlive.CreatLiveBean;
import com.raltatec.crydcb.bean.main.MainFunctionBean;
import com.raltatec.crydcb.constent.NormalConst;
import com.raltatec.crydcb.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raltatec.crydcb.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raltatec.crydcb.ui.act.linkrelease.LinkReleaseActivity;
import com.raltatec.crydcb.ui.act.live.RealTimeBackhaulAtivity;
import com.raltatec.crydcb.ui.act.liverelease.LiveReleaseActivity;
import com.raltatec.crydcb.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raltatec.crydcb.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raltatec.crydcb.ui.act.newsclues.clueslist.CluesListActivity;
import com.raltatec.crydcb.ui.act.newstopics.addnewtopic.AddNewTopicActivity;
import com.raltatec.crydcb.ui.act.newstopics.mytopic.MyTopicOrSelectTopicListActivity;
import com.raltatec.crydcb.ui.act.uploadvideo.UpLoadVideoActivity;
import com.raltatec.crydcb.ui.act.videorelease.VideoReleaseActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.gridImage.GridImageAdapter;
import com.raltatec.crydcb.ui.adapter.mainfunction.MainFunctionAdapter;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ReporterFragment extends BaseFragment<ReporterPresenter> implements ReporterView {

    @BindView(R.id.recyclerview_function_list)
    RecyclerView recyclerviewFunctionList;
    /**
     * With minSelectNum(1) in the picker as well, each confirmed pick holds exactly one item.
     */
    private int maxSelectNum = 1;// 最大图片选择数量
    private static final String GENERATE_STREAM_TEXT = "http://api-demo.qnsdk.com/v1/live/stream/";
    private String name;

    private int themeId = R.style.picture_default_style;
    /**
     * Limits the gallery to video files.
     */
    private int chooseMode = PictureMimeType.ofVideo();//视频

    /**
     * 已选择的媒体列表
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Held by MainFunctionAdapter, so setData clears and refills this same instance and the
     * adapter only needs a notify.
     */
    private ArrayList<MainFunctionBean> listDatas = new ArrayList<MainFunctionBean>();
    MainFunctionAdapter mainFunctionAdapter;

    /**
     * 添加图片监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The result comes back to onActivityResult under 188, which replaces selectList, so
            // the next open starts with the last confirmed pick preselected.
            PictureSelector.create(getActivity())
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪是否可自由移动
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    @Override
    protected ReporterPresenter createPresenter() {// 创建Presenter
        return new ReporterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reporter;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Expects arguments to have been set on the fragment; a missing "name" falls back to a
        // fixed text, so name is never null afterwards.
        name = getArguments().getString("name");
        if (name == null)
            name = "参数非法";
        // The tiles are built before the empty check and the adapter; with no permitted tile at
        // all the empty view is shown.
        setData();
        if (listDatas == null || listDatas.size() == 0) {
            loadViewHelper.showEmpty();
        } else {
            loadViewHelper.showContent();
        }
        // GridLayoutManager extends LinearLayoutManager, so it fits this variable; with 3 columns,
        // 7 tiles lay out as rows of 3, 3 and 1.
        LinearLayoutManager layoutmanager = new GridLayoutManager(getActivity(), 3);
        recyclerviewFunctionList.setLayoutManager(layoutmanager);
        mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
        recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
        // pos indexes listDatas directly, so the tile order on screen is setData's order.
        mainFunctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // Tests the tapped tile's menu code against each NormalConst code in turn; the
                // first match picks the screen, and a code that matches none does nothing.
                if (listDatas.get(pos).getMenuCode() == NormalConst.ADD_CLUES) {//新建线索
                    ReporterFragment.this.readyGo(AddNewCluesActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.ADD_NEW_TOPIC) {//添加新闻专题
                    ReporterFragment.this.readyGo(AddNewTopicActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.FAST_VIDEO_RECORD) {
                    //快速视频拍摄
                    Bundle bundle = new Bundle();
                    bundle.putInt("kslxorscsp", 1);
                    ReporterFragment.this.readyGo(UpLoadVideoActivity.class, bundle);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.GRAPHIC_MANUSCRI) {
                    //图文
                    ReporterFragment.this.readyGo(ImageTextReleaseActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.ATLAS_RELEASE) {
                    //图集发布
                    ReporterFragment.this.readyGo(AtlasReleaseActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.VIDEO_DISTRIBUTIO) {
                    //视频发布
                    ReporterFragment.this.readyGo(VideoReleaseActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.INITIATE_LIVE_BROAD) {
                    //实时回传直播流
                    mPresenter.requestCreatLive(1, "2");
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.MY_HEART_MANUSC) {
                    //我的稿件
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "my");
                    ReporterFragment.this.readyGo(MyManuscriptListActivity.class, bundle);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.LINK_MANUSCRI) {
                    //链接稿件
                    ReporterFragment.this.readyGo(LinkReleaseActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.LIVE_MANUSCRI) {
                    //直播稿件
                    ReporterFragment.this.readyGo(LiveReleaseActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.MY_TOPIC) {
                    //我的专题
                    ReporterFragment.this.readyGo(MyTopicOrSelectTopicListActivity.class);
                } else if (listDatas.get(pos).getMenuCode() == NormalConst.MY_CLUES) {
                    //我的线索
                    Bundle bundle = new Bundle();
                    bundle.putString("ismy", "ismy");
                    ReporterFragment.this.readyGo(CluesListActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 刷新界面上的菜单顺序
     */
    public void setUpRefreshMenu() {
        // Rebuilds the tiles in setData's fixed order from the current permissions and redraws
        // through the shared list; it relies on initData having created mainFunctionAdapter.
        setData();
        mainFunctionAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {

    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 1 is the create-live request sent from the INITIATE_LIVE_BROAD tile; its
        // CreatLiveBean supplies the publish URL and stream id that startLive passes on.
        switch (flag) {
            case 1:
                CreatLiveBean bean = (CreatLiveBean) object;
                startLive(bean.getPublishurl(), bean.getStreamid());
                break;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    private String genPublishURL() {
        // Appends a fresh random UUID to GENERATE_STREAM_TEXT, so each call asks for a distinct
        // path, and returns whatever Util.syncRequest yields for it.
        return Util.syncRequest(GENERATE_STREAM_TEXT + UUID.randomUUID());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so selectList keeps its previous content.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 188 is the code the picker listener passes to forResult; the returned list
                // replaces selectList rather than adding to it.
                case 188:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    break;
            }
        }
    }

    /***
     * 根据菜单权限生成功能列表
     */
    public void setData() {
        // Clearing first makes the method repeatable: each call rebuilds the tiles instead of
        // appending duplicates.
        listDatas.clear();
        // Each block adds a tile only when AppMenuUtils reports that permission, taking name and
        // code from AppMenuUtils and the icon from a local resource, so tiles always appear in
        // this fixed sequence. An exception stops the build at that point; tiles added before it
        // stay in the list.
        try {
            if (AppMenuUtils.isContainAddClues()) {//新建线索   bg_jz_xzxs
                MainFunctionBean addClues = new MainFunctionBean();
                addClues.setFunctionName(AppMenuUtils.getNameAddClues());
                addClues.setImagId(R.mipmap.bg_jz_xzxs);
                addClues.setMenuCode(AppMenuUtils.getCodeAddClues());
                listDatas.add(addClues);
            }

            if (AppMenuUtils.isContainAddNewTopic()) {//添加新闻专题   bg_jz_xzbt
                MainFunctionBean addnewtopic = new MainFunctionBean();
                addnewtopic.setFunctionName(AppMenuUtils.getNameAddNewTopic());
                addnewtopic.setImagId(R.mipmap.bg_jz_xzbt);
                addnewtopic.setMenuCode(AppMenuUtils.getCodeAddNewTopic());
                listDatas.add(addnewtopic);
            }

            // A tap on this tile opens UpLoadVideoActivity with "kslxorscsp" set to 1.
            if (AppMenuUtils.isContainFastVideoRecord()) {//快速视频拍摄   bg_jz_kslx
                MainFunctionBean fastVideoRecord = new MainFunctionBean();
                fastVideoRecord.setFunctionName(AppMenuUtils.getNameFastVideoRecord());
                fastVideoRecord.setImagId(R.mipmap.bg_jz_kslx);
                fastVideoRecord.setMenuCode(AppMenuUtils.getCodeFastVideoRecord());
                listDatas.add(fastVideoRecord);
            }

            if (AppMenuUtils.isContainGraphicManuscri()) {//图文   bg_jz_twfg
                MainFunctionBean graphicManuscri = new MainFunctionBean();
                graphicManuscri.setFunctionName(AppMenuUtils.getNameGraphicManuscri());
                graphicManuscri.setImagId(R.mipmap.bg_jz_twfg);
                graphicManuscri.setMenuCode(AppMenuUtils.getCodeGraphicManuscri());
                listDatas.add(graphicManuscri);
            }

            if (AppMenuUtils.isContainAtlasRelease()) {//图集发布   bg_jz_tjfg
                MainFunctionBean atlasRelease = new MainFunctionBean();
                atlasRelease.setFunctionName(AppMenuUtils.getNameAtlasRelease());
                atlasRelease.setImagId(R.mipmap.bg_jz_tjfg);
                atlasRelease.setMenuCode(AppMenuUtils.getCodeAtlasRelease());
                listDatas.add(atlasRelease);
            }

            if (AppMenuUtils.isContainVideoDistributio()) {//视频分发   bg_jz_spfg
                MainFunctionBean videoDistributio = new MainFunctionBean();
                videoDistributio.setFunctionName(AppMenuUtils.getNameVideoDistributio());
                videoDistributio.setImagId(R.mipmap.bg_jz_spfg);
                videoDistributio.setMenuCode(AppMenuUtils.getCodeVideoDistributio());
                listDatas.add(videoDistributio);
            }

            if (AppMenuUtils.isContainLinkManuscri()) {//链接稿件   bg_jz_ljfg
                MainFunctionBean linkManuscri = new MainFunctionBean();
                linkManuscri.setFunctionName(AppMenuUtils.getNameLinkManuscri());
                linkManuscri.setImagId(R.mipmap.bg_jz_ljfg);
                linkManuscri.setMenuCode(AppMenuUtils.getCodeLinkManuscri());
                listDatas.add(linkManuscri);
            }

            if (AppMenuUtils.isContainLiveManuscri()) {//直播稿件   bg_jz_zbfg
                MainFunctionBean liveManuscri = new MainFunctionBean();
                liveManuscri.setFunctionName(AppMenuUtils.getNameLiveManuscri());
                liveManuscri.setImagId(R.mipmap.bg_jz_zbfg);
                liveManuscri.setMenuCode(AppMenuUtils.getCodeLiveManuscri());
                listDatas.add(liveManuscri);
            }

            // The click handler routes this tile's code to the presenter's create-live request
            // instead of opening a screen directly.
            if (AppMenuUtils.isContainInitiateLiveBroad()) {//实时回传   bg_jz_sshc
                MainFunctionBean initiateLiveBroad = new MainFunctionBean();
                initiateLiveBroad.setFunctionName(AppMenuUtils.getNameInitiateLiveBroad());
                initiateLiveBroad.setImagId(R.mipmap.bg_jz_sshc);
                initiateLiveBroad.setMenuCode(AppMenuUtils.getCodeInitiateLiveBroad());
                listDatas.add(initiateLiveBroad);
            }

            if (AppMenuUtils.isContainMyHeartManusc()) {//我的稿件   bg_jz_wdgj
                MainFunctionBean myHeartManusc = new MainFunctionBean();
                myHeartManusc.setFunctionName(AppMenuUtils.getNameMyHeartManusc());
                myHeartManusc.setImagId(R.mipmap.bg_jz_wdgj);
                myHeartManusc.setMenuCode(AppMenuUtils.getCodeMyHeartManusc());
                listDatas.add(myHeartManusc);
            }

            if (AppMenuUtils.isContainMyTopic()) {//我编辑的专题   bg_jz_wdbt
                MainFunctionBean myTopic = new MainFunctionBean();
                myTopic.setFunctionName(AppMenuUtils.getNameMyTopic());
                myTopic.setImagId(R.mipmap.bg_jz_wdbt);
                myTopic.setMenuCode(AppMenuUtils.getCodeMyTopic());
                listDatas.add(myTopic);
            }

            // A tap on this tile opens CluesListActivity with the "ismy" extra.
            if (AppMenuUtils.isContainMyClues()) {//我创建的线索   bg_jz_wdxs
                MainFunctionBean myClues = new MainFunctionBean();
                myClues.setFunctionName(AppMenuUtils.getNameMyClues());
                myClues.setImagId(R.mipmap.bg_jz_wdxs);
                myClues.setMenuCode(AppMenuUtils.getCodeMyClues());
                listDatas.add(myClues);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Packs the two values under "stream_publish_url" and "streamid" and opens
     * RealTimeBackhaulAtivity through readyGo; these two keys are all that activity is handed from
     * here.
     */
    public void startLive(String liveurl, String streamid) {
        Bundle intent = new Bundle();
        intent.putString("stream_publish_url", liveurl);
        intent.putString("streamid", streamid);
        readyGo(RealTimeBackhaulAtivity.class, intent);
    }
}
