/*
 * Single counterpart of BaseObserver: subscriptions go to the presenter so detach disposes them,
 * and an optional loading dialog spans the request. Since a Single ends with exactly one of
 * onSuccess or onError, both dismiss the dialog; subclasses put result handling in whenSuccessful
 * instead of overriding onSuccess.
 */
package com.symelix.redenvelopes.base;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc  : Single请求的观察者基类，成功时回调whenSuccessful，失败在这里统一处理
 * </pre>
 */
public abstract class BaseSingleObserver<T> implements SingleObserver<T> {
    private BasePresenter presenter;
    private BaseView view;
    private boolean showLoading;

    public BaseSingleObserver(BasePresenter presenter, BaseView view) {
        this(presenter, view, false);
    }

    public BaseSingleObserver(BasePresenter presenter, BaseView view, boolean showLoading) {
        this.presenter = presenter;
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (presenter != null) {
            presenter.addDisposable(d);
        }
        if (showLoading && view != null) {
            view.showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(T t) {
        // Dismissed before whenSuccessful runs, so the subclass can open its own dialog or
        // navigate without the loading dialog on top.
        if (showLoading && view != null) {
            view.dismissLoadingDialog();
        }
        whenSuccessful(t);
    }

    public abstract void whenSuccessful(T t);

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            if (showLoading) {
                view.dismissLoadingDialog();
            }
            view.handleException(e);
        }
    }
}
