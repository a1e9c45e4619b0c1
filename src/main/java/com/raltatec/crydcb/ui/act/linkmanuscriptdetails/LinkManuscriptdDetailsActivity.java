/*
 * Shows one manuscript's details and lets the user act on it. initData reads an id, a content type
 * (status) and an entry point (from) from the intent, then asks the presenter for details under
 * flag 1. loadSuccess stores the bean, and setData fills the title, editor, time and one of the
 * two web views. Each button click confirms through a dialog and then sends a presenter request
 * with its own flag from 2 to 9. Any of those that ends in loadEmpty counts as done: a toast,
 * RESULT_OK and finish. The intent's status picks the web view and the edit screen, while the
 * bean's own status picks the third button's icon and action.
 */
package com.raltatec.crydcb.ui.act.linkmanuscriptdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.bean.content.ManuscriptdDetailsBean;
import com.raltatec.crydcb.cache.LoginContext;
import com.raltatec.crydcb.ui.act.addcomments.AddCommentsActivity;
import com.raltatec.crydcb.ui.act.imagetextreleaseedit.ImageTextReleaseEditActivity;
import com.raltatec.crydcb.ui.act.linkreleaseedit.LinkReleaseEditActivity;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.richeditornew.WebDataActivity;
import com.raltatec.crydcb.ui.widget.MyWebView;
import com.raltatec.crydcb.ui.widget.myscrollview.TestWebView;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.DialogUtils;
import com.raltatec.crydcb.utils.ManuscriptdTipUtil;
import com.raltatec.crydcb.utils.TimeUtils;
import com.raltatec.crydcb.utils.UIUtils;

import java.util.List;

public class LinkManuscriptdDetailsActivity extends BaseActivity<LinkManuscriptdDetailsPresenter> implements LinkManuscriptdDetailsView {
    @BindView(R.id.showdiarys)
    MyWebView webView;
    @BindView(R.id.showdiarystwo)
    TestWebView webViewTwo;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_title1)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_review)
    RelativeLayout llReview;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    /**
     * Manuscript id from the intent; it is sent with every presenter request and passed on to the
     * comment screen.
     */
    String manuscriptdid;
    /**
     * Content type from the intent, -1 when absent: 0 shows HTML text in webViewTwo and 2 shows
     * the first link's URL in webView. It also picks the edit screen and the web view that the
     * back key steps through. It is not the same as bean.getStatus(), which drives the buttons.
     */
    int status;
    /**
     * Entry point from the intent: "1" shows the review bar, "gk" shows the bottom bar with
     * permission checks, and anything else, null included, shows the bottom bar unchecked.
     */
    String from;
    /**
     * Last loaded details; null until the first flag-1 load succeeds, and replaced on each reload.
     */
    ManuscriptdDetailsBean bean;

    long exitTime = 0;


    @Override
    protected LinkManuscriptdDetailsPresenter createPresenter() {
        return new LinkManuscriptdDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_details;
    }

    @Override
    protected int getLoadViewId() {
        // Region that loadViewHelper switches between the content, error and empty states.
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.detail), false, null);
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        status = getIntent().getIntExtra("status", -1);
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // Flag 1 marks the details request, and the load callbacks use it to tell this response
        // apart from action results.
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        initListener();
    }

    @Override
    public void loadStart(Object object, int flag) {

    }

    @Override
    public void loadFail(Object object, int flag) {
        // Any failed request, whether details or action, replaces the content with the error view.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        // Only flag 1 carries data; for other flags this only clears the loading state.
        loadViewHelper.showContent();
        if (flag == 1) {
            bean = (ManuscriptdDetailsBean) object;
            setData(bean);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        // An empty details response shows the empty view, while an empty result for an action flag
        // means the action went through.
        if (flag == 1) {
            loadViewHelper.showEmpty();
        } else if (flag == 2 || flag == 3 || flag == 4 || flag == 5 || flag == 6 || flag == 7 || flag == 8 || flag == 9) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retries only the details request, again under flag 1.
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_one:
                // The delete request goes out only when the dialog's sure() runs.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                    }
                });
                break;
            case R.id.iv_two:
                // The edit screen follows the intent's status, and any other value makes the click
                // do nothing. Both screens use request code 100 so that onActivityResult reloads.
                if (status==0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(ImageTextReleaseEditActivity.class, 100, bundle);
                }
                else if (status==2){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(LinkReleaseEditActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_three:
                // The third button's action follows the bean's status: status 3 opens the comment
                // screen, a deleted item is recovered, and other statuses get a confirm dialog
                // whose text comes from ManuscriptdTipUtil.sure.
                if (bean.getStatus()==3){
                    Bundle bundle = new Bundle();
                    bundle.putString("manuscriptdid", manuscriptdid);
                    readyGo(AddCommentsActivity.class,bundle);
                }
                else {
                    if (bean.isF_DeleteMark()) {
                        DialogUtils.showTipDialog(LinkManuscriptdDetailsActivity.this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                            }
                        });
                    } else {
                        DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(bean.getStatus()), new DialogTipBack() {
                            @Override
                            public void sure() {
                                // The request is chosen inside sure() from the bean's status at
                                // confirm time. For example, status 1 sends flag 8 and status 4
                                // sends flag 6, while a status outside 0, 1, 2, 4 and 5 sends
                                // nothing.
                                if (bean.getStatus() == 0 || bean.getStatus() == 5) {
                                    mPresenter.requestManuscirptdRedistribution(7, manuscriptdid);
                                } else if (bean.getStatus() == 1) {
                                    mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                                } else if (bean.getStatus() == 2) {
                                    mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid,"");
                                } else if (bean.getStatus() == 4) {
                                    mPresenter.requestManuscirptdOffLine(6, manuscriptdid);
                                }
                            }
                        });
                    }
                }

                break;
            case R.id.iv_pz:
                // The review bar's comment button opens the comment screen with no status check.
                Bundle bundle = new Bundle();
                bundle.putString("manuscriptdid", manuscriptdid);
                readyGo(AddCommentsActivity.class,bundle);
                break;

            case R.id.iv_return:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Return sends an empty string for its extra argument, and pass below
                        // sends two.
                        mPresenter.requestManuscirptdReturn(2, manuscriptdid, "");
                    }
                });

                break;

            case R.id.iv_agree:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestManuscirptdPass(3, manuscriptdid, "", "");
                    }
                });
                break;
        }
    }


    /**
     * Makes this activity the click handler for the six action buttons. It is called once from
     * initData, right after the first details request.
     */
    private void initListener() {
        ivOne.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivPz.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from an edit screen, whatever its resultCode, reloads the details so the
        // edited content is shown.
        if (requestCode == 100) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
    }

    /**
     * Fills the screen from a freshly loaded bean. The intent's status decides which web view gets
     * content and is shown, and for a value other than 0 or 2 neither is touched. Link mode reads
     * only index 0 of getF_LinkInfo(). A null or empty editor or creation time leaves blank text.
     */
    public void setData(ManuscriptdDetailsBean bean) {
        if (status ==0){
            initWebViewImageText(bean.getF_ContentText(),webViewTwo);
            webViewTwo.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
        else if (status ==2){
            initWebView(bean.getF_LinkInfo().get(0).getUrl(),webView);
            webViewTwo.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(bean.getF_FullName());
        if (bean.getF_Editor() != null && bean.getF_Editor().length() > 0) {
            tvEdit.setText(bean.getF_Editor());
        } else {
            tvEdit.setText("");
        }
        if (bean.getF_CreatorTime() != null && bean.getF_CreatorTime().length() > 0) {
            // TimeUtils.TimeStringT formats the raw creation time for display.
            tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        } else {
            tvTime.setText("");
        }
        // The buttons use the bean's own status and delete mark, not the intent's status.
        setButton(bean.getStatus(), bean.isF_DeleteMark());

    }

    /**
     * Sets up the action bar for the entry point; the status parameter shadows the field and holds
     * the bean's status. Each permission check tests whether the string form of the cached menu
     * list contains a code as a substring, and shows a slot only when that code appears. Example:
     * with from "gk", not deleted and status 1, ivThree shows bg_gj_cx and llThree is visible only
     * if the string contains "10093".
     */
    public void setButton(int status, boolean isDeleteMark) {
        List<AppMenuBean> appMenuBeanList = LoginContext.getAppGjMenuBean();
        if (from != null && from.equals("1")) {
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
        } else if (from != null && from.equals("gk")) {
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            // A deleted item turns the first and third buttons into full delete and recover, each
            // gated by its own code.
            if (isDeleteMark) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10098")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10092")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10099")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
            } else {
                ivOne.setImageResource(R.mipmap.bg_delete);
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10091")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10092")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                // Each status has its own third icon and code. A status outside 0 to 5 leaves the
                // previous icon and llThree visibility unchanged.
                if (status == 0 || status == 5) {
                    ivThree.setImageResource(R.mipmap.bg_gj_fb);
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10096")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }

                } else if (status == 1) {
                    ivThree.setImageResource(R.mipmap.bg_gj_cx);
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10093")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }

                } else if (status == 2) {
                    ivThree.setImageResource(R.mipmap.bg_gj_ss);
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10097")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }

                } else if (status == 3) {
                    ivThree.setImageResource(R.mipmap.bg_gj_pz);
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10094")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }

                } else if (status == 4) {
                    ivThree.setImageResource(R.mipmap.bg_gj_xx);
                    if (appMenuBeanList.toString() != null && appMenuBeanList.toString().contains("10095")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // Without a matching entry point the bottom bar shows icons only, and this branch
            // never changes slot visibility.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            if (isDeleteMark) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            } else {
                ivOne.setImageResource(R.mipmap.bg_delete);
                if (status == 0 || status == 5) {
                    ivThree.setImageResource(R.mipmap.bg_gj_fb);
                } else if (status == 1) {
                    ivThree.setImageResource(R.mipmap.bg_gj_cx);
                } else if (status == 2) {
                    ivThree.setImageResource(R.mipmap.bg_gj_ss);
                } else if (status == 3) {
                    ivThree.setImageResource(R.mipmap.bg_gj_pz);
                } else if (status == 4) {
                    ivThree.setImageResource(R.mipmap.bg_gj_xx);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before the normal back handling so the caller receives it.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button finishes without setting a result, unlike onBackPressed.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 捕捉返回事件按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In status 0 or 2, back first steps through the active web view's history. Once there is
        // no history it calls finish() itself rather than onBackPressed(), and other keys get the
        // default handling. For any other status every key is consumed with no action.
        if (status ==0){
            if (keyCode == KeyEvent.KEYCODE_BACK && webViewTwo.canGoBack()) {
                webViewTwo.goBack();
                return true;
            }
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            }
            finish();
            return true;
        }
        else if (status ==2){
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            }
            finish();
            return true;
        }
       return true;
    }

    @Override
    protected void onDestroy() {
        // Each web view is blanked, has its cache and history cleared, and is detached from its
        // parent and destroyed before the reference is nulled. The null checks skip a view that
        // has already been released.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearCache(true);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (webViewTwo != null) {
            webViewTwo.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewTwo.clearCache(true);
            webViewTwo.clearHistory();
            ((ViewGroup) webViewTwo.getParent()).removeView(webViewTwo);
            webViewTwo.destroy();
            webViewTwo = null;
        }
        super.onDestroy();
    }


    /**
     * 加载图文内容
     *
     * @param contentStr 图文HTML内容
     */
    public void initWebViewImageText(String contentStr, WebView mWebView) {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        //设置字体大小
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        //支持JS
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // Exposes a WebDataActivity.AndroidJavaScript object to page scripts under the name
        // "android". This only takes effect because JavaScript is enabled above.
        mWebView.addJavascriptInterface(new WebDataActivity.AndroidJavaScript(this.getApplication()), "android");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Each prefix is prepended, so the last one ends up first: the string starts with the
        // video style block, then the img style block, then contentStr. Both rules stretch images
        // and videos to the full width of the view.
        contentStr = "</Div><head><style>img{ width:100% !important;}</style></head>" + contentStr;
        contentStr = "</Div><head><style>video{ width:100% !important;}</style></head>" + contentStr;
        // With a null base URL, the HTML is loaded as a string with utf-8 encoding rather than
        // fetched from an address.
        mWebView.loadDataWithBaseURL(null, contentStr, "text/html", "utf-8", null);
    }


}
