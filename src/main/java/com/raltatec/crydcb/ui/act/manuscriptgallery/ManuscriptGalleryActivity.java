/*
 * Tabbed list of published manuscripts, or of on-demand library items, with a right-hand drawer of
 * search filters. initData reads department, origin and content type from the Intent. It asks the
 * presenter for the matching library's menu rights and builds one list fragment per tab, each
 * created with a type code. The fragments go to a ViewPager linked to the tab strip. The selected
 * page index decides which fragment gets a search or a refresh. Filter choices stay in fields and
 * views until the Sure button pushes them to the current fragment. A department can be picked
 * through DepartmentListActivity and comes back in onActivityResult.
 */
package com.raltatec.crydcb.ui.act.manuscriptgallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.taskcenter.TaskTypeBean;
import com.raltatec.crydcb.ui.act.department.DepartmentListActivity;
import com.raltatec.crydcb.ui.adapter.manuscriptgallery.ManuscripGalleryListTableFragmentAdapter;
import com.raltatec.crydcb.ui.fragment.manuscriptgallery.ManuscriptGalleryListFragment;
import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：ManuscriptGalleryActivity
 * 描述： 已出稿件库
 */
public class ManuscriptGalleryActivity extends BaseActivity<ManuscriptGalleryPresenter> implements ManuscriptGalleryView {

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_right_menu)
    RelativeLayout rlRightMenu;
    @BindView(R.id.dl_layout)
    DrawerLayout dlLayout;
    @BindView(R.id.tv_wqf)
    TextView tvWqf;
    @BindView(R.id.tv_yqf)
    TextView tvYqf;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.et_author)
    EditText etAuthor;
    @BindView(R.id.et_editor)
    EditText etEditor;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    /**
     * One picker for each date field: the release time and the cutoff time. Each writes into its
     * own TextView.
     */
    private CustomDatePicker mDatePicker, mDatePickerTwo;
    private ManuscripGalleryListTableFragmentAdapter mainTableFragmentAdapter;
    private List<String> titles;
    /**
     * Filled only by initType; nothing else in this class reads it.
     */
    List<TaskTypeBean> typeBeanList = new ArrayList<>();
    /**
     * Only the first five are ever assigned. On-demand mode sets just the first two.
     */
    ManuscriptGalleryListFragment myManuscriptListFragment1, myManuscriptListFragment2,
            myManuscriptListFragment3, myManuscriptListFragment4, myManuscriptListFragment5,
            myManuscriptListFragment6;
    /**
     * Kept in the same order as titles so that tab position i shows the fragment at index i.
     */
    List<ManuscriptGalleryListFragment> listFragments = new ArrayList<>();
    /**
     * Index of the selected tab. It starts at 0, the tab shown first, and is updated by the page
     * listener.
     */
    int page = 0;
    String from = "";
    String ctype = "";
    /**
     * "-1" means no issuance filter, "0" and "1" are the two toggle choices. This is sent as-is to
     * searchData.
     */
    String issuanceflag = "-1";
    /**
     * Filled from the Intent, then changed by the department picker or cleared by "All".
     * getStringExtra gives null if the Intent has no such extra.
     */
    String departmentid = "";
    /**
     * Request code for the department picker. onActivityResult matches on it.
     */
    final int DEPARTMENT = 200;
    String typeId;

    @Override
    protected ManuscriptGalleryPresenter createPresenter() {
        return new ManuscriptGalleryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manuscript_gallery;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.finished_manuscript_library), true, getResources().getString(R.string.manuscript_screen));
    }

    @Override
    protected void initData() {
        // The caller must supply these extras. A missing one becomes null, and null ctype takes
        // the on-demand branch below.
        departmentid = getIntent().getStringExtra("departmentid");
        from = getIntent().getStringExtra("from");
        ctype = getIntent().getStringExtra("ctype");

        // Only ctype "2" asks for on-demand library rights; any other value, null included, asks
        // for draft library rights. Flag 2 marks the request, but the view callbacks below are
        // empty, so its result changes nothing on this screen.
        if ("2".equals(ctype)) {
            //点播库
            mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdOnDemandLibrary());
        } else {
            //草稿库
            mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdDraftLibrary());
        }

        // Each picker is bound to the TextView it fills, so a chosen date appears in that field,
        // and onClick reads the field back.
        mDatePicker = TimeUtils.initCutoffDatePicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initCutoffDatePicker(this, mDatePickerTwo, tvCutoffTime);
        // Locked closed, the drawer cannot be opened by swiping. The toolbar's right button,
        // handled in onClick, is the only way in.
        dlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Only ctype "1" gets the five published-manuscript tabs. Every other value gets the two
        // on-demand tabs, while the title and menu request above follow their own rules.
        if (ctype != null && ctype.equals("1")) {
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.finished_manuscript_library));//已出稿库
            }
            //已出
            titles = new ArrayList<>();
            titles.add(UIUtils.getString(R.string.graphic));//图文
            titles.add(UIUtils.getString(R.string.atlas));//图集
            titles.add(UIUtils.getString(R.string.local_video));//本地视频
            titles.add(UIUtils.getString(R.string.link));//链接
            titles.add(UIUtils.getString(R.string.live));//直播
            // Tab position and type code differ: tab 2 (local video) uses code "3", tab 3 (link)
            // uses "2", and tab 4 (live) uses "5". Change tab order and codes together.
            myManuscriptListFragment1 = new ManuscriptGalleryListFragment("0", from, departmentid);//图文
            listFragments.add(myManuscriptListFragment1);
            myManuscriptListFragment2 = new ManuscriptGalleryListFragment("1", from, departmentid);//图集
            listFragments.add(myManuscriptListFragment2);
            myManuscriptListFragment3 = new ManuscriptGalleryListFragment("3", from, departmentid);//本地视频
            listFragments.add(myManuscriptListFragment3);
            myManuscriptListFragment4 = new ManuscriptGalleryListFragment("2", from, departmentid);//链接
            listFragments.add(myManuscriptListFragment4);
            myManuscriptListFragment5 = new ManuscriptGalleryListFragment("5", from, departmentid);//直播
            listFragments.add(myManuscriptListFragment5);

        } else {
            //点播库
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.onmand_library));//点播库
            }
            //点播库
            titles = new ArrayList<>();

            titles.add(UIUtils.getString(R.string.video_onmand));//视频点播
            titles.add(UIUtils.getString(R.string.audio_ondemand));//音频点播

            // On-demand tabs use type codes "6" and "7", so only pages 0 and 1 exist in this mode.
            myManuscriptListFragment1 = new ManuscriptGalleryListFragment("6", from, departmentid);//视频点播
            listFragments.add(myManuscriptListFragment1);
            myManuscriptListFragment2 = new ManuscriptGalleryListFragment("7", from, departmentid);//音频点播
            listFragments.add(myManuscriptListFragment2);

        }

        mainTableFragmentAdapter = new ManuscripGalleryListTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        // With the offscreen limit of 4 set below, all five published tabs stay loaded while
        // swiping. A fragment then keeps its list and filters when its tab is left.
        viewPager.setAdapter(mainTableFragmentAdapter);

        //设置缓存数量
        viewPager.setOffscreenPageLimit(4);

        tabLayout.setupWithViewPager(viewPager);

        // Titles are handed to the adapter after the tab strip is linked. They are the labels for
        // the listFragments at the same positions.
        mainTableFragmentAdapter.setList(titles);

        // Runs after the views are bound and the pager is set up, so every listener target exists.
        initListener();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected position is recorded. Sure and a request-code-100 result use
                // it to reach the right fragment.
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A department passed in by the caller is fixed, so the department row is hidden. Without
        // one the user may choose it in the drawer.
        if (departmentid != null && departmentid.length() > 0) {
            llDepartment.setVisibility(View.GONE);
        } else {
            llDepartment.setVisibility(View.VISIBLE);
        }

    }

    /**
     * These four view callbacks do nothing, so this screen does not react to the presenter's load
     * results.
     */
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_up_time:
                // An empty field opens the picker at the current time; otherwise it opens at the
                // date already shown, as text.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.iv_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.tv_wqf:
                // Unsigned and signed act as a radio pair that can also be cleared. Tapping the
                // active one resets both styles and sets "-1". Tapping it while inactive
                // highlights it, un-highlights the other and sets "0".
                if (issuanceflag.equals("0")) {
                    tvWqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvWqf.setTextColor(getResources().getColor(R.color.color333333));
                    tvYqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvYqf.setTextColor(getResources().getColor(R.color.color333333));
                    issuanceflag = "-1";

                } else {
                    tvWqf.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao5dp);
                    tvWqf.setTextColor(getResources().getColor(R.color.white));
                    tvYqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvYqf.setTextColor(getResources().getColor(R.color.color333333));
                    issuanceflag = "0";
                }
                break;
            case R.id.tv_yqf:
                // Mirror of the unsigned case: an active signed tap clears to "-1", otherwise the
                // flag becomes "1" and the unsigned button is reset.
                if (issuanceflag.equals("1")) {
                    tvYqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvYqf.setTextColor(getResources().getColor(R.color.color333333));
                    tvWqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvWqf.setTextColor(getResources().getColor(R.color.color333333));
                    issuanceflag = "-1";

                } else {
                    tvYqf.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao5dp);
                    tvYqf.setTextColor(getResources().getColor(R.color.white));
                    tvWqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvWqf.setTextColor(getResources().getColor(R.color.color333333));
                    issuanceflag = "1";
                }
                break;
            case R.id.tv_right:
                // Toggles the right drawer. This is the only path to open it, because swiping is
                // locked off in initData.
                if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
                    dlLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    dlLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.btnSure:
                // The drawer closes before searching, so the results are visible at once.
                if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
                    dlLayout.closeDrawer(Gravity.RIGHT);
                }
                // All filters go only to the fragment on the current page. Other tabs keep their
                // earlier results until searched while selected. Pages above 4 do nothing.
                if (page == 0) {
                    myManuscriptListFragment1.searchData(issuanceflag, etAuthor.getText().toString(),
                            etEditor.getText().toString(), tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), departmentid);
                } else if (page == 1) {
                    myManuscriptListFragment2.searchData(issuanceflag, etAuthor.getText().toString(),
                            etEditor.getText().toString(), tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), departmentid);
                } else if (page == 2) {
                    myManuscriptListFragment3.searchData(issuanceflag, etAuthor.getText().toString(),
                            etEditor.getText().toString(), tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), departmentid);
                } else if (page == 3) {
                    myManuscriptListFragment4.searchData(issuanceflag, etAuthor.getText().toString(),
                            etEditor.getText().toString(), tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), departmentid);
                } else if (page == 4) {
                    myManuscriptListFragment5.searchData(issuanceflag, etAuthor.getText().toString(),
                            etEditor.getText().toString(), tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), departmentid);
                }
                break;
            case R.id.tv_select:
                // Highlights "Select" over "All", then opens the department list. Its result
                // arrives in onActivityResult under DEPARTMENT.
                tvSelect.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao5dp);
                tvSelect.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                tvAll.setTextColor(getResources().getColor(R.color.color333333));
                readyGoForResult(DepartmentListActivity.class, DEPARTMENT);
                break;
            case R.id.tv_all:
                tvAll.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao5dp);
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvSelect.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                tvSelect.setTextColor(getResources().getColor(R.color.color333333));
                // "All" clears the department filter to the empty string, not null, and blanks its
                // label.
                departmentid = "";
                tvDepartment.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * The activity handles every filter and toolbar click itself, in onClick. A view left out here
     * never reaches onClick.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tvYqf.setOnClickListener(this);
        tvWqf.setOnClickListener(this);
        ivUpTime.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        tvAll.setOnClickListener(this);
    }

    /**
     * 初始化 类型
     */
    public void initType() {
        // Same code-to-name pairs as the published tabs: 0 article, 1 group diagram, 2 link, 3
        // local video, 5 live. Calling it again appends duplicates.
        typeBeanList.add(new TaskTypeBean("0", UIUtils.getString(R.string.article)));
        typeBeanList.add(new TaskTypeBean("1", UIUtils.getString(R.string.group_diagram)));
        typeBeanList.add(new TaskTypeBean("2", UIUtils.getString(R.string.link)));
        typeBeanList.add(new TaskTypeBean("3", UIUtils.getString(R.string.local_video)));
        typeBeanList.add(new TaskTypeBean("5", UIUtils.getString(R.string.live)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return with a matching request code is acted on,
        // whether confirmed or cancelled.
        switch (requestCode) {
            // Refreshes only the list on the current tab, as chosen by page in the same way as a
            // search.
            case 100:
                //刷新数据
                if (page == 0) {
                    myManuscriptListFragment1.toRefresh();
                } else if (page == 1) {
                    myManuscriptListFragment2.toRefresh();
                } else if (page == 2) {
                    myManuscriptListFragment3.toRefresh();
                } else if (page == 3) {
                    myManuscriptListFragment4.toRefresh();
                } else if (page == 4) {
                    myManuscriptListFragment5.toRefresh();
                }
                break;
            case DEPARTMENT:
                // The department is updated only when the picker returns data. Its "id" becomes
                // the filter and its "name" the label, and a missing "id" extra sets departmentid
                // to null.
                if (data != null) {
                    String departmentName = data.getStringExtra("name");
                    departmentid = data.getStringExtra("id");
                    tvDepartment.setText(departmentName);
                }
                break;
            default:
                break;
        }
    }


}
