/*
 * Each request goes through addDisposable, which runs the work on the io scheduler, delivers
 * results on the main thread and keeps the subscription in one shared CompositeDisposable.
 * detachView drops the view and disposes that composite, cancelling everything still running.
 */
package com.raltatec.crydcb.base.mvp;

import com.raltatec.crydcb.api.ApiRetrofit;
import com.raltatec.crydcb.api.ApiServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * P 层基类：持有 View（baseView）和接口（apiServer）；请求在 io 线程执行，结果回到主线程。
 */
public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable;
    protected V baseView;
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    public BasePresenter() {
    }

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * 解除绑定
     */
    public void detachView() {
        baseView = null;
        removeDisposable();
    }

    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, DisposableObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * The field is not reset, so once it is disposed, anything a later addDisposable adds is
     * disposed as soon as it is added.
     */
    private void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
