/*
 * Contract between the history activity and its presenter: getData requests one page for a user,
 * and the view receives setData or onRefreshComplete.
 */
package com.symelix.redenvelopes.bizz.redbean;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.RedBeanListResult;

public interface RedBeanHistoryPage {
	/**
	 * Number of rows requested for each page.
	 */
	int PAGE_SIZE = 20;

	interface View extends BaseView {

		void setData(RedBeanListResult result, int page);

		void onRefreshComplete();
	}

	interface Presenter extends BasePresenter {

		void getData(String userGuid,int page, boolean isShow);
	}
}
