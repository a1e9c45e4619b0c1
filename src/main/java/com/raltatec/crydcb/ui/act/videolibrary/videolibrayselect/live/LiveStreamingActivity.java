/*
 * Lists live streams page by page so the user can pick one, then returns the chosen stream's path,
 * id and title to the caller as the activity result. Each full reload sets page to 1 and requests
 * with flag 1: resume, pull-to-refresh, retry, search, clearing the search box, and returning from
 * streaming. Load-more reuses the current page. The shared page field decides whether a response
 * replaces or extends the list, and it grows only after a successful flag-1 load. A flag-2 success
 * opens the camera streaming screen for result code 100, and its return triggers autoRefresh.
 */
package com.raltatec.crydcb.ui.act.videolibrary.videolibrayselect.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.videolibrary.LiveStreamingListBean;
import com.raltatec.crydcb.ui.act.live.SWCameraStreamingActivity;
import com.raltatec.crydcb.ui.adapter.livestreaming.LiveStreamingSelectAdapter;
import com.raltatec.crydcb.ui.fragment.videolibrary.livestreaming.LiveStreamingPresenter;
import com.raltatec.crydcb.ui.fragment.videolibrary.livestreaming.LiveStreamingView;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamingActivity extends BaseActivity<LiveStreamingPresenter> implements LiveStreamingView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerview_livestreaming_list)
    RecyclerView recyclerviewLiveStreamingList;
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;
    /**
     * The adapter is given this same list instance, so it is only changed in place (clear, addAll)
     * and followed by notifyDataSetChanged.
     */
    private ArrayList<LiveStreamingListBean> listDatas = new ArrayList<>();
    /**
     * Holds the next page to request; 1 means the next response replaces the list. An empty or
     * failed page leaves it unchanged, so the next load-more asks for the same page again.
     */
    int page = 1;
    LiveStreamingSelectAdapter adapter;
    Unbinder unbinder;

    @Override
    protected LiveStreamingPresenter createPresenter() {
        return new LiveStreamingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liveselect_streaming;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.live_streaming), true, UIUtils.getString(R.string.confirm));
    }

    @Override
    protected void initData() {



        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerviewLiveStreamingList.setLayoutManager(layoutmanager);
        adapter = new LiveStreamingSelectAdapter(this, listDatas);
        recyclerviewLiveStreamingList.setAdapter(adapter);
        // Must run after the adapter exists, because initListener registers the selection callback
        // on the adapter.
        initListener();
        setHint();


    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume restarting at page 1, so the list is replaced rather than
        // extended.
        page = 1;
        // Sends the current search box text, so a resume keeps any filter the user typed.
        mPresenter.requestLiveList(1, page,
                "0",
                etSearch.getText().toString());
    }

    public void setHint() {
        //新建一个可以添加属性的文本对象
        SpannableString stringsearch = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        //新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        //附加属性到文本
        stringsearch.setSpan(span, 0, stringsearch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置hint
        etSearch.setHint(stringsearch);
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only flag 1 is handled. page decides which spinner to close: page 1 was a refresh, any
        // higher page a load-more, and both close with failure.
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1)
                refreshLayoutLiveList.finishRefresh(false);
            else
                refreshLayoutLiveList.finishLoadMore(false);
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showContent();
            List<LiveStreamingListBean> beans = (List<LiveStreamingListBean>) object;
            // Example: a first response of 10 rows replaces the list and page becomes 2; load-more
            // then fetches page 2, appends it, and page becomes 3.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(beans);
                adapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                // Clears the no-more-data state so pulling up can load more again after a refresh.
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
                listDatas.addAll(beans);
                adapter.notifyDataSetChanged();
            }
            page++;
        } else if (flag == 2) {
            Bundle bundle=new Bundle();
            // For flag 2 the result object is the publish URL string; request code 100 is matched
            // in onActivityResult.
            bundle.putString("stream_publish_url", (String) object);
            bundle.putString("name", livenam);
            readyGoForResult(SWCameraStreamingActivity.class,100,bundle);
        }

    }




    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            // An empty first page clears the list and shows the empty state; an empty later page
            // only closes the load-more spinner, and page stays unchanged.
            if (page == 1) {
                listDatas.clear();
                adapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
            }
        }else if (flag == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_getlive_address));
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        mPresenter.requestLiveList(1, page,
                "0",
                etSearch.getText().toString());
    }

    private void initListener() {
        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestLiveList(1, page,
                        "0",
                        etSearch.getText().toString());
            }
        });
        // Further pages are fetched only when the user explicitly pulls up, not automatically at
        // the end of the list.
        refreshLayoutLiveList.setEnableAutoLoadMore(false);
        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No reset here: it requests the page stored after the last successful load.
                mPresenter.requestLiveList(1, page,
                        "0",
                        etSearch.getText().toString());
            }
        });
        adapter.setSetSelect(new LiveStreamingSelectAdapter.SetSelect() {
            @Override
            public void getPath(String path,String id,String title) {
                // Keeps only the latest selection; the confirm button reads these three fields.
                LiveStreamingActivity.this.path = path;
                LiveStreamingActivity.this.id = id;
                LiveStreamingActivity.this.title = title;
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected it shows a toast and the activity stays open.
                if (path != null && path.length() != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    intent.putExtra("id", id);
                    intent.putExtra("title", title);
                    //把返回数据存入Intent
                    setResult(RESULT_OK, intent);
                    //设置返回数据
                    finish();
                    //关闭Activity
                } else {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_live));
                }
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows the hint as a toast instead of sending a request; a cleared
                // box is reloaded by the watcher instead.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                } else {
                    page = 1;
                    mPresenter.requestLiveList(1, page,
                            "0",
                            etSearch.getText().toString());
                }
            }
        });
        etSearch.addTextChangedListener(watcher);


    }

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Log.i("onTextChanged", s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Runs after every edit but reloads only when the box becomes empty, which restores
            // the unfiltered list; typed searches wait for the search button.
            if (s.length()==0){
                page = 1;
                mPresenter.requestLiveList(1, page,
                        "0",
                        etSearch.getText().toString());
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    public void autoRefresh() {
        try {
            // An empty list is requested directly at page 1; otherwise autoRefresh runs the
            // refresh animation and the onRefresh listener, which resets page itself. Any
            // exception is swallowed.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestLiveList(1, page,
                        "0",
                        etSearch.getText().toString());
            } else
                refreshLayoutLiveList.autoRefresh();

        } catch (Exception e) {

        }

    }
    /**
     * Null until the adapter reports a selection.
     */
    public String path,id,title;
    String livenam="";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 100 is the streaming screen's request code from loadSuccess flag 2; any result code
            // triggers a refresh.
            case 100:
                autoRefresh();
                break;
        }
    }
}
