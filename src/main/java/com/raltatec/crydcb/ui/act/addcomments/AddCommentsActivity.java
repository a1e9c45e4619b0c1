/*
 * Shows the annotation list for one manuscript and lets the user post a new annotation to it. On
 * start the activity reads the manuscript id from the intent, attaches an adapter over listDatas
 * and asks the presenter for the list with flag 2. The toolbar's right-hand view sends the typed
 * text with flag 1. Results come back through the BaseView callbacks, where the flag tells which
 * request finished. A list result refills listDatas and clears the input, and an empty reply to an
 * add shows a success toast and reloads the list.
 */
package com.raltatec.crydcb.ui.act.addcomments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.content.CommentsListBean;
import com.raltatec.crydcb.ui.adapter.manuscriptlist.CommentsListAdapter;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AddCommentsActivity extends BaseActivity<AddCommentsPresenter> implements AddCommentsView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;                  //列表
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;                  //提交内容
    /**
     * Passed to the adapter in initData and afterwards only cleared and refilled, never
     * reassigned, before the adapter is notified.
     */
    private ArrayList<CommentsListBean> listDatas = new ArrayList<>();     //批注列表
    CommentsListAdapter commentsListAdapter;    //列表
    /**
     * Read from the "manuscriptdid" intent extra; it stays null if the extra is absent, and is
     * sent as is with both requests.
     */
    String manuscriptdid;                       //文稿id

    @Override
    protected AddCommentsPresenter createPresenter() {
        return new AddCommentsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcomments_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.add_comments), true, UIUtils.getString(R.string.confirm));
    }

    @Override
    protected void initData() {
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutmanager);
        commentsListAdapter = new CommentsListAdapter(this, listDatas);
        recyclerview.setAdapter(commentsListAdapter);

        setHint();
        init();
        initListener();
        // Runs last so the adapter and click listener are in place before any result can arrive;
        // flag 2 marks this as the list request in the callbacks.
        mPresenter.requestCommentsList(2, manuscriptdid);
    }

    public void setHint() {
        SpannableString stringdescription = new SpannableString(getResources().getString(R.string.please_enter_comments));
        // 13 with dip=true means 13 density-independent pixels, and spanning 0 to length sizes the
        // whole hint string, not text the user types.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        stringdescription.setSpan(span, 0, stringdescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etDetailsContent.setHint(stringdescription);
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // The presenter passes its error message string as the object, so the cast holds for its
        // calls.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Only flag 2, the list request, is handled; a success for the add request (flag 1), which
        // the presenter reports with a null object, falls to default and does nothing.
        switch (flag) {
            case 2:
                // Clearing here also empties the box on the reload that follows a posted
                // annotation; on the first load it clears a field that is already empty.
                etDetailsContent.setText("");
                List<CommentsListBean> beans = (List<CommentsListBean>) object;
                listDatas.clear();
                listDatas.addAll(beans);
                commentsListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        switch (flag) {
            // An empty reply to the add request counts as success: toast, then reload the list
            // with flag 2, whose result clears the input.
            case 1:
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_comments_success));
                mPresenter.requestCommentsList(2, manuscriptdid);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            // Only zero-length text is rejected; text made only of spaces is still sent.
            if (etDetailsContent.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_comments));
                return;
            }
            mPresenter.requestAddComments(1, manuscriptdid, etDetailsContent.getText().toString());
        }

    }
    private void initListener() {
        tv_right.setOnClickListener(this);
    }
    public void init() {


    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK to the caller, whether or not an annotation was added.
        setResult(RESULT_OK);
        finish();
    }
}
