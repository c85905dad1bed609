/*
 * Fetches one page of red bean history. getData sends a RedLpRecordReq with userGuid, page and
 * PAGE_SIZE, maps the response through DefaultConvertFunc, subscribes on the io scheduler and
 * delivers on the main thread. The result status then picks between setData and a message.
 */
package com.symelix.redenvelopes.bizz.redbean;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.RedBeanListResult;
import com.symelix.redenvelopes.bean.RedLpRecordReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedBeanHistoryPresenter extends BasePresenterImpl<RedBeanHistoryPage.View> implements RedBeanHistoryPage.Presenter {

	RedBeanHistoryPresenter(RedBeanHistoryPage.View view) {
		super(view);
	}

	@Override
	public void getData(String userGuid,final int page, boolean isShow) {
		API.Factory.getInstance()
				.getRedBeanList(new RedLpRecordReq(userGuid,page, RedBeanHistoryPage.PAGE_SIZE))
				.map(new DefaultConvertFunc<>())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<RedBeanListResult>(this, view, isShow) {
					@Override
					public void onNext(RedBeanListResult redBeanListResult) {
						// Status 1 means success, -1 gets its own user-check message, and any
						// other value gets a generic retry message.
						if (redBeanListResult.getStatus() == 1) {
							// Only a non-empty list reaches setData; an empty one shows a
							// different message for page 1 than for later pages, and the
							// activity's mPage stays unchanged.
							if (redBeanListResult.getList() != null && !redBeanListResult.getList().isEmpty()) {
								view.setData(redBeanListResult,page);
							} else {
								if (page == 1) {
									view.showMsg("没有数据！");
								} else {
									view.showMsg("已无更多数据！");
								}
							}
						} else if (redBeanListResult.getStatus() == -1) {
							view.showMsg("用户验证失败！");
						} else {
							view.showMsg("获取失败请重试！");
						}
					}

					@Override
					public void onComplete() {
						// onRefreshComplete runs on both completion and error, so the refresh
						// layout stops in either case.
						super.onComplete();
						view.onRefreshComplete();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.onRefreshComplete();
					}
				});
	}
}
