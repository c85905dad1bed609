/*
 * Contract every presenter follows: a start hook, tracking and releasing RxJava subscriptions, and
 * detaching from its view.
 */
package com.symelix.redenvelopes.base;

import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc  : Presenter基类
 * </pre>
 */
public interface BasePresenter {

    void start();

    void addDisposable(Disposable d);

    void unDisposable();

    void detach();
}
