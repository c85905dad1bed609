/*
 * Activity base for the MVP screens: onCreate gets the presenter from the subclass's
 * initPresenter, and onDestroy detaches it so pending requests are disposed. As the BaseView it
 * supplies one lazily built loading dialog and turns request errors into a short toast via
 * ExceptionMessage; BaseObserver and BaseSingleObserver call into these methods.
 */
package com.symelix.redenvelopes.base.impl;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.widget.LoadingDialog;

/**
 * <pre>
 *     desc  : MVP模式的Activity基类，在onCreate里创建Presenter，销毁时解除订阅
 * </pre>
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    protected P presenter;
    protected Context context;
    private LoadingDialog loadingDialog;

    public abstract P initPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Runs inside the subclass's super.onCreate call, so presenter is ready for the rest of
        // the subclass's onCreate; a null return is tolerated by onDestroy.
        presenter = initPresenter();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed so the dialog does not outlive its window.
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void showLoadingDialog() {
        // No dialog is opened for an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // One dialog instance is reused; an overlapping request finds it showing and does not open
        // another.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void handleException(Throwable e) {
        showMsg(ExceptionMessage.of(e));
    }

    @Override
    public void showMsg(String tips) {
        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
    }
}
