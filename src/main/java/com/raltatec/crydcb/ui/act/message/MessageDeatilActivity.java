/*
 * Shows a plain message passed in the intent: title, content and creation time. It uses no data
 * from the presenter, and its load callbacks do nothing.
 */
package com.raltatec.crydcb.ui.act.message;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.message.MessageListBean;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

public class MessageDeatilActivity extends BaseActivity<MessageListPresenter> implements MessageListView {
    @BindView(R.id.tv_title1)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * The message read from the intent extra "bean".
     */
    MessageListBean bean;

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagedetail_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.detail), false, null);
    }

    @Override
    protected void initData() {
        // Expects a serializable MessageListBean under the key "bean"; without it the next line
        // throws.
        bean = (MessageListBean) getIntent().getSerializableExtra("bean");
        tvTitle.setText(bean.getMsgtitle());
        tvContent.setText(bean.getMsgcontent());
        // The creation time is shown in the format produced by TimeUtils.TimeStringT.
        tvTime.setText(TimeUtils.TimeStringT(bean.getCreatetime()));
    }

    /**
     * None of the four callbacks does anything, because this screen makes no request of its own.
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


}
