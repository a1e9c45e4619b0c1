/*
 * Lets the user publish one uploaded content item to chosen columns, optionally scheduled for a
 * later online time. initData reads the content id, a preset column and the content type from the
 * intent, then asks the presenter for the item's current publishing data with flag 2. loadSuccess
 * or loadEmpty then fill selectColumnsList, which the adapter shows, and restore any existing
 * schedule. Column picks come back through onActivityResult, and the switch and date picker set
 * the schedule fields. The release button validates all of this, joins the column ids and sends
 * them with flag 1; a flag-1 loadEmpty then closes the screen with RESULT_OK.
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
import com.raltatec.crydcb.ui.act.columns.ColumnsOneSelectListAkrActivity;
import com.raltatec.crydcb.ui.adapter.issuance.SelectColumnsAdapter;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 内容发布
 *
 */

public class IssuanceAkrActivity extends BaseActivity<IssuancePresenter> implements IssuanceView {
    @BindView(R.id.tv_pt)
    TextView tvPt;              //平台
    @BindView(R.id.rl_pt)
    RelativeLayout rlPt;
    @BindView(R.id.tv_column)
    TextView tvColumn;          //栏目
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;  //引用
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_release)
    TextView tvRelease;         //发布
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.s_regular_online)
    Switch sRegularOnline;      //定时上线开关
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;     //上线时间
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;

    private CustomDatePicker mDatePicker;
    /**
     * Request code used both when opening the column picker and to recognise its answer in
     * onActivityResult, so the two uses must match.
     */
    private final int CITATIONCOLUMNS = 200;//引用 请求码
    String contentid;//上传列表中item 内容的id
    private String citationColumnsName = "";//选择的引用栏目名称
    private String citationColumnsId = "";//选择的引用栏目id
    List<TaskTypeBean> list = new ArrayList<>();//平台 传输的参数
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();//选择后的 引用的 数据集
    SelectColumnsAdapter selectColumnsAdapter;  //引用的 适配器
    String enable_Ontime_Online = "";//定时上线 开启参数 1 开启   空 未设置
    String type;
    String platform = "";//平台 传值
    String ontime_Online = "";//定时上线开启后传值为 定时上线时间
    @Override
    protected IssuancePresenter createPresenter() {
        return new IssuancePresenter(IssuanceAkrActivity.this);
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
     * Id of an existing scheduled task for this content; loadSuccess fills it and release sends it
     * back. It stays empty when there is none.
     */
    String crontabId = "";
    @Override
    protected void initData() {
        contentid = getIntent().getStringExtra("contentid");
        citationColumnsId = getIntent().getStringExtra("columnid");
        citationColumnsName = getIntent().getStringExtra("columnname");
        type = getIntent().getStringExtra("type");

        // A missing or empty column name discards the id too, so the pair stays consistent and the
        // intent fallback in loadSuccess and loadEmpty is skipped.
        if (citationColumnsName == null || citationColumnsName.length() <= 0) {
            citationColumnsId = "";
            citationColumnsName = "";
        }

        mPresenter.requestGetIssuanceColumnsList(2, contentid);//获取发布列表和 定时上线时间 2:为初始设置栏目

        // Fixed platform label; release only checks that this text is non-empty, so with this
        // preset that check passes.
        tvPt.setText("CMS旧版");
        // The picker is built with tvReleaseTime as its target and kept for onClick, which opens
        // it to choose the online time.
        mDatePicker = TimeUtils.initTimerPicker(IssuanceAkrActivity.this, mDatePicker, tvReleaseTime);//时间选择器
        LinearLayoutManager layoutmanager = new LinearLayoutManager(IssuanceAkrActivity.this);
        recyclerGj.setLayoutManager(layoutmanager);
        selectColumnsAdapter = new SelectColumnsAdapter(IssuanceAkrActivity.this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        //设置是否可以删除
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // Removes by adapter position and redraws the whole list; an emptied list makes
                // release refuse until a column is picked again.
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });
        rlPt.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);

        //开关设置
        sRegularOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the time row and marks scheduling on; unchecking hides it and
                // clears the time text, so an old time does not stay behind.
                if (isChecked) {
                    rlUpTime.setVisibility(View.VISIBLE);
                    enable_Ontime_Online = "1";//定时上线 开启
                } else {
                    rlUpTime.setVisibility(View.GONE);
                    enable_Ontime_Online = "";//定时上线 关闭
                    tvReleaseTime.setText("");
                }
            }
        });
    }

    /**
     * Adds three fixed platform options with ids 0, 1 and 2. It does not clear list first, so a
     * second call duplicates them.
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
        // The presenter reports failures as a String message, which is shown as a toast; the flag
        // is not used.
        CustomToast.showShortGravityCenter((CharSequence) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Only the initial column request is handled here; a flag-1 success arrives with null data
        // and is ignored.
        if (flag == 2) {//2:为初始设置栏目
            IssuanceColumnsListBean listBeans = (IssuanceColumnsListBean) object;

            // Columns the server already has for this content take priority over the intent
            // values, and only the first of them is added.
            if (listBeans.getColumnList() != null && listBeans.getColumnList().size() > 0) {
                SelectColumnsBean bean = new SelectColumnsBean();
                bean.setId(listBeans.getColumnList().get(0).getF_Id());
                bean.setName(listBeans.getColumnList().get(0).getF_FullName());
                selectColumnsList.add(bean);
            } else {
                // With no server columns, this falls back to the comma-separated name and id
                // extras and keeps only the first pair. For example, names "A,B" with ids "1,2"
                // give one entry A with id 1. It expects an id list whenever a name list exists.
                List<String> listName = null, listId = null;
                if (citationColumnsName != null && citationColumnsName.length() > 0) {
                    listName = Arrays.asList(citationColumnsName.split(","));
                }
                if (citationColumnsId != null && citationColumnsId.length() > 0) {
                    listId = Arrays.asList(citationColumnsId.split(","));
                }
                if (listName != null && listName.size() > 0) {
                    selectColumnsList.clear();
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(listName.get(0));
                    selectColumnsBean.setId(listId.get(0));
                    selectColumnsList.add(selectColumnsBean);
                }
            }
            selectColumnsAdapter.notifyDataSetChanged();

            //定时上线
            if (listBeans.getCrontabId() != null && listBeans.getCrontabId().length() > 0) {
                sRegularOnline.setChecked(true);
                // Drops the last three characters of the stored time, so a value ending in a field
                // like ":00" matches the form that release later extends with ":00" again.
                tvReleaseTime.setText((listBeans.getCrontabTime()).substring(0, listBeans.getCrontabTime().length() - 3));
                crontabId = listBeans.getCrontabId();
            }
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // Same fallback as in loadSuccess for when the server returned no data: the first name and
        // id from the intent become the only entry.
        if (flag == 2) {//2:为初始设置栏目
            List<String> listName = null, listId = null;
            if (citationColumnsName != null && citationColumnsName.length() > 0) {
                listName = Arrays.asList(citationColumnsName.split(","));
            }
            if (citationColumnsId != null && citationColumnsId.length() > 0) {
                listId = Arrays.asList(citationColumnsId.split(","));
            }
            if (listName != null && listName.size() > 0) {
                selectColumnsList.clear();
                SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                selectColumnsBean.setName(listName.get(0));
                selectColumnsBean.setId(listId.get(0));
                selectColumnsList.add(selectColumnsBean);
            }
            selectColumnsAdapter.notifyDataSetChanged();

        }else  if (flag == 1) { //1:内容发布
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.issuance_success));
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_release://发布
                if (tvPt.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_issuance_target_platform));
                    return;
                }
                if (selectColumnsList == null || selectColumnsList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
                    return;
                }
                // If scheduling is on but no time has been chosen, this opens the picker at the
                // current time instead of sending.
                if ("1".equals(enable_Ontime_Online) && tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                    return;
                }
                citationColumnsId = "";
                // The minute-precision text gets ":00" seconds appended. With scheduling off, the
                // text is empty, so the value sent is just ":00".
                ontime_Online = tvReleaseTime.getText().toString() + ":00";

                for (SelectColumnsBean info : selectColumnsList) {
                    citationColumnsId = citationColumnsId + info.getId() + ",";
                }
                // Strips the trailing comma: ids 5 and 8 give "5,8," and then "5,8". The column
                // check above guarantees at least one loop pass, so a comma is always there to
                // cut.
                citationColumnsId = citationColumnsId.substring(0, citationColumnsId.length() - 1);
                // Allow-comment is sent as "false", and crontabId lets an existing schedule be
                // referenced. The outcome returns with flag 1.
                mPresenter.requestIssuanceContent(1, contentid, citationColumnsId, platform, enable_Ontime_Online, ontime_Online, "false", crontabId);//1: 内容发布
                break;
            case R.id.rl_citation_column://引用的 选择
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                // The current selection goes to the picker; the cast holds because the field was
                // initialised with an ArrayList.
                bundle2.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                // Type "6" adds type "video" and "7" adds "audio"; any other or missing type opens
                // the picker without a type extra.
                if (type != null && type.equals("6")) {
                    bundle2.putString("type", "video");
                    readyGoForResult(ColumnsOneSelectListAkrActivity.class, CITATIONCOLUMNS,bundle2);
                }else if (type != null && type.equals("7")) {
                    bundle2.putString("type", "audio");
                    readyGoForResult(ColumnsOneSelectListAkrActivity.class, CITATIONCOLUMNS,bundle2);
                }else {
                    readyGoForResult(ColumnsOneSelectListAkrActivity.class, CITATIONCOLUMNS, bundle2);
                }
                break;
            case R.id.rl_up_time://上线时间的选择

                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer changes anything, so backing out of the picker keeps the current
        // selection. In the OK case, data is read without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CITATIONCOLUMNS://引用栏目
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    // A non-empty picked name replaces the whole list with that one column. An
                    // empty name leaves the list as it was, though the name and id fields are
                    // still overwritten.
                    if (citationColumnsName != null && citationColumnsName.length() > 0) {
                        selectColumnsList.clear();
                        SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                        selectColumnsBean.setName(citationColumnsName);
                        selectColumnsBean.setId(citationColumnsId);
                        selectColumnsList.add(selectColumnsBean);
                    }
                    if (citationColumnsId != null && citationColumnsId.length() > 1) {
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
