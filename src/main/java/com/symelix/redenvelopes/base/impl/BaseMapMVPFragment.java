package com.symelix.redenvelopes.base.impl;

import com.symelix.redenvelopes.base.BasePresenter;

/**
 * <pre>
 *     desc  : 地图页面的Fragment基类；地图的生命周期由子类自己驱动
 * </pre>
 */
public abstract class BaseMapMVPFragment<P extends BasePresenter> extends BaseMVPFragment<P> {
}
