/*
 * Dialog that turns the given content string into a 300x300 QR bitmap and shows the same string
 * below it with the "核验码：" prefix.
 */
package com.symelix.redenvelopes.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.utils.QRCodeUtil;

/**
 * 二维码对话框
 */
public class QRCodeDialog extends Dialog {


    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    private Context context;
    private String content;

    public QRCodeDialog(@NonNull Context context, String content) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code);
        // Must follow setContentView, because binding looks up ivQrCode and tvCode in the inflated
        // layout.
        ButterKnife.bind(this);
        // The QR bitmap is built on the calling thread in onCreate, and Glide then displays the
        // bitmap object directly.
        Glide.with(ivQrCode).load(QRCodeUtil.createQRCodeBitmap(content, 300, 300)).into(ivQrCode);
        tvCode.setText(String.format("核验码：%s", content));

    }
}
