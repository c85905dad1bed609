/*
 * Base presenter that implements getRedBean for any view. It builds a UserGuidReq from the guid
 * and type, sends it through getRedbean and DefaultConvertFunc, subscribes on io and observes on
 * the main thread. onNext ignores the result, so any handling of the outcome rests with
 * BaseObserver.
 */
package com.symelix.redenvelopes.bizz.redbean;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class RedBeanPresenterImpl<V extends BaseView> extends BasePresenterImpl<V> implements IRedBeanPresenter {

	public RedBeanPresenterImpl(V view) {
		super(view);
	}

	/**
	 * 获取红豆
	 *
	 * @param userGuid
	 * @param type
	 */
	@Override
	public void getRedBean(String userGuid, int type) {
		// The constructor takes only the guid, so type is set afterwards.
		UserGuidReq userGuidReq = new UserGuidReq(userGuid);
		userGuidReq.setType(type);
		API.Factory.getInstance()
				.getRedbean(userGuidReq)
				.map(new DefaultConvertFunc<>())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<DefaultResult>(this, view, false) {
					@Override
					public void onNext(DefaultResult defaultResult) {

					}
				});
	}
}
