/*
 * Base Observer that ties each subscription to a presenter and, when asked, wraps it in the view's
 * loading dialog. onSubscribe registers the Disposable so the presenter's detach cancels it, and
 * the dialog shown there is dismissed only in onError or onComplete, not after each onNext.
 * Subclasses implement onNext only.
 */
package com.symelix.redenvelopes.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc  : 请求的观察者基类：登记订阅到Presenter，按需显示加载框，出错交给View处理
 * </pre>
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private BasePresenter presenter;
    private BaseView view;
    private boolean showLoading;

    public BaseObserver(BasePresenter presenter, BaseView view) {
        this(presenter, view, false);
    }

    public BaseObserver(BasePresenter presenter, BaseView view, boolean showLoading) {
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
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        // With a null view the error is not reported anywhere.
        if (view != null) {
            if (showLoading) {
                view.dismissLoadingDialog();
            }
            view.handleException(e);
        }
    }

    @Override
    public void onComplete() {
        if (showLoading && view != null) {
            view.dismissLoadingDialog();
        }
    }
}
