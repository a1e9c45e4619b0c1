/*
 * Shows the audit page as a three-column grid of function tiles. setData fills the grid with one
 * audit tile. A tap on that tile and a tap on the ll_dsgj layout both pass ManuscriptListActivity
 * to readyGo. initData uses the views bound from fragment_audit, fills the list before the adapter
 * receives it, and then wires the listeners. goToRoom is a separate entry point that starts
 * RoomActivity with three string extras.
 */
package com.raltatec.crydcb.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.main.MainFunctionBean;
import com.raltatec.crydcb.ui.act.reviewers.manuscriptlist.ManuscriptListActivity;
import com.raltatec.crydcb.ui.act.room.RoomActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.mainfunction.MainFunctionAdapter;

import java.util.ArrayList;

/**
 * 主体审核
 */
public class AuditFragment extends BaseFragment {

    @BindView(R.id.recyclerview_function_list)
    RecyclerView recyclerviewFunctionList;
    @BindView(R.id.ll_dsgj)
    LinearLayout llDsgj;

    MainFunctionAdapter mainFunctionAdapter;

    /**
     * The adapter is given this same list instance, and setData fills it in place.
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
        return R.layout.fragment_audit;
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
        // Runs before the adapter is built, so the adapter starts with the tile already in
        // listDatas.
        setData();
        // Each row has three spans, so the single tile takes the first cell of one row.
        LinearLayoutManager layoutmanager = new GridLayoutManager(getActivity(), 3);
        recyclerviewFunctionList.setLayoutManager(layoutmanager);
        mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
        recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
        // Passing the fragment compiles because BaseFragment is a View.OnClickListener, and taps
        // arrive in onClick below.
        llDsgj.setOnClickListener(this);

        mainFunctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                readyGo(ManuscriptListActivity.class);
            }
        });
    }

    /**
     * The receiving activity must read the extras under exactly these keys: ROOM_ID, ROOM_TOKEN
     * and USER_ID.
     */
    public void goToRoom(String roomname, String roomtoken, String mUserName) {
        Intent intent = new Intent(getActivity(), RoomActivity.class);
        intent.putExtra("ROOM_ID", roomname);
        intent.putExtra("ROOM_TOKEN", roomtoken);
        intent.putExtra("USER_ID", mUserName);
        startActivity(intent);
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
        // Clearing first keeps repeated calls from stacking duplicate tiles.
        listDatas.clear();

        ArrayList<String> list = new ArrayList<>();
        list.add("1");
        for (int i = 0; i < list.size(); i++) {
            // Only entries equal to "1" produce a tile. With the list ["1"] built above, the loop
            // adds exactly one tile, named 审核, with the bg_sh_dsgj image.
            if (list.get(i).equals("1")) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName("审核");
                mainFunctionBean.setImagId(R.mipmap.bg_sh_dsgj);
                listDatas.add(mainFunctionBean);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only ll_dsgj is handled, and other ids fall through with no action.
        switch (v.getId()){
            case R.id.ll_dsgj:
                readyGo(ManuscriptListActivity.class);
                break;
        }
    }
}
