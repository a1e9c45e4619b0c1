package com.raltatec.crydcb.ui.fragment.main;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tot.badges.IconBadgeNumManager;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseFragment;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.bean.message.MessageNewBean;
import com.raltatec.crydcb.bean.message.NewMessageBean;
import com.raltatec.crydcb.bean.taskcenter.TaskDatailsBean;
import com.raltatec.crydcb.entity.EventCategory;
import com.raltatec.crydcb.service.LongRunningService;
import com.raltatec.crydcb.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raltatec.crydcb.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raltatec.crydcb.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raltatec.crydcb.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raltatec.crydcb.ui.act.main.MsgNumCallBack;
import com.raltatec.crydcb.ui.act.message.CluesMessageDeatilActivity;
import com.raltatec.crydcb.ui.act.message.ManuscriptMessageDeatilActivity;
import com.raltatec.crydcb.ui.act.message.MessageListPresenter;
import com.raltatec.crydcb.ui.act.message.MessageListView;
import com.raltatec.crydcb.ui.act.message.TaskMessageDeatilActivity;
import com.raltatec.crydcb.ui.act.message.TopicMessageDeatilActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.taskcenter.taskdetails.MsgTaskDetailsActivity;
import com.raltatec.crydcb.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raltatec.crydcb.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.message.SelectMessagePeopleModuleAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.FastClickUtils;
import com.raltatec.crydcb.utils.GsonUtil;
import com.raltatec.crydcb.utils.LoginUtils;
import com.raltatec.crydcb.utils.StatusBarColorUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessgFragment extends BaseFragment<MessageListPresenter> implements MessageListView, TextView.OnEditorActionListener {


    @BindView(R.id.et_search)
    EditText                    etSearch;
    @BindView(R.id.iv_serch)
    ImageView                   ivSerch;
    @BindView(R.id.ll_all)
    LinearLayout                llAll;
    @BindView(R.id.ll_noread)
    LinearLayout                llNoread;
    @BindView(R.id.ll_task)
    LinearLayout                llTask;
    @BindView(R.id.ll_manuscript)
    LinearLayout                llManuscript;
    @BindView(R.id.ll_topic)
    LinearLayout                llTopic;
    @BindView(R.id.ll_clues)
    LinearLayout                llClues;
    @BindView(R.id.ll_type)
    LinearLayout                llType;
    @BindView(R.id.iv_jt)
    ImageView                   ivJt;
    @BindView(R.id.ll_put_away)
    LinearLayout                llPutAway;
    @BindView(R.id.ll_more)
    LinearLayout                llMore;
    @BindView(R.id.recyclerview_messagepeople_list)
    RecyclerView                recyclerviewMessagePeopleList;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout          refreshLayoutMessageList;
    @BindView(R.id.ll_moredel)
    LinearLayout                llMoredel;
    @BindView(R.id.ll_alldel)
    LinearLayout                llAlldel;
    @BindView(R.id.tv_suredel)
    TextView                    tvSuredel;

    private ArrayList<MessageNewBean> listDataspeople = new ArrayList<MessageNewBean>();
    SelectMessagePeopleModuleAdapter  messagePeopleModuleAdapter;

    int                               isopenmore      = 1;
    int                               page            = 1;
    String                            type            = "0";
    int                               isDelMore       = 0;
    String                            readstate       = "-1";
    String                            msgLatesId = "";
    IconBadgeNumManager setIconBadgeNumManager;
    static private Ringtone mRingtone;

    int count;
    private final Timer    timer = new Timer();
    private TimerTask      task;
    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_messg;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initData() {
        setIconBadgeNumManager = new IconBadgeNumManager();
        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));

        LinearLayoutManager layoutmanagerpeople = new LinearLayoutManager(getActivity());
        recyclerviewMessagePeopleList.setLayoutManager(layoutmanagerpeople);
        messagePeopleModuleAdapter = new SelectMessagePeopleModuleAdapter(getActivity(), listDataspeople);
        recyclerviewMessagePeopleList.setAdapter(messagePeopleModuleAdapter);
        // Result flags route every presenter reply through loadSuccess, loadFail and loadEmpty: 2
        // list page, 6 unread count.
        mPresenter.requestMessageList(2, page, type, "", "", readstate);
        mPresenter.requestNewMessage(6);
        messagePeopleModuleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                messagePeopleModuleAdapter.setSelectItem(listDataspeople.get(pos).getMsgid());
            }
        });
        // The long-running service starts 5 seconds after initData; getActivity() is read only
        // when this runs, and nothing is started if the fragment has been detached by then.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), LongRunningService.class);
                getActivity().startService(intent);
            }
        }, 5000);
        initlistener();
        EventBus.getDefault().register(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        if (flag == 2) {
            // The error view and the finish call pick the gesture from page: while page is 1 the
            // pull-to-refresh spinner is stopped, otherwise the load-more footer is, and page
            // stays unchanged so a retry asks for the same page again.
            loadViewHelper.showError();
            if (page == 1)
                refreshLayoutMessageList.finishRefresh(false);
            else
                refreshLayoutMessageList.finishLoadMore(false);
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {

        } else if (flag == 2) {
            if (page == 1) {
                List<MessageNewBean> beans = (List<MessageNewBean>) object;
                // On a first page this dereferences element 0 before the size check below, so an
                // empty first page must arrive through loadEmpty (which clears msgLatesId) rather
                // than here; msgLatesId is the cursor later sent with flag 8 to ask whether
                // anything newer exists.
                msgLatesId = beans.get(0).getMsgid();
                listDataspeople.clear();
                listDataspeople.addAll(beans);
                messagePeopleModuleAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                refreshLayoutMessageList.setNoMoreData(false);
                if (beans.size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
                // count is reset and recounted only from the first page, so it holds the unread
                // messages among the first page's beans, not across all loaded pages.
                if(beans !=null && beans.size() > 0){
                    count =0;
                    for (MessageNewBean bean  : beans){
                        if(bean.isIsread() == false){
                            count = count+1;
                        }
                    }
                }
            } else {
                List<MessageNewBean> beans = (List<MessageNewBean>) object;
                listDataspeople.addAll(beans);
                messagePeopleModuleAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishLoadMore();
            }
            // page always names the next page to fetch: after page 1 succeeds it becomes 2, which
            // the load-more listener then requests unchanged.
            page++;
        } else if (flag == 3) {
            // Flag 3 is the mark-as-read call that goDetail makes; on success the list is
            // refetched from page 1 with the current filters and search text so the read state
            // shows.
            page = 1;
            mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);

        } else if (flag == 4) {
            taskDatailsBean = (TaskDatailsBean) object;
            setTaskData(taskDatailsBean);
        } else if (flag == 5) {
            manuscriptdDetailsBean = (ManuscriptdDetailsBean) object;
            setManuscriptdData(manuscriptdDetailsBean);
        } else if (flag == 6) {
            NewMessageBean bean = (NewMessageBean) object;
            try {
                // The launcher badge and the host callback both take the server's msgcount; any
                // exception, including a null msgNumCallBack when getMsgNum was never called, is
                // caught so that a badge failure cannot break the list update.
                setIconBadgeNumManager.setIconBadgeNum(getActivity().getApplication(), null, bean.getMsgcount());
                msgNumCallBack.msgNum(bean.getMsgcount() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (flag == 7) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_success));
            count =0;
            page = 1;
            mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
            mPresenter.requestNewMessage(6);
        }else if (flag == 8) {
            // Flag 8 answers the latest-message query; only the string "1" triggers the reload,
            // the badge refresh and the sound, and any other value, including null, does nothing.
            String isnew = (String)object;
            if(isnew != null && isnew.equals("1")){
                count =0;
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
                mPresenter.requestNewMessage(6);
                playSound();
            }
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 2) {
            if (page == 1) {
                msgLatesId = "";
                listDataspeople.clear();
                messagePeopleModuleAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutMessageList.setNoMoreData(false);
                count = 0;
            } else {
                refreshLayoutMessageList.finishLoadMore();
            }
        }else if (flag == 7) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_success));
            count =0;
            page = 1;
            mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
            mPresenter.requestNewMessage(6);
            playSound();
        }else if (flag == 10 || flag == 9) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_success));
            isDelMore = 0;
            tvSuredel.setVisibility(View.GONE);
            llMoredel.setBackground(null);
            messagePeopleModuleAdapter.setIsShowDel(isDelMore);
            messagePeopleModuleAdapter.notifyDataSetChanged();
            count = 0;
            page = 1;
            mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
            mPresenter.requestNewMessage(6);
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        count =0;
        page = 1;
        mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
        mPresenter.requestNewMessage(6);
    }

    /**
     * Every message posted to this handler polls the server for anything newer than msgLatesId,
     * with result flag 8; it is bound to the thread that creates the fragment.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Log.d("ddd","ddd");
            mPresenter.requestGetLatestMessage(8,msgLatesId);
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The Timer owns a background thread, so it is cancelled when the fragment is destroyed; a
        // cancelled Timer can never be scheduled again.
        timer.cancel();
    }
    /**
     * mRingtone is static, so it is built once from the first caller's package context and reused
     * by every later instance; it is started only when not already playing, so repeated triggers
     * do not overlap.
     */
    public synchronized void playSound() {
        if (null == mRingtone) {
            String uri = "android.resource://" +
                    getActivity().getPackageName() + "/2131296257";
            Uri no = Uri.parse(uri);
            mRingtone = RingtoneManager.getRingtone(getActivity().getApplicationContext(), no);
        }
        if (!mRingtone.isPlaying())
            mRingtone.play();
    }

    /**
     * Both branches do the same thing: reset to page 1 and refetch with the current type, read
     * state and search text, plus the badge count; an exception, for example a null presenter, is
     * swallowed.
     */
    public void autoRefresh() {
        try {
            count =0;
            if (listDataspeople.size() <= 0) {
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
                mPresenter.requestNewMessage(6);
            } else {
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
                mPresenter.requestNewMessage(6);

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // page is reset here, so this refetch reloads the visible first page.
        count =0;
        page = 1;
        mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
        mPresenter.requestNewMessage(6);

    }

    public void setRefreshMessageList() {
        if (mPresenter != null) {
            page = 1;
            count =0;
            mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
            mPresenter.requestNewMessage(6);

        }
    }
    public void setRefreshMessageDesk() {
        if (mPresenter != null) {
            mPresenter.requestNewMessage(6);
        }
    }

    MsgNumCallBack msgNumCallBack;

    /**
     * The callback receives the unread total as a string each time a flag 6 result arrives.
     */
    public void getMsgNum(MsgNumCallBack msgNumCallBack) {
        this.msgNumCallBack = msgNumCallBack;
    }

    TaskDatailsBean         taskDatailsBean;
    ManuscriptdDetailsBean  manuscriptdDetailsBean;
    String                  linkid;
    /**
     * msgpos and linkid are recorded on item click, before the asynchronous detail request (flag 4
     * or 5), so that the handler can later find the message that started it.
     */
    int                     msgpos;

    public void setTaskData(TaskDatailsBean bean) {
        // Task status 5 opens the task detail by its link id; any other status shows the message
        // detail for the clicked row.
        if (bean.getTask().getF_TaskStatus() == 5) {
            Bundle bundle = new Bundle();
            bundle.putString("taskid", linkid);
            readyGo(MsgTaskDetailsActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("msgbean", listDataspeople.get(msgpos));
            readyGo(TaskMessageDeatilActivity.class, bundle);
        }
    }

    /**
     * For manuscript status 1 or 6, goToDeails is chosen when an operator on the manuscript's
     * current workflow step has the user's role and either has organizeid "1" and the creator
     * department matches the user's department, or has an organizeid equal to the user's
     * department; otherwise the message detail is opened.
     */
    public void setManuscriptdData(ManuscriptdDetailsBean bean) {
        if (bean.getStatus() == 1 || bean.getStatus() == 6) {
            int todetail = 0;
            // todetail counts workflow steps that yielded no match; when it reaches the workflow
            // size the message detail opens, and this is tested inside the loop so it can fire
            // only on the last step.
            for (ManuscriptdDetailsBean.WorkflowBean info : bean.getWorkflow()) {
                if (bean.getF_WorkflowStepId() != null && info.getId() != null && bean.getF_WorkflowStepId().equals(info.getId())) {
                    List<ManuscriptdDetailsBean.OperatorjsonBean> bean1 = GsonUtil.jsonToList(
                            info.getOperatorjson().replace("\\", ""), ManuscriptdDetailsBean.OperatorjsonBean.class);
                    int todetailtwo = 0;
                    if (bean1 != null && bean1.size() > 0) {
                        for (ManuscriptdDetailsBean.OperatorjsonBean operatorjsonBean : bean1) {
                            Log.d("Roleid是否相等", operatorjsonBean.getRoleid() + "=====" + LoginUtils.getF_RoleId());
                            if (operatorjsonBean.getRoleid().equals(LoginUtils.getF_RoleId())) {
                                if (operatorjsonBean.getOrganizeid().equals("1")) {
                                    Log.d("是否相等为一", bean.getF_CreatorDepartmentId()
                                                       + "=====" + LoginUtils.getF_DepartmentId());
                                    if (bean.getF_CreatorDepartmentId().equals(LoginUtils.getF_DepartmentId())) {
                                        goToDeails(bean.getContentType(), bean.getF_Id());
                                        // This break leaves only the operator loop; the outer
                                        // workflow loop goes on.
                                        break;
                                    }
                                    todetailtwo++;
                                    Log.d("是否相等为一", "todetailtwo=====" + todetailtwo);
                                } else {
                                    Log.d("是否相等不为一", operatorjsonBean.getOrganizeid() + "=====" +
                                            LoginUtils.getF_DepartmentId());
                                    if (operatorjsonBean.getOrganizeid().equals(LoginUtils.getF_DepartmentId())) {
                                        goToDeails(bean.getContentType(), bean.getF_Id());
                                        break;
                                    }
                                    todetailtwo++;
                                    Log.d("是 否相等不为一", "todetailtwo=====" + todetailtwo);
                                }
                            } else {
                                todetailtwo++;
                            }
                            // todetailtwo reaches bean1.size() only when every operator on this
                            // step fails to match; for example, 3 operators with no match give 3,
                            // which marks this step as a miss.
                            if (todetailtwo == bean1.size()) {
                                todetail++;
                                Log.d("是否相等总", "todetailtwo总=====" + todetailtwo);
                            }
                        }
                    } else {
                        todetail++;
                    }
                } else {
                    todetail++;
                }
                if (todetail == bean.getWorkflow().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("msgbean", listDataspeople.get(msgpos));
                    readyGo(ManuscriptMessageDeatilActivity.class, bundle);
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("msgbean", listDataspeople.get(msgpos));
            readyGo(ManuscriptMessageDeatilActivity.class, bundle);
        }
    }

    private void initlistener() {
        llMore.setOnClickListener(this);
        llPutAway.setOnClickListener(this);
        llTask.setOnClickListener(this);
        llManuscript.setOnClickListener(this);
        llTopic.setOnClickListener(this);
        llClues.setOnClickListener(this);
        llAll.setOnClickListener(this);
        llNoread.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        llMoredel.setOnClickListener(this);
        llAlldel.setOnClickListener(this);
        tvSuredel.setOnClickListener(this);

        etSearch.addTextChangedListener(watcher);

        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                count =0;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
                mPresenter.requestNewMessage(6);
            }
        });


        // Load-more fires only on an explicit pull-up, and it requests the current page, which
        // already points to the next one.
        refreshLayoutMessageList.setEnableAutoLoadMore(false);
        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
                mPresenter.requestNewMessage(6);
            }
        });


        messagePeopleModuleAdapter.setOnClick(new SelectMessagePeopleModuleAdapter.onClick() {
            @Override
            public void onClick(int pos) {
                msgpos = pos;
                linkid = listDataspeople.get(pos).getLinkid();
                goDetail(pos);
            }
        });


        messagePeopleModuleAdapter.setOnDel(new SelectMessagePeopleModuleAdapter.onDel() {
            @Override
            public void onDel(String msgid) {
                DialogUtils.showTipDialog(getActivity(), "确定要删除此通知吗?", new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteMessage(7, msgid);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_more:
                // isopenmore alternates between odd and even: odd shows the type panel, even hides
                // it; it starts at 1, so the first tap opens the panel.
                if (isopenmore % 2 == 1) {
                    llType.setVisibility(View.VISIBLE);
                    ivJt.setImageResource(R.mipmap.bg_sx_sq);
                } else {
                    llType.setVisibility(View.GONE);
                    ivJt.setImageResource(R.mipmap.bg_sx_xl);
                }
                isopenmore++;
                break;
            case R.id.ll_task:

                // Tapping the active type filter again clears it back to "0" (all types); tapping
                // another one selects it, and only the selected chip gets the highlight
                // background.
                if (type.equals("2")) {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "0";
                } else {
                    llTask.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    llAll.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "2";
                }
                autoRefresh();
                break;
            case R.id.ll_manuscript:
                if (type.equals("3")) {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "0";
                } else {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "3";
                }
                autoRefresh();
                break;
            case R.id.ll_topic:
                if (type.equals("1")) {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "0";
                } else {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    llClues.setBackground(null);
                    type = "1";
                }
                autoRefresh();
                break;
            case R.id.ll_clues:
                if (type.equals("6")) {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "0";
                } else {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    type = "6";
                }
                autoRefresh();

                break;
            // "All" resets both the type filter and the read filter, unlike the single-type chips,
            // which leave readstate as it is.
            case R.id.ll_all:
                llClues.setBackground(null);
                llNoread.setBackground(null);
                llTask.setBackground(null);
                llManuscript.setBackground(null);
                llTopic.setBackground(null);
                llAll.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                type = "0";
                readstate = "-1";
                autoRefresh();

                break;
            case R.id.ll_noread:
                // readstate "0" limits the list to unread messages and "-1" drops that filter;
                // tapping again toggles between them.
                if (readstate.equals("0")) {
                    llNoread.setBackground(null);
                    llAll.setBackground(null);
                    readstate = "-1";
                } else {
                    llAll.setBackground(null);
                    llNoread.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    readstate = "0";
                }
                autoRefresh();

                break;
            case R.id.ll_moredel:
                if (isDelMore == 1) {
                    isDelMore = 0;
                    tvSuredel.setVisibility(View.GONE);
                    llMoredel.setBackground(null);
                    messagePeopleModuleAdapter.setIsShowDel(isDelMore);
                    messagePeopleModuleAdapter.notifyDataSetChanged();
                } else {
                    isDelMore = 1;
                    tvSuredel.setVisibility(View.VISIBLE);
                    llMoredel.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    messagePeopleModuleAdapter.setIsShowDel(isDelMore);
                    messagePeopleModuleAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_alldel:
                DialogUtils.showTipDialog(getActivity(), "确定删除全部通知消息吗?", new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Delete-all is sent through the latest-message request with only a flag,
                        // 9, and no message id.
                        mPresenter.requestGetLatestMessage(9);
                    }
                });
                break;
            case R.id.tv_suredel:
                if (messagePeopleModuleAdapter.getAllSelect() != null
                    && messagePeopleModuleAdapter.getAllSelect().size() > 0) {
                    DialogUtils.showTipDialog(getActivity(), "确定删除选中的通知消息吗?", new DialogTipBack() {
                        @Override
                        public void sure() {
                            // Selected ids are joined as "a,b,c,"; the trailing comma is cut
                            // before sending, and the non-empty check above ensures there is at
                            // least one character to remove.
                            String data = "";
                            for (MessageNewBean datainfo : messagePeopleModuleAdapter.getAllSelect()) {
                                data += datainfo.getMsgid() + ",";
                            }
                            mPresenter.requestBatchDeleteMessage(10, data.substring(0, data.length() - 1));
                        }
                    });
                } else {
                    CustomToast.showShortGravityCenter("请选择需要删除的消息");
                }
                break;
            default:
                break;
        }
    }

    public void goDetail(int pos) {
        MessageNewBean bean = listDataspeople.get(pos);
        // msgtype chooses the screen: "1" topic, "2" task, "3" manuscript, "6" clue; "4" and "5"
        // open nothing. Every case still marks the message read through flag 3.
        if (bean.getMsgtype().equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("msgbean", listDataspeople.get(pos));
            readyGo(TopicMessageDeatilActivity.class, bundle);
        } else if (bean.getMsgtype().equals("2")) {
            if (bean.getSubtype() == 5) {
                // An unread subtype-5 task opens the task detail directly; a read one first
                // fetches the task (flag 4) so setTaskData can choose the screen by status.
                if (!bean.isIsread()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskid", bean.getLinkid());
                    readyGo(MsgTaskDetailsActivity.class, bundle);
                } else {
                    mPresenter.requestTaskDatils(4, bean.getLinkid());
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("msgbean", listDataspeople.get(pos));
                readyGo(TaskMessageDeatilActivity.class, bundle);
            }
        } else if (bean.getMsgtype().equals("3")) {
            // Manuscript subtypes 1 and 2 need the manuscript details (flag 5) so the role and
            // department check can run before navigating.
            if (bean.getSubtype() == 1 || bean.getSubtype() == 2) {
                mPresenter.requestManuscirptdDetails(5, bean.getLinkid());
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("msgbean", listDataspeople.get(pos));
                readyGo(ManuscriptMessageDeatilActivity.class, bundle);
            }
        } else if (bean.getMsgtype().equals("4")) {
        } else if (bean.getMsgtype().equals("5")) {
        }else if (bean.getMsgtype().equals("6")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("msgbean", listDataspeople.get(pos));
            readyGo(CluesMessageDeatilActivity.class, bundle);
        }
        mPresenter.requestMessageIsRead(3, listDataspeople.get(pos).getMsgid());
    }



    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                System.out.println("Done_content: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                System.out.println("action done for number_content: " + v.getText());
                // A search starts again from page 1 with the typed text; the badge count is not
                // refreshed on this path.
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText()
                                                                         .toString(), readstate);
                break;
            case EditorInfo.IME_ACTION_SEND:
                System.out.println("send a email: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_DONE:
                System.out.println("action done for number_content: " + v.getText());
                break;
        }
        // Returning true consumes every editor action, so the keyboard is never closed by the
        // system; only the search action runs a query.
        return true;
    }


    TextWatcher watcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Clearing the search box reloads page 1 with no search text and refreshes the badge,
            // so the list comes back without a separate submit.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", "", readstate);
                mPresenter.requestNewMessage(6);
            }
        }
    };

    /**
     * The int chooses the viewer by content type: 0 image-text, 1 atlas, 2 link, 3 video, 5 live,
     * 6 video on demand, 7 audio on demand; any other value opens nothing. All use request code
     * 200, so on return onActivityResult reloads the list.
     */
    public void goToDeails(int status, String id) {
        Intent bundle;
        if (status == 0) {
            bundle = new Intent(getActivity(), ImageTextDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 1) {
            bundle = new Intent(getActivity(), AtlasDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 2) {
            bundle = new Intent(getActivity(), LinkDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("status", status);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 3) {
            bundle = new Intent(getActivity(), VideoDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 5) {
            bundle = new Intent(getActivity(), LiveDetailLookActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 6) {
            bundle = new Intent(getActivity(), VideoDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        } else if (status == 7) {
            bundle = new Intent(getActivity(), AudioDetailLookOnDemandActivity.class);
            bundle.putExtra("manuscriptdid", id);
            bundle.putExtra("from", "1");
            startActivityForResult(bundle, 200);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in initData and is undone here, with the view; the isRegistered
        // check keeps a second unregister from throwing.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCategory event) {
        Log.d("ddd","ddd");
        // Events that arrive too close together are dropped so that bursts do not send duplicate
        // latest-message polls.
        if(FastClickUtils.isFastClick()){
            return;
        }
        mPresenter.requestGetLatestMessage(8,msgLatesId);
    }

}
