/*
 * Shows a chosen material image full screen and, when the header's right button is pressed, runs
 * it through upload, purchase, optional payment and save before returning it to the caller. The
 * presenter does each network or disk step and calls back into this activity, which chooses the
 * next step: onUploadSuccess calls buy, onBuySuccess either pays or saves, and onActivityResult
 * saves after a paid result. The fields imgPath, picGuid and price are read once from the
 * launching intent and used at every step. The chain ends in onSaveSuccess, which sets RESULT_OK
 * with a one-item LocalMedia list and finishes.
 */
package com.symelix.redenvelopes.bizz.material;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览界面
 */
public class MaterialPreviewActivity extends BaseMVPActivity<MaterialPreviewPage.Presenter>
        implements MaterialPreviewPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;

    private String imgPath, picGuid;
    private long price;
    /**
     * Request code for PayActivity, matched in onActivityResult to tell a payment result apart
     * from other results.
     */
    private static final int CODE_PAY = 10086;


    /**
     * The three extras are read back under the same keys by initParams; the caller gets the result
     * in its own onActivityResult under requestCode.
     */
    public static void actionStart(Activity activity, String picGuid, String imgPath, long price, int requestCode) {
        Intent intent = new Intent(activity, MaterialPreviewActivity.class);
        intent.putExtra("picGuid", picGuid);
        intent.putExtra("imgPath", imgPath);
        intent.putExtra("price", price);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initParams() {
        imgPath = getIntent().getStringExtra("imgPath");
        picGuid = getIntent().getStringExtra("picGuid");
        // Without a "price" extra the price is -1, and that value is passed on to PayActivity as
        // given.
        price = getIntent().getLongExtra("price", -1L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_material);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses headBar and ivPreview.
        ButterKnife.bind(this);
        setImmersive();
        // initParams runs before initView because both the Glide load and the upload click read
        // imgPath.
        initParams();
        initView();

    }


    @Override
    public MaterialPreviewPage.Presenter initPresenter() {
        return new MaterialPreviewPresenter(this);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> MaterialPreviewActivity.this.finish());
        // The upload uses the logged-in user's guid, and its success starts the buy step through
        // onUploadSuccess.
        headBar.setOnRightClickListener(v -> presenter.uploadImg(UserInfoUtils.getUserInfo(context).getGuid(), imgPath));
        Glide.with(this).load(imgPath).into(ivPreview);
    }

    /**
     * Decodes imgPath into a Bitmap through Glide and hands it to the presenter for saving;
     * saveImgToSD reports back through onSaveSuccess, which closes the screen.
     */
    private void insertPicAndReturn() {
        Glide.with(context)
                .asBitmap()
                .load(imgPath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Called on the main thread once Glide has decoded the image; the
                        // presenter moves the file write to a background thread.
                        presenter.saveImgToSD(resource);
                    }
                });
    }

    //素材上传成功
    @Override
    public void onUploadSuccess(String path) {
        // The path returned by the upload is sent to the server with the picture guid to record
        // the purchase.
        presenter.buy(picGuid,path);
    }

    //素材保存到系统图库成功，并返回成功
    @Override
    public void onImageInsertSuccess(String path) {
        // Both scan broadcasts are in a try block that swallows any exception, so a failed
        // broadcast still lets the result be set and the screen close.
        try {
            sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", Uri.parse(path)));
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)));
        } catch (Exception ignore) {
        }
        Intent intent = new Intent();
        LocalMedia media = new LocalMedia();
        // The result points at the original imgPath rather than the inserted gallery path, and its
        // picture type is derived from that path.
        String pictureType = PictureMimeType.createImageType(imgPath);
        media.setCut(false);
        media.setCompressed(false);
        media.setPath(imgPath);
        media.setPictureType(pictureType);
        media.setMimeType(PictureMimeType.ofImage());
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The cast to Serializable selects the putExtra overload that takes a Serializable, so the
        // ArrayList goes in as one extra.
        intent.putExtra("extra_result_media", (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }

    //素材保存到系统图库成功，并返回成功
    @Override
    public void onSaveSuccess(Uri uri) {
        // Asks the media scanner to index the saved file's uri.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        Intent intent = new Intent();
        LocalMedia media = new LocalMedia();
        String pictureType = PictureMimeType.createImageType(imgPath);
        media.setCut(false);
        media.setCompressed(false);
        media.setPath(imgPath);
        media.setPictureType(pictureType);
        media.setMimeType(PictureMimeType.ofImage());
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        intent.putExtra("extra_result_media", (Serializable) list);
        // Unlike onImageInsertSuccess, this result also returns picGuid so the caller can tell
        // which material was bought.
        intent.putExtra("picGuid", picGuid);
        setResult(RESULT_OK, intent);
        finish();
    }


    //素材购买接口，返回交易guid，如果素材免费，交易guid为空
    @Override
    public void onBuySuccess(String guid) {
        // A null or empty guid means no payment is needed; the presenter passes null when the
        // server reports payment status 2.
        if (TextUtils.isEmpty(guid)) {
            insertPicAndReturn();
        } else {
            // Passes the trade guid and price to PayActivity; a successful payment returns here
            // through onActivityResult under CODE_PAY.
            PayActivity.actionStartForResult(MaterialPreviewActivity.this, guid, 0, price, "unity", CODE_PAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled payment, or any other request code, does nothing, so the user stays on the
        // preview and can press the button again.
        if (resultCode == RESULT_OK && requestCode == CODE_PAY) {
            //支付完成，返回材料id下载图片并插入系统图库并返回
            insertPicAndReturn();
        }
    }
}
