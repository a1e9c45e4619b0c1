/*
 * Shows one message about a news clue together with the clue's details. initData reads the message
 * passed in the intent, sets the status icon and the message text, and then asks the presenter for
 * the clue named by the message's link id. The presenter answers through the MessageListView
 * callbacks: success shows the detail panel and fills it through setData, while failure or an
 * empty result shows the deleted notice instead. The toolbar's right-hand button opens the full
 * clue view for the same link id.
 */
package com.raltatec.crydcb.ui.act.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.message.MessageNewBean;
import com.raltatec.crydcb.bean.newsclues.CluesDetailBean;
import com.raltatec.crydcb.ui.act.newsclues.cluesdetails.CluesLookDetailActivity;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

public class CluesMessageDeatilActivity extends BaseActivity<MessageListPresenter> implements MessageListView {

    @BindView(R.id.tv_msgtitle)
    TextView tvMsgTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_xstitle)
    TextView tvXstitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_msgdetail)
    TextView tvMsgdetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;


    /**
     * The message passed in under the intent extra "msgbean"; set in initData.
     */
    MessageNewBean msgbean;
    /**
     * The clue detail from the last successful load; null until then.
     */
    CluesDetailBean bean;

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cluesmessagedetail_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Shows a back title and a right-hand detail button, the tv_right whose click handler is
        // set in initData.
        setShowTitle(true, UIUtils.getString(R.string.message_detail), true, UIUtils.getString(R.string.detail));
    }

    @Override
    protected void initData() {
        // Expects a serializable MessageNewBean under "msgbean"; without that extra msgbean is
        // null and the next lines throw.
        msgbean = (MessageNewBean) getIntent().getSerializableExtra("msgbean");
        ivStatus.setVisibility(View.VISIBLE);
        // Subtype picks the icon: 1, 2 and 3 each have their own image, for example subtype 2
        // shows bg_mesg_bcy. Any other subtype leaves the icon visible but with no image set here.
        if (msgbean.getSubtype() == 1) {
            ivStatus.setImageResource(R.mipmap.bg_mesg_cy);
        } else if (msgbean.getSubtype() == 2) {
            ivStatus.setImageResource(R.mipmap.bg_mesg_bcy);
        } else if (msgbean.getSubtype() == 3) {
            ivStatus.setImageResource(R.mipmap.bg_mesg_sc);
        }
        tvMsgTitle.setText(msgbean.getMsgtitle());
        tvMsgdetail.setText(msgbean.getMsgcontent());
        // Flag 1 tags this request; loadSuccess acts only on that flag.
        mPresenter.requestCluesDetail(1, msgbean.getLinkid());

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // CluesLookDetailActivity receives the link id under the key "clueId".
                bundle.putString("clueId", msgbean.getLinkid());
                readyGo(CluesLookDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // tvDelete and llDelete are always toggled as a pair: one shows the deleted notice, the
        // other the detail panel.
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
        // The object is cast to String, so failures must report their message as a string.
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            // A null result, or one whose toString() is empty, is treated like a removed clue and
            // shows the deleted notice.
            if (object != null && !object.toString().isEmpty()) {
                tvDelete.setVisibility(View.GONE);
                llDelete.setVisibility(View.VISIBLE);
                // For flag 1 the object must be a CluesDetailBean, or the cast throws.
                bean = (CluesDetailBean) object;
                setData(bean);
            } else {
                tvDelete.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);

    }

    /**
     * Every field is read from bean.getClue(), so the clue must not be null.
     */
    public void setData(CluesDetailBean bean) {
        tvXstitle.setText(bean.getClue().getF_FullName());
        // A null or zero-length detail text shows the "have no" string instead of an empty line.
        if (bean.getClue().getF_DetailInfo() == null || bean.getClue().getF_DetailInfo().length() == 0) {
            tvDetail.setText(UIUtils.getString(R.string.have_no));
        } else {
            tvDetail.setText(bean.getClue().getF_DetailInfo());
        }
        tvName.setText(bean.getClue().getCreatorName());
        // The creation time is formatted by TimeUtils.TimeStringT before display.
        tvTime.setText(TimeUtils.TimeStringT(bean.getClue().getF_CreatorTime()));
        tvAddress.setText(bean.getClue().getF_Address());
        // Source type codes "1" to "5" each map to a label, for example "3" shows big_news_data;
        // any other code leaves the label unchanged. The code is compared with equals on the
        // value, so a null source type throws here.
        if (bean.getClue().getF_SourceType().equals("1")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.hotline));
        } else if (bean.getClue().getF_SourceType().equals("2")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.public_number));
        } else if (bean.getClue().getF_SourceType().equals("3")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.big_news_data));
        } else if (bean.getClue().getF_SourceType().equals("4")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.app_explosive));
        } else if (bean.getClue().getF_SourceType().equals("5")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.personal));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields above to this activity's views.
        ButterKnife.bind(this);
    }
}
