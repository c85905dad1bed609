/*
 * Fragment version of the MVP base: context comes from onAttach, the presenter from initPresenter
 * in onCreate, and onDestroy detaches the presenter so its subscriptions are disposed. The loading
 * dialog is built on the host activity and messages are toasted through the attached context, so
 * both do nothing when there is no host.
 */
package com.symelix.redenvelopes.base.impl;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.widget.LoadingDialog;

/**
 * <pre>
 *     desc  : MVP模式的Fragment基类，context是宿主Activity
 * </pre>
 */
public abstract class BaseMVPFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected Context context;
    private LoadingDialog loadingDialog;

    public abstract P initPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays null before the first attach; showMsg checks for that.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so initPresenter can already use context.
        presenter = initPresenter();
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    public int getStatusBarHeight() {
        // Reads resources through context, so it needs the fragment to be attached.
        return BaseActivity.getStatusBarHeight(context);
    }

    @Override
    public void showLoadingDialog() {
        // Without a live host activity there is no window for the dialog, so nothing is shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // Created once and reused, so overlapping requests share one dialog.
            loadingDialog = new LoadingDialog(getActivity());
        }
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
        if (context != null) {
            Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
        }
    }
}
