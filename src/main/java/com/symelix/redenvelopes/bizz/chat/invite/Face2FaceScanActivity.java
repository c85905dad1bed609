/*
 * Shows the face-to-face invite screen: a background image, a QR code built from a share link, a
 * share button and a hint dialog. onCreate binds the views and reads the type from the intent. It
 * then asks the presenter for share content using the current user's guid. The reply stores the
 * result and draws the QR code; sharing does nothing until that reply has arrived. Results
 * returning through onActivityResult are handed on to UMShareAPI.
 */
package com.symelix.redenvelopes.bizz.chat.invite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.ShareBodyResult;
import com.symelix.redenvelopes.bizz.feedback.FeedBackActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.QRCodeUtil;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.ShareDialog;
import com.umeng.socialize.UMShareAPI;

/**
 * 面对面扫一扫
 *
 */
public class Face2FaceScanActivity extends BaseMVPActivity<F2FScanPage.Presenter> implements F2FScanPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Null until onGetShareContent runs; the share button checks it before doing anything.
     */
    private ShareBodyResult info;
    /**
     * Read from the intent in onCreate, defaulting to 8 when no type extra was set, and used for
     * both the request and the share dialog.
     */
    private int type;

    /**
     * The type passed here is forwarded to the share request and to the share dialog.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, Face2FaceScanActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_to_face_scan);
        // Binding has to follow setContentView so the annotated fields can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        setImmersive();
        type = getIntent().getIntExtra("type", 8);

        initView();

        // The reply arrives asynchronously and lands in onGetShareContent.
        presenter.getShareContent(UserInfoUtils.getUserInfo(context).getGuid(), type);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());

        Glide.with(context).load(R.mipmap.invite_bg).into(ivBg);
    }

    @Override
    public F2FScanPage.Presenter initPresenter() {
        return new F2FScanPresenter(this);
    }

    @Override
    public void onGetShareContent(ShareBodyResult info) {
        this.info = info;
        // The QR image encodes the returned link at size 300 by 300.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(info.getLink(), 300, 300);
        Glide.with(context).load(bitmap).into(ivQrCode);
        // The scroll is posted so it runs after layout has taken in the new content, bringing the
        // bottom of the scroll view into sight.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    @OnClick({R.id.btn_share, R.id.btn_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_hint:
                Dialog dialog = new Dialog(context, R.style.MyDialog);
                View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_invite_hint, null);
                ImageView ivClose = view1.findViewById(R.id.iv_close);
                ivClose.setColorFilter(Color.parseColor("#999999"));
                // Tapping anywhere on the dialog content, not only the close icon, dismisses it.
                view1.setOnClickListener(v -> dialog.dismiss());
                dialog.setContentView(view1);

                Window dialogWindow = dialog.getWindow();
                // The window is sized only when present; it is then centered, spans the full width
                // and wraps its content height.
                if (dialogWindow != null) {
                    dialogWindow.setGravity(Gravity.CENTER);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    dialogWindow.setAttributes(lp);
                }

                dialog.show();
                break;
            case R.id.btn_share:
                // Nothing happens before the share content has loaded.
                if (info == null) return;
                ShareDialog shareDialog = new ShareDialog(this, type, String.valueOf(type));
                // The shared image is a bitmap snapshot of flContent as currently drawn, including
                // the QR code.
                shareDialog.setShareData(info.getTrasmUserGuid(), CommonUtils.view2Bitmap(flContent));
                // The dialog's callback opens the feedback screen with an empty argument.
                shareDialog.setListener(() -> {
                    FeedBackActivity.actionStart(context, "");
                });
                shareDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so UMShareAPI can finish share flows started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
