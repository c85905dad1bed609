/*
 * Shows a dialog with the current user's avatar, nickname and a QR code, and turns the dialog's
 * drawn window into a bitmap when its button is tapped. Each show() first lets Dialog build the
 * views in onCreate and then calls loadQRCode. loadQRCode requests a share link off the main
 * thread and draws it as a QR bitmap on the main thread. The subscription is kept in a
 * CompositeDisposable that dismiss() disposes, so a response arriving after closing is dropped.
 * The button hands the bitmap and the returned guid to an InviteDialog.OnClickListener if one is
 * set, and otherwise writes a PNG to external storage.
 */
package com.symelix.redenvelopes.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.ShareBodyReq;
import com.symelix.redenvelopes.bean.ShareBodyResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.QRCodeUtil;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 邀请二维码
 */
public class InviteDialog extends Dialog implements View.OnClickListener {

    /**
     * Holds the request subscription; addDisposable replaces it after dismiss() has disposed it,
     * so a dialog shown again can subscribe again.
     */
    private CompositeDisposable mCompositeDisposable;
    private Context context;
    private OnClickListener listener;
    /**
     * Sent in the share request twice, once as text and once as a number.
     */
    private int type;
    /**
     * Stays null until a request returns status 1; the button passes whatever value it holds at
     * the moment of the tap.
     */
    private String trasmUserGuid;
    /**
     * Read only in onCreate, so setBtnText must be called before the first show() to change the
     * label.
     */
    private String btnText;

    ImageView ivBg;
    ImageView ivAvatar;
    ImageView ivCode;
    ImageView ivBottom;
    TextView tvName;
    TextView btnSave;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public InviteDialog(@NonNull Context context, int type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_code);
        ivBg = (ImageView) this.findViewById(R.id.iv_bg);
        ivAvatar = (ImageView) this.findViewById(R.id.iv_avatar);
        ivCode = (ImageView) this.findViewById(R.id.iv_code);
        ivBottom = (ImageView) this.findViewById(R.id.iv_bottom);
        tvName = (TextView) this.findViewById(R.id.tv_name);
        btnSave = (TextView) this.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        // A null or empty btnText keeps the label from the layout.
        if (!TextUtils.isEmpty(btnText)) {
            btnSave.setText(btnText);
        }

        Glide.with(ivBg)
                .load(R.drawable.invite_code_bg)
                .into(ivBg);
        Glide.with(ivBottom)
                .load(R.drawable.invite_code_bottom_bg)
                .into(ivBottom);
        // The stored avatar path is appended to a fixed host prefix; the default avatar shows
        // while loading and on failure, and the image is cropped to a circle.
        Glide.with(ivAvatar)
                .load("http://img.example/" + UserInfoUtils.getUserInfo(context).getAvatrPath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop()
                        .error(R.drawable.default_avatar)
                )
                .into(ivAvatar);
        tvName.setText(UserInfoUtils.getUserInfo(context).getNickname());

        // Centres the window, stretches it to the full screen width and lets its height follow the
        // content.
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    private void loadQRCode() {
        // The request carries the user's guid, the type as text and as a number, and a trailing 0;
        // map applies DefaultConvertFunc to produce the ShareBodyResult, work runs on the IO
        // scheduler and callbacks run on the main thread.
        API.Factory.getInstance()
                .requestTrasm(new ShareBodyReq(UserInfoUtils.getUserInfo(context).getGuid(), String.valueOf(type), type, 0))
                .map(new DefaultConvertFunc<ShareBodyResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareBodyResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here is what lets dismiss() cancel the
                        // request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ShareBodyResult bean) {
                        // Status 1 is the only success case: QRCodeUtil encodes the link into a
                        // 300 by 300 bitmap and the guid is kept for the button; any other status
                        // only shows a toast.
                        if (bean.getStatus() == 1) {
                            Glide.with(ivCode)
                                    .load(QRCodeUtil.createQRCodeBitmap(bean.getLink(), 300, 300))
                                    .into(ivCode);
                            trasmUserGuid = bean.getTrasmUserGuid();
                        } else {
                            showMsg("获取二维码失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null throwable is ignored without a message.
                        if (e == null) {
                            return;
                        }
                        // I/O failures keep the dialog open with a toast; every other error closes
                        // it and shows the error's own message, which showMsg skips when it is
                        // empty.
                        if (e instanceof IOException) {
                            showMsg("网络异常");
                        } else {
                            InviteDialog.this.dismiss();
                            showMsg(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void addDisposable(Disposable d) {
        // A disposed CompositeDisposable disposes anything later added to it, so a new one is
        // needed before registering a fresh subscription.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    private void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void dismiss() {
        // Disposing after the window closes keeps a response still in flight from touching the
        // views.
        super.dismiss();
        unDisposable();
    }

    private void showMsg(String msg) {
        // A null context or empty text shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views exist before the request's
        // callbacks use them; every call to show() sends a new request.
        super.show();
        loadQRCode();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The bitmap covers the whole decor view, so it holds the background, avatar, name, QR
            // code and button as currently drawn.
            listener.onClick(v, CommonUtils.view2Bitmap(getWindow().getDecorView()), trasmUserGuid);
        } else {
            screenShotView(getWindow().getDecorView());
        }
    }

    private void screenShotView(View v) {
        Bitmap bitmap = CommonUtils.view2Bitmap(v);
        // The file goes into the root of external storage, named by the current time in
        // milliseconds followed by view_screen.png.
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        if (!f.exists()) {
            f.mkdirs();
        }
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + System.currentTimeMillis() + "view_screen.png";
        // 将一个View的Cache保存为png位图
        try {
            // The finally block closes the stream even when compress or flush throws, and the
            // exception still reaches the outer catch.
            FileOutputStream out = new FileOutputStream(filePath);
            try {
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            Uri uri = Uri.fromFile(new File(filePath));
            // Asks the media scanner to index the new file so that gallery apps can list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            showMsg("截屏成功,请在相册目录下(" + filePath + ")查看");
        } catch (Exception e) {
            Log.i("Show", e.toString());
            showMsg("截屏失败");
        }
    }

    /**
     * Receives the tapped view, the drawn dialog bitmap and the guid from the last successful
     * request, which may still be null.
     */
    public interface OnClickListener {
        void onClick(View v, Bitmap bitmap, String trasmUserGuid);
    }
}
