package com.symelix.redenvelopes.bizz.redbean;

import com.symelix.redenvelopes.base.BasePresenter;

public interface IRedBeanPresenter extends BasePresenter {

	/**
	 * 获取红豆
	 *
	 * @param userGuid
	 * @param type
	 */
	void getRedBean(String userGuid, int type);
}
