/*
 * Shows a three-column grid of MainFunctionBean items and uses no presenter. initData reads the
 * "name" argument, replacing a missing value with a fixed placeholder text, then calls setData,
 * builds the grid and attaches a LocalVideoAdapter over listDatas.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.bean.main.MainFunctionBean;
import com.raltatec.crydcb.ui.adapter.localvideo.LocalVideoAdapter;
import com.raltatec.crydcb.ui.adapter.localvideo.MyVideoCursorAdapter;

import java.util.ArrayList;

public class LocalVideoFragment extends BaseFragment {

    @BindView(R.id.recyclerview_localvideo_list)
    RecyclerView recyclerviewLocalvideoList;

    LocalVideoAdapter localVideoAdapter;
    MyVideoCursorAdapter myVideoCursorAdapter;
    /**
     * This list instance is handed to the adapter in initData, so anything setData adds to it is
     * what the grid shows.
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
        return R.layout.fragment_localvideo_layout;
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
        // Needs an arguments Bundle to have been set on the fragment before initData runs; only a
        // missing "name" key is covered by the fallback below.
        name = getArguments().getString("name");
        if(name==null){
            name="参数非法";
        }

        // setData runs before the adapter is created, so items it puts into listDatas are already
        // present at the first layout.
        setData();
        // GridLayoutManager extends LinearLayoutManager, so it fits the declared type; the 3 is
        // the number of columns.
        LinearLayoutManager layoutmanager = new GridLayoutManager(getActivity(), 3);
        recyclerviewLocalvideoList.setLayoutManager(layoutmanager);
        localVideoAdapter = new LocalVideoAdapter(getActivity(),listDatas);
        recyclerviewLocalvideoList.setAdapter(localVideoAdapter);
        initListener();
    }

    private void initListener() {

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

    }

}
