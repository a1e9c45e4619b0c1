/*
 * Publishes one piece of content, named by the contentid extra, to a chosen set of columns, with
 * optional scheduled release and a comment switch. On start the presenter is asked for the
 * content's current columns (flag 2). loadSuccess or loadEmpty then fill selectColumnsList from
 * that reply or, failing that, from the column names and ids in the intent. The user edits the
 * list through a column picker screen or delete buttons, and the release click joins its ids into
 * a publish request (flag 1). Completion of that request arrives in loadEmpty, which signals a
 * refresh and closes the screen.
 */
package com.raltatec.crydcb.ui.act.issuance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.issuancerecord.SelectColumnsBean;
import com.raltatec.crydcb.bean.release.IssuanceColumnsListBean;
import com.raltatec.crydcb.bean.taskcenter.TaskTypeBean;
import com.raltatec.crydcb.entity.ManuscriptRefreshEntity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IssuanceActivity extends BaseActivity<IssuancePresenter> implements IssuanceView {

    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.rl_pt)
    RelativeLayout rlPt;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;

    @BindView(R.id.s_regular_online)
    Switch sRegularOnline;
    @BindView(R.id.swch_allowComment)
    Switch swchAllowComment;
    @BindView(R.id.rl_allowComment)
    RelativeLayout rlAllowComment;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    /**
     * Id of the content being published, read from the launching intent and sent with both
     * presenter requests.
     */
    String contentid;

    //引用栏目请求码
    private final int CITATIONCOLUMNS = 200;
    /**
     * Comma-separated column names and ids from the intent or the last picker result, paired by
     * position; initData resets both to empty when the name is missing, and release overwrites the
     * id with the joined ids of the current list.
     */
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    private CustomDatePicker mDatePicker;

    List<TaskTypeBean> list = new ArrayList<>();

    SelectColumnsAdapter selectColumnsAdapter;
    /**
     * Backing list of selectColumnsAdapter; every change to it is followed by notifyDataSetChanged
     * so the list on screen matches.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    /**
     * Content type from the intent; "6" and "7" choose the on-demand column picker for video and
     * audio.
     */
    String type;

    @Override
    protected IssuancePresenter createPresenter() {
        return new IssuancePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issuance;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.issuance), false, null);

    }

    /**
     * Form state sent by the publish request: enable_Ontime_Online is "1" while scheduled release
     * is on and empty otherwise, allowComment is the string "true" or "false", and crontabId
     * carries the id of an existing schedule loaded from the server, empty if none.
     */
    String enable_Ontime_Online = "";
    String allowComment = "true";
    String platform = "local";
    String ontime_Online = "";
    String crontabId = "";

    @Override
    protected void initData() {
        contentid = getIntent().getStringExtra("contentid");
        citationColumnsId = getIntent().getStringExtra("columnid");
        citationColumnsName = getIntent().getStringExtra("columnname");
        type = getIntent().getStringExtra("type");
        // Without a name the id is dropped too, so the fallback pairing in loadEmpty and
        // loadSuccess never sees ids without names, and both fields end up non-null.
        if (citationColumnsName == null || citationColumnsName.length() <= 0) {
            citationColumnsId = "";
            citationColumnsName = "";
        }
        rlAllowComment.setVisibility(View.VISIBLE);
        // Flag 2 marks the column-list request; its answer comes back through loadSuccess or
        // loadEmpty.
        mPresenter.requestGetIssuanceColumnsList(2, contentid);

        //初始化日期选择器
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutmanager);
        // The adapter gets this same list instance, so removals and refills of selectColumnsList
        // appear after notifyDataSetChanged.
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // pos indexes selectColumnsList directly because the adapter shows that list in
                // order.
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });
        rlPt.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);

        sRegularOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Turning the switch off also clears the chosen time, so the release check no
                // longer asks for one and the sent time becomes just ":00".
                if (isChecked) {
                    rlUpTime.setVisibility(View.VISIBLE);
                    enable_Ontime_Online = "1";
                } else {
                    rlUpTime.setVisibility(View.GONE);
                    enable_Ontime_Online = "";
                    tvReleaseTime.setText("");
                }

            }
        });
        swchAllowComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    allowComment = "true";
                } else {
                    allowComment = "false";
                }

            }
        });
    }

    /**
     * Appends three platform entries to list; each call adds them again, since list is not cleared
     * here.
     */
    public void initPt() {
        list.add(new TaskTypeBean("0", "CMS发布平台"));
        list.add(new TaskTypeBean("1", "电视配音(暂未开放)"));
        list.add(new TaskTypeBean("2", "电台直播(暂未开放)"));
    }


    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // The failure payload is cast to text, so it must be a CharSequence.
        CustomToast.showShortGravityCenter((CharSequence) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Flag 2 is the column-list reply. Columns the server already holds take priority; only
        // when it returns none are the intent's comma-separated names and ids used.
        if (flag == 2) {
            IssuanceColumnsListBean listBeans = (IssuanceColumnsListBean) object;
            if (listBeans.getColumnList() != null && listBeans.getColumnList().size() > 0) {
                // Entries are appended without clearing, so any columns already in the list stay.
                for (IssuanceColumnsListBean.ColumnListBean info : listBeans.getColumnList()) {
                    SelectColumnsBean bean = new SelectColumnsBean();
                    bean.setId(info.getF_Id());
                    bean.setName(info.getF_FullName());
                    selectColumnsList.add(bean);
                }
            } else {
                List<String> listName = null;
                List<String> listId = null;
                // Names and ids are split on commas and paired by index, e.g. names "A,B" with ids
                // "1,2" give A/1 and B/2; the id string must have at least as many entries as the
                // name string.
                if (citationColumnsName != null && citationColumnsName.length() > 0) {
                    listName = Arrays.asList(citationColumnsName.split(","));
                }
                if (citationColumnsId != null && citationColumnsId.length() > 0) {
                    listId = Arrays.asList(citationColumnsId.split(","));
                }
                if (listName != null && listName.size() > 0) {
                    selectColumnsList.clear();
                    for (int i = 0; i < listName.size(); i++) {
                        SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                        selectColumnsBean.setName(listName.get(i));
                        selectColumnsBean.setId(listId.get(i));
                        selectColumnsList.add(selectColumnsBean);
                    }

                }
            }
            selectColumnsAdapter.notifyDataSetChanged();

            //定时发布----数据回显
            if (listBeans.getCrontabId() != null && listBeans.getCrontabId().length() > 0) {
                sRegularOnline.setChecked(true);
                // The last three characters are cut from the server time, e.g. "12:30:00" shows as
                // "12:30", and release adds ":00" back; the string must be at least three
                // characters long.
                tvReleaseTime.setText(listBeans.getCrontabTime().substring(0, listBeans.getCrontabTime().length() - 3));
                crontabId = listBeans.getCrontabId();
            }
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // Same fallback as in loadSuccess, used when the column-list request returns nothing.
        if (flag == 2) {
            List<String> listName = null;
            List<String> listId = null;
            if (citationColumnsName != null && citationColumnsName.length() > 0) {
                listName = Arrays.asList(citationColumnsName.split(","));
            }
            if (citationColumnsId != null && citationColumnsId.length() > 0) {
                listId = Arrays.asList(citationColumnsId.split(","));
            }
            if (listName != null && listName.size() > 0) {
                selectColumnsList.clear();
                for (int i = 0; i < listName.size(); i++) {
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(listName.get(i));
                    selectColumnsBean.setId(listId.get(i));
                    selectColumnsList.add(selectColumnsBean);
                }

            }
            selectColumnsAdapter.notifyDataSetChanged();
        } else if (flag == 1) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.issuance_success));
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release://发布
                //判断其他的是否选择了
                if (tvPt.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_issuance_target_platform));
                    return;
                }
                else if (selectColumnsList == null || selectColumnsList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
                    return;
                }
                // Checks run in order: platform text, then at least one column, then a time when
                // scheduling is on; a missing time opens the picker at the current time instead of
                // sending.
                if ("1".equals(enable_Ontime_Online) && tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                    return;
                }
                citationColumnsId = "";
                // Seconds are appended to the minute-precision time; with scheduling off the text
                // is empty and the value is just ":00".
                ontime_Online = tvReleaseTime.getText().toString() + ":00";
                for (SelectColumnsBean info : selectColumnsList) {
                    citationColumnsId += info.getId() + ",";
                }
                // Drops the trailing comma, e.g. ids 5 and 8 build "5,8," and become "5,8"; the
                // earlier non-empty check keeps the string at least two characters long here.
                citationColumnsId = citationColumnsId.substring(0, citationColumnsId.length() - 1);
                mPresenter.requestIssuanceContent(1, contentid, citationColumnsId, platform,
                        enable_Ontime_Online, ontime_Online, allowComment, crontabId);
                break;
            case R.id.rl_citation_column://引用栏目
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                // The current selection goes to the picker as its starting point; the cast holds
                // because selectColumnsList is an ArrayList.
                bundle2.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                // Video ("6") and audio ("7") content use the on-demand picker with a type string;
                // every other type, including null, uses the general picker. All three use request
                // code CITATIONCOLUMNS so onActivityResult can recognise the reply.
                if (type != null && type.equals("6")) {
                    bundle2.putString("type", "video");
                    readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, CITATIONCOLUMNS, bundle2);
                } else if (type != null && type.equals("7")) {
                    bundle2.putString("type", "audio");
                    readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, CITATIONCOLUMNS, bundle2);
                } else {
                    readyGoForResult(ColumnsMoreSelectListNewActivity.class, CITATIONCOLUMNS, bundle2);
                }
                break;
            // Opens the picker on the already chosen time when there is one, otherwise on the
            // current time.
            case R.id.rl_up_time:
                //选择日期
                if (tvReleaseTime.getText().toString().isEmpty())
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                else mDatePicker.show(tvReleaseTime.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply from the column picker is handled; other request codes and
        // cancellations leave the selection alone.
        if (resultCode == RESULT_OK && requestCode == CITATIONCOLUMNS) {
            List<String> listName = null;
            List<String> listId = null;
            // The picker returns names and ids as comma-separated strings, paired by index as in
            // loadEmpty; an empty name string keeps the current list unchanged.
            citationColumnsName = data.getStringExtra("name");
            citationColumnsId = data.getStringExtra("id");
            if (citationColumnsName != null && citationColumnsName.length() > 0) {
                listName = Arrays.asList(citationColumnsName.split(","));
            }
            if (citationColumnsId != null && citationColumnsId.length() > 0) {
                listId = Arrays.asList(citationColumnsId.split(","));
            }
            if (listName != null && listName.size() > 0) {
                selectColumnsList.clear();
                for (int i = 0; i < listName.size(); i++) {
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(listName.get(i));
                    selectColumnsBean.setId(listId.get(i));
                    selectColumnsList.add(selectColumnsBean);
                }

            }
            selectColumnsAdapter.notifyDataSetChanged();

        }
    }
}
