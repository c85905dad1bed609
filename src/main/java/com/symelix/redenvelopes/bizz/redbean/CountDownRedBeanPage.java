/*
 * Declares the view and presenter pair for a page whose presenter adds countDown in front of
 * getRedBean.
 */
package com.symelix.redenvelopes.bizz.redbean;

import com.symelix.redenvelopes.base.BaseView;

public interface CountDownRedBeanPage {

	interface View extends BaseView {
	}

	interface Presenter extends IRedBeanPresenter {

		void countDown(String userGuid,int type,long second);
	}
}
