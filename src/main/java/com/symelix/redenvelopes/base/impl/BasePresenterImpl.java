/*
 * Presenter base that keeps its view and gathers every subscription in one CompositeDisposable, so
 * detach cancels all in-flight requests together.
 */
package com.symelix.redenvelopes.base.impl;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc  : Presenter基类，持有View并管理订阅
 * </pre>
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    protected V view;
    private CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void unDisposable() {
        // clear disposes the held subscriptions but keeps the container usable, so addDisposable
        // still works afterwards; dispose would make later additions be disposed immediately.
        disposables.clear();
    }

    @Override
    public void detach() {
        // Only subscriptions end here; the view reference is kept.
        unDisposable();
    }
}
