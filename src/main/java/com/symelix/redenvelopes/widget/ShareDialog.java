/*
 * Bottom sheet that shares content to a chosen platform through Umeng ShareAction, or hands off to
 * a report listener. With a bitmap set through setShareData it shares that image at once under the
 * given share guid. Otherwise it asks the server through requestTrasm for a link and a
 * share-record guid, then shares the link on the main thread. The inner Callback carries that guid
 * to the success listener when the platform reports a result, and the pending request's Disposable
 * is kept so dismiss can cancel it.
 */
package com.symelix.redenvelopes.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.ShareBodyReq;
import com.symelix.redenvelopes.bean.ShareBodyResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Bottom share sheet: WeChat, Moments, QQ and "report". Sharing asks the server for a share record
 * (requestTrasm with the business type and guid) and sends its link through Umeng share; a screen
 * that already has its picture (setShareData) shares that picture. A completed share hands the
 * share record's guid to the success listener.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /** The "report" entry. */
    public interface OnReportListener {
        void onReport();
    }

    /** A share that went through; shareGuid is the share record the server made. */
    public interface OnShareSuccessListener {
        void onSuccess(String shareGuid);
    }

    private final Activity activity;
    /**
     * Business type and guid of the content, sent unchanged in every request.
     */
    private final int type;
    private final String guid;
    /**
     * Optional; when null or empty, the logged-in user's guid is sent as the owner.
     */
    private String userGuid;
    private String trasmUserGuid;
    /**
     * When non-null, sharing skips the server request entirely.
     */
    private Bitmap shareBitmap;
    private OnReportListener listener;
    private OnShareSuccessListener successListener;
    /**
     * Set in onSubscribe; only the latest request is held.
     */
    private Disposable disposable;

    public ShareDialog(Activity activity, int type, String guid) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.type = type;
        this.guid = guid;
    }

    /** A share record already made by the caller and the picture to share. */
    public void setShareData(String trasmUserGuid, Bitmap bitmap) {
        this.trasmUserGuid = trasmUserGuid;
        this.shareBitmap = bitmap;
    }

    /** The user the shared content belongs to; defaults to the logged-in user. */
    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public void setListener(OnReportListener listener) {
        this.listener = listener;
    }

    public void setSuccessListener(OnShareSuccessListener successListener) {
        this.successListener = successListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.btn_wechat).setOnClickListener(this);
        findViewById(R.id.btn_moments).setOnClickListener(this);
        findViewById(R.id.btn_qq).setOnClickListener(this);
        findViewById(R.id.btn_report).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity with full width and wrap-content height makes the dialog sit as a
            // sheet along the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_wechat) {
            // WeChat and Moments both send manner 1; QQ sends 2.
            share(SHARE_MEDIA.WEIXIN, 1);
        } else if (id == R.id.btn_moments) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE, 1);
        } else if (id == R.id.btn_qq) {
            share(SHARE_MEDIA.QQ, 2);
        } else if (id == R.id.btn_report) {
            // Closes before calling the report listener, so the listener can open another screen
            // or dialog.
            dismiss();
            if (listener != null) {
                listener.onReport();
            }
        } else {
            // The cancel button ends up here.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Disposing the request here drops a pending requestTrasm result, so no share or toast
        // starts after the sheet closes.
        super.dismiss();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /** manner as the server counts it: 1 WeChat, 2 QQ. */
    private void share(SHARE_MEDIA platform, int manner) {
        // The image path uses the caller's trasmUserGuid as the share guid and closes at once
        // without waiting for the share result.
        if (shareBitmap != null) {
            new ShareAction(activity).setPlatform(platform)
                    .withMedia(new UMImage(activity, shareBitmap))
                    .setCallback(new Callback(trasmUserGuid))
                    .share();
            dismiss();
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so an unset userGuid falls back to the
        // stored user's guid.
        String owner = TextUtils.isEmpty(userGuid) ? UserInfoUtils.getUserInfo(activity).getGuid() : userGuid;
        API.Factory.getInstance()
                .requestTrasm(new ShareBodyReq(owner, guid, type, manner))
                .map(new DefaultConvertFunc<ShareBodyResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareBodyResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ShareBodyResult result) {
                        // Only status 1 counts as success; any other status shows a failure toast
                        // and leaves the sheet open.
                        if (result.getStatus() != 1) {
                            showMsg("获取分享内容失败！");
                            return;
                        }
                        UMWeb web = new UMWeb(result.getLink());
                        web.setTitle("红包任务，快来帮我一把！");
                        new ShareAction(activity).setPlatform(platform)
                                .withMedia(web)
                                .setCallback(new Callback(result.getTrasmUserGuid()))
                                .share();
                        // Calls Dialog's own dismiss and skips the override, so the request that
                        // is delivering right now is not disposed from inside its own onNext.
                        ShareDialog.super.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An IOException shows a network message and any other error shows its own
                        // message; the sheet stays open either way.
                        showMsg(e instanceof IOException ? "网络异常" : e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showMsg(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * One listener is made per share, holding the guid to report, so image shares and link shares
     * each report their own guid.
     */
    private class Callback implements UMShareListener {
        private final String shareGuid;

        Callback(String shareGuid) {
            this.shareGuid = shareGuid;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // onResult is the platform's success callback and the only place the success listener
            // is called.
            showMsg("分享成功");
            if (successListener != null) {
                successListener.onSuccess(shareGuid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showMsg("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMsg("分享已取消");
        }
    }
}
