/*
 * Shows the detail of a topic-related message. initData reads a MessageNewBean from the intent,
 * fills the message header and picks a status icon from its subtype. It then asks the presenter
 * for topic details by the message's link id with flag 1. Results come back through the
 * MessageListView callbacks. A non-empty flag-1 success fills the topic section through setData
 * and shows llDelete. Failure, an empty result, or a null or blank result instead shows tvDelete
 * and hides llDelete. The toolbar's right button opens TopicLookDetailsActivity for the same link
 * id.
 */
package com.raltatec.crydcb.ui.act.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.message.MessageNewBean;
import com.raltatec.crydcb.bean.newstopics.TopicDetailsBean;
import com.raltatec.crydcb.ui.act.newstopics.topicdetails.TopicLookDetailsActivity;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class TopicMessageDeatilActivity extends BaseActivity<MessageListPresenter> implements MessageListView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_topictitle)
    TextView tvTopictitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    /**
     * Set from the "msgbean" intent extra in initData. The toolbar click listener reads it again
     * later for the link id.
     */
    MessageNewBean msgbean;
    @BindView(R.id.tv_msgtitle)
    TextView tvMsgTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_msgdetail)
    TextView tvMsgdetail;
    /**
     * Holds the URL of a type-4 attachment found by setPicOrVideo. It is never cleared, so an
     * earlier value stays if a later scan finds no match.
     */
    String link;
    TopicDetailsBean bean;

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topicmessagedetail_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.message_detail), true, UIUtils.getString(R.string.detail));
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the extra is absent. The subtype check below
        // would then throw a NullPointerException, so callers must always supply "msgbean".
        msgbean=(MessageNewBean)getIntent().getSerializableExtra("msgbean");
        ivStatus.setVisibility(View.VISIBLE);
        // Subtypes 1, 2 and 3 each select their own icon. Any other value, for example 0, hides
        // the icon entirely.
        if (msgbean.getSubtype()==1){
            ivStatus.setImageResource(R.mipmap.bg_mesg_yx);
        }else if (msgbean.getSubtype()==2){
            ivStatus.setImageResource(R.mipmap.bg_mesg_th);
        }else if (msgbean.getSubtype()==3){
            ivStatus.setImageResource(R.mipmap.bg_mesg_sc);
        }else {
            ivStatus.setVisibility(View.GONE);
        }
        tvMsgTitle.setText(msgbean.getMsgtitle());
        tvMsgdetail.setText(msgbean.getMsgcontent());
        // Flag 1 is the only value loadSuccess acts on, so this request and that branch must keep
        // the same flag.
        mPresenter.requestTopicDetails(1,msgbean.getLinkid());
        // tv_right is inherited from BaseActivity. The link id is read when the button is clicked,
        // and it is passed on under the key "topicid".
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("topicid", msgbean.getLinkid());
                readyGo(TopicLookDetailsActivity.class, bundle1);
            }
        });
    }

    @Override
    public void loadStart(Object o, int flag) {

    }

    @Override
    public void loadFail(Object o, int flag) {
        // Shows tvDelete and hides the detail block, the same state as loadEmpty. The cast
        // requires the failure payload to be a String message.
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
       CustomToast.showShortGravityCenter((String)o);
    }

    @Override
    public void loadSuccess(Object o, int flag) {
        if (flag == 1) {
            // Any result whose toString is empty is treated like no data. Results with a flag
            // other than 1 are ignored.
            if (o == null || o.toString().isEmpty()) {
                tvDelete.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.GONE);
                llDelete.setVisibility(View.VISIBLE);
                // The cast assumes flag-1 results are TopicDetailsBean instances. The bean is kept
                // in a field as well as being shown.
                bean = (TopicDetailsBean) o;
                setData(bean);

            }
        }
    }

    @Override
    public void loadEmpty(Object o, int flag) {
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
    }
    /**
     * Every value comes from getReportTitle(), which must not be null. Blank or null detail and
     * special description both fall back to the "have_no" string.
     */
    public void setData(TopicDetailsBean data) {
        tvTopictitle.setText(data.getReportTitle().getF_FullName());
        if (data.getReportTitle().getF_DetailInfo() == null  || data.getReportTitle().getF_DetailInfo().length() == 0 ) {
            tvDetail.setText(UIUtils.getString(R.string.have_no));
        } else {
            tvDetail.setText(data.getReportTitle().getF_DetailInfo());
        }
        tvName.setText(data.getReportTitle().getCreatorName());
        // Passes the raw creator time through TimeUtils.TimeStringT for display.
        tvTime.setText(TimeUtils.TimeStringT(data.getReportTitle().getF_CreatorTime()));
        if (data.getReportTitle().getF_SpecialDescription()==null||data.getReportTitle().getF_SpecialDescription().length()<=0){
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        }else {
            tvSpecialRemarks.setText(data.getReportTitle().getF_SpecialDescription());
        }
    }


    /**
     * Scans all attachments and keeps the URL of the last one with type 4. If several match, the
     * final one wins. With no attachments, or none of type 4, the text falls back to "have_no"
     * only when link was not already set.
     */
    public void setPicOrVideo(TopicDetailsBean bean) {
        List<TopicDetailsBean.AttachmentsBean> attachments = bean.getAttachments();
        if (attachments != null && attachments.size() > 0) {
            for (TopicDetailsBean.AttachmentsBean item : attachments) {
                if (item.getF_Type() == 4) {
                    link = item.getF_Url();
                }
            }
        }
        if (link != null && link.length() > 0) {
            tvLink.setText(link);
        } else {
            tvLink.setText(UIUtils.getString(R.string.have_no));
        }
    }

}
