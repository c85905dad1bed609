/*
 * Dialog for opening a red envelope: it shows the publisher's avatar and name, and tapping the
 * open text spins it while a receive request is sent. A status of 1 chains into the detail
 * request; on success the listener is notified, EnvelopDetailActivity opens and the dialog closes.
 * An IOException stops the spin but keeps the dialog open for another tap, while any other error,
 * including a refused receive, closes it and shows the message. dismiss() cancels the spin,
 * disposes pending requests and hides the loading dialog.
 */
package com.symelix.redenvelopes.widget;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.ReceivRedLpReq;
import com.symelix.redenvelopes.bean.RedEnveInfoResult;
import com.symelix.redenvelopes.bean.RedLpDetails;
import com.symelix.redenvelopes.bizz.envelopes.EnvelopDetailActivity;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.net.custom.ResponseException;
import com.symelix.redenvelopes.utils.ScreenUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * 红包拆开的对话框
 */
public class RedbaoDialog extends Dialog {

    private Context context;
    private LoadingDialog mLoadingDialog;
    private CompositeDisposable mCompositeDisposable;
    private ImageView mImage;
    private TextView mCompyNameText;
    private TextView mOpenText;
    private onRedEnveGetListener listener;
    /**
     * Supplies the avatar, nickname, guid and follow flag used by the view, the requests and the
     * detail screen.
     */
    private RedEnveInfoResult redLookResult;
    private ObjectAnimator oa;

    public interface onRedEnveGetListener {
        void onGetSuccess();
    }

    public void setListener(onRedEnveGetListener listener) {
        this.listener = listener;
    }

    public RedbaoDialog(Context context, RedEnveInfoResult redLookResult) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.redLookResult = redLookResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_enve);
        initView();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full width and two thirds of the screen height. Example: a 1920 px tall screen gives
            // 1280 px.
            layoutParams.height = ScreenUtils.getScreenHeight(context) * 2 / 3;
            window.setAttributes(layoutParams);
        }
    }

    private void initView() {
        mImage = findViewById(R.id.image);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_avatar).circleCrop()
                .error(R.drawable.default_avatar);
        Glide.with(context).load("http://file.example/" + redLookResult.getAvatrPath()).apply(options).into(mImage);
        mCompyNameText = findViewById(R.id.compyName_Text);
        mCompyNameText.setText(redLookResult.getNickname());
        mOpenText = findViewById(R.id.open_Text);
        mOpenText.setOnClickListener(view -> {
            queryinfo();
            // Any previous spin is cancelled before a new one starts, so repeated taps do not
            // stack animators.
            if (oa != null) oa.cancel();
            oa = ObjectAnimator.ofFloat(mOpenText, "rotationY", 0.0f, -90.0f, -180.0f, -270.0f, -360.0f);
            oa.setDuration(2000);
            // Repeats without end; only oa.end() in onError and oa.cancel() in dismiss() stop it.
            oa.setRepeatCount(ObjectAnimator.INFINITE);
            oa.setRepeatMode(ObjectAnimator.RESTART);
            oa.start();
            //开始动画
        });
    }

    private void queryinfo() {

        API.Factory.getInstance()
                .recivRedlp(new ReceivRedLpReq(UserInfoUtils.getUserInfo(context).getGuid(), redLookResult.getGuid()))
                .flatMap(receivRedLpResp -> {
                    // Only status 1 goes on to the detail request. Any other status becomes a
                    // ResponseException carrying the server message, which onError shows before
                    // closing the dialog.
                    if (receivRedLpResp.getData().getStatus() == 1) {
                        return API.Factory.getInstance().viewRedlpDetail(new ReceivRedLpReq(UserInfoUtils.getUserInfo(context).getGuid(), redLookResult.getGuid()));
                    } else {
                        throw new ResponseException(-5, receivRedLpResp.getMsg());
                    }
                })
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RedLpDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets dismiss() cancel a request still in
                        // flight.
                        addDisposable(d);
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(RedLpDetails redLpDetails) {
                        if (listener != null) {
                            listener.onGetSuccess();
                        }
                        // The loading dialog is not hidden here; the dismiss() call just below
                        // hides it.
                        EnvelopDetailActivity.actionStart(context, redLookResult.getGuid(), redLpDetails, redLookResult.getConer());
                        dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        if (e == null) return;
                        //判断是网络异常还是服务器问题
                        if (e instanceof IOException) {
                            // Stops the spin but keeps the dialog open, so the user can tap to try
                            // again.
                            if (oa != null) oa.end();
                            showMsg("网络异常");
                        } else {
                            dismiss();
                            showMsg(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    private void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // made after dismiss() has disposed the old one.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    private void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    private void showLoadingDialog() {
        // Created on first use and reused for later requests.
        if (mLoadingDialog == null) mLoadingDialog = LoadingDialog.create(context);
        mLoadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (oa != null) oa.cancel();
        unDisposable();
        dismissLoadingDialog();
    }

    private void showMsg(String message) {
        // Null or empty messages, such as a server message that was never set, produce no toast.
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
