/*
 * Contract every view offers its presenter: loading dialog control, error handling and short text
 * messages.
 */
package com.symelix.redenvelopes.base;

/**
 * <pre>
 *     desc  : View层基类
 * </pre>
 */
public interface BaseView {
    void showLoadingDialog();
    void dismissLoadingDialog();

    void handleException(Throwable e);

    void showMsg(String tips);
}
