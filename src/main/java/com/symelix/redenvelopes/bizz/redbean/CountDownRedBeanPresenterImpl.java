/*
 * Puts a countdown in front of the inherited getRedBean request. countDown ticks once per second
 * for the given number of seconds. When the sequence completes, it calls getRedBean with the same
 * userGuid and type; the ticks themselves are ignored.
 */
package com.symelix.redenvelopes.bizz.redbean;

import com.symelix.redenvelopes.base.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class CountDownRedBeanPresenterImpl<V extends CountDownRedBeanPage.View> extends RedBeanPresenterImpl<V> implements CountDownRedBeanPage.Presenter {

	public CountDownRedBeanPresenterImpl(V view) {
		super(view);
	}

	/**
	 * interval emits its first tick after one second, so take(second) completes after about second
	 * seconds; for example, second = 5 fires getRedBean roughly 5 s later, while second = 0
	 * completes at once.
	 */
	@Override
	public void countDown(final String userGuid, final int type, long second) {
		Observable
				.interval(1, TimeUnit.SECONDS)
				.take(second)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<Long>(this, view,false) {
					@Override
					public void onNext(Long aLong) {

					}

					@Override
					public void onComplete() {
						super.onComplete();
						//倒计时结束时调用
						getRedBean(userGuid,type);
					}
				});
	}
}
