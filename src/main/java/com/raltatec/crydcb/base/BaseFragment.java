/*
 * Gives every screen fragment the same lifecycle. The presenter is made in onCreate. onCreateView
 * then inflates the layout, binds views, sets up the toolbar and the optional load view, and calls
 * initData. Subclasses answer the abstract hooks, and the presenter talks back through the
 * BaseView methods, which turn loading and errors into the shared dialog and toasts. onDestroyView
 * releases view bindings while the presenter lives on, and only onDestroy detaches it, so a
 * recreated view reuses the same presenter.
 */
package com.raltatec.crydcb.base;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.mvp.BaseModel;
import com.raltatec.crydcb.base.mvp.BasePresenter;
import com.raltatec.crydcb.base.mvp.BaseView;
import com.raltatec.crydcb.path.PathStorage;
import com.raltatec.crydcb.ui.view.loadview.help.OnLoadViewListener;
import com.raltatec.crydcb.ui.view.loadview.load.LoadViewHelper;
import com.raltatec.crydcb.ui.widget.dialog.LoadingDialog;
import com.raltatec.crydcb.utils.UIUtils;

/**
 * Fragment 基类：与 BaseActivity 对应，持有 P 层、加载视图和加载框。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView, View.OnClickListener {

    /**
     * Holds the simple name of the concrete subclass, not of BaseFragment, because getClass()
     * returns the runtime type.
     */
    protected final String TAG = this.getClass().getSimpleName();

    // P层绑定
    protected P mPresenter;
    // 控制加载数据的视图
    public LoadViewHelper loadViewHelper;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    private Unbinder unbinder;
    /**
     * Built lazily by showDialog and kept for the fragment's whole life; the same instance is
     * shown and dismissed every time.
     */
    public LoadingDialog promptDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewPager 的 setUserVisibleHint 可能早于 initData，P层在此先创建
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching (false) because the fragment manager adds the returned view
        // to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initToolbar and initLoadView so their work can use the injected
        // views.
        unbinder = ButterKnife.bind(this, view);
        initToolbar(savedInstanceState);
        initLoadView(view);
        // Creates the presenter only if onCreate did not; after onDestroyView, a new view reuses
        // the existing presenter rather than building another.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        // 初始化数据
        initData();
        return view;
    }

    /**
     * 初始化加载布局视图
     */
    private void initLoadView(View rootView) {
        // -1 means the subclass has no load view; loadViewHelper then stays null, so subclasses
        // must null-check it.
        int loadId = getLoadViewId();
        if (loadId != -1) {
            View contentView = rootView.findViewById(loadId);
            // An id that is not in this layout is ignored the same way, leaving loadViewHelper
            // null.
            if (contentView == null) {
                return;
            }
            loadViewHelper = new LoadViewHelper(contentView);
            // Retry taps on the load view go to dealLoadViewRetry, which does nothing unless
            // overridden.
            loadViewHelper.setListener(new OnLoadViewListener() {
                @Override
                public void onRetryClick() {
                    dealLoadViewRetry();
                }
            });
        }
    }

    /**
     * 当数据加载出错，重试时调用
     */
    public void dealLoadViewRetry() {
    }

    /**
     * toolbar
     */
    @SuppressLint("CommitTransaction")
    protected abstract void initToolbar(final Bundle savedInstanceState);

    /**
     * layoutID
     */
    protected abstract int getLayoutId();

    /**
     * Called at the end of onCreateView, once binding, toolbar, load view and presenter are ready;
     * it runs again each time the view is recreated.
     */
    protected abstract void initData();

    /**
     * 获取切换视图加载数据的视图
     */
    protected abstract int getLoadViewId();

    /**
     * 创建P层对象
     */
    protected abstract P createPresenter();

    public void showToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        model.getErrcode();
    }

    /**
     * Loading started by the presenter always asks for the loading text; the submit text appears
     * only when a subclass calls showSubmitingDialog itself.
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();
    }

    @Override
    public void onClick(View v) {

    }

    public void showLoadingDialog() {
        showDialog(R.string.loading);
    }

    public void showSubmitingDialog() {
        showDialog(R.string.submiting);
    }

    /**
     * Does nothing while detached from an activity. The message is applied only when the dialog is
     * first built, so later calls reuse that instance with its first text.
     */
    private void showDialog(int messageId) {
        if (getActivity() == null) {
            return;
        }
        if (promptDialog == null)
            promptDialog = new LoadingDialog(getActivity())
                    .setMessage(getResources().getString(messageId));
        try {
            // runOnUiThread lets callbacks on any thread show the dialog; on the UI thread it runs
            // at once.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setStart();
                    promptDialog.show();
                }
            });
        } catch (Exception e) {
        }
    }

    public void closeLoadingDialog() {
        try {
            // There is nothing to dismiss if the dialog was never built or the fragment is
            // detached.
            if (promptDialog != null && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        promptDialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 不带参数的跳转页面
     */
    protected void readyGo(Class<?> clz) {
        readyGo(clz, null);
    }

    /**
     * 带参数的页面
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        // Extras are copied only when a bundle is given; a null bundle starts the activity with
        // none.
        Intent intent = new Intent(getActivity(), clz);
        if (null != bundle)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 带参数的跳转到目标页面并要求返回参数
     */
    protected void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // Calling startActivityForResult on the fragment sends the result back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示缺失权限提示
     */
    public void showPermissionTip() {
        // The dialog cannot be cancelled, so the only way out is the settings button, which opens
        // this app's details page in system settings.
        new android.app.AlertDialog.Builder(getActivity()).setTitle(getText(R.string.tip)).setMessage(R.string.permission_tip).setCancelable(false).setNeutralButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivityForResult(intent, 0);
            }
        }).create().show();
    }

    /**
     * 下载新版本安装包（由所在的 BaseActivity 显示进度并安装）
     */
    public void showDownProgress(String url) {
        // Does nothing when the host is not a BaseActivity; otherwise the file is saved under
        // PathStorage.APP_PATH with a fixed name.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDownProgress(url, UIUtils.getString(R.string.dialog_update_title), PathStorage.APP_PATH, "习水移动采编.apk", true);
        }
    }

    /**
     * 清空sp缓存，退出登录界面（由所在的 BaseActivity 处理）
     */
    public void logout() {
        // Uses the same host check as showDownProgress: outside a BaseActivity, logout does
        // nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logout();
        }
    }

    /**
     * Runs when the view goes but the fragment may stay, for example on the back stack; clearing
     * these lets onCreateView build fresh ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife解绑
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // loadViewHelper解绑
        if (loadViewHelper != null) {
            loadViewHelper.onDestroy();
            loadViewHelper = null;
        }
    }

    /**
     * Detaching clears the presenter's view and disposes what it added through addDisposable, so
     * those requests stop delivering to their observers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解绑P层
        if (mPresenter != null) mPresenter.detachView();
    }
}
