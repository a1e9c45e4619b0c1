/*
 * Shows the edit page as a three-column grid holding one news-topic tile. A tap sends the user to
 * TopicOrSelectTopicListActivity when the tapped tile's name matches a string resource. initData
 * reads the name argument, fills listDatas and attaches the adapter. Only then does it call
 * initListener, which needs the adapter to exist.
 */
package com.raltatec.crydcb.ui.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.main.MainFunctionBean;
import com.raltatec.crydcb.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.mainfunction.MainFunctionAdapter;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;

/**
 * 编辑
 */
public class EditFragment extends BaseFragment {

    @BindView(R.id.recyclerview_function_list)
    RecyclerView recyclerviewFunctionList;

    MainFunctionAdapter mainFunctionAdapter;

    /**
     * The adapter receives this same list instance, and initListener indexes it by the tapped
     * position.
     */
    private ArrayList<MainFunctionBean> listDatas = new ArrayList<>();
    private String name;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Requires the fragment to have been created with an arguments bundle. A missing name key
        // falls back to 参数非法.
        name = bundle.getString("name");
        if (name == null) {
            name = "参数非法";
        }
        setData();
        LinearLayoutManager layoutmanager = new GridLayoutManager(getActivity(), 3);
        recyclerviewFunctionList.setLayoutManager(layoutmanager);
        mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
        recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
        // Must follow the adapter assignment, because called earlier mainFunctionAdapter would
        // still be null.
        initListener();

    }

    private void initListener() {
        mainFunctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // setData hard-codes the tile name as 新闻选题, so the jump happens only if
                // R.string.news_select_question holds exactly that text. Otherwise the tap does
                // nothing.
                if (listDatas.get(pos).getFunctionName().equals(UIUtils.getString(R.string.news_select_question))) {
                    readyGo(TopicOrSelectTopicListActivity.class);
                }
            }
        });
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    @Override
    public void loadFail(Object object, int flag) {
    }

    @Override
    public void loadSuccess(Object object, int flag) {
    }

    @Override
    public void loadEmpty(Object object, int flag) {
    }

    public void setData() {
        // Cleared first so that a second call does not duplicate the tile.
        listDatas.clear();

        ArrayList<String> list = new ArrayList<>();
        list.add("1");
        for (int i = 0; i < list.size(); i++) {
            // With the one-entry list ["1"], this adds a single 新闻选题 tile that uses the bg_bj_xwxt
            // image.
            if (list.get(i).equals("1")) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName("新闻选题");
                mainFunctionBean.setImagId(R.mipmap.bg_bj_xwxt);
                listDatas.add(mainFunctionBean);
            }

        }


    }
}
