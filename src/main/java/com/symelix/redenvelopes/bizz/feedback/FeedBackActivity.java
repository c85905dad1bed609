/*
 * Screen for sending written feedback, or a complaint about another user, with a grid of attached
 * pictures. Picking a picture leads to an upload-token request through the presenter, then a Qiniu
 * upload, and the returned key is appended to the grid's adapter. On submit, the text and the
 * adapter's current key list go to the presenter. The presenter closes the screen through onCommit
 * once the server reports success. The adapter list is the only record of uploaded pictures, so
 * removing a tile also drops it from the submission.
 */
package com.symelix.redenvelopes.bizz.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.KeyValueBean;
import com.symelix.redenvelopes.utils.FileUploadUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.PhotoSelectPopup;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.List;
import java.util.Locale;

public class FeedBackActivity extends BaseMVPActivity<FeedBackPage.Presenter> implements FeedBackPage.View{

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.gv_pic)
    GridView gvPic;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_parent)
    LinearLayout parent;

    /**
     * Null or empty when the screen is opened for general feedback; onViewClicked then uses the
     * current user's guid and type 3 instead of type 2.
     */
    private String targetUserGuid;//被投诉用户的guid(投诉用户时用)
    /**
     * Created on the first tap of the add tile and reused afterwards, so its listener is attached
     * only once.
     */
    private PhotoSelectPopup popup;

    /**
     * Pass null or an empty string for plain feedback; a non-empty guid turns the submission into
     * a complaint about that user.
     */
    public static void actionStart(Context context, String targetUserGuid) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("targetUserGuid", targetUserGuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setImmersive();
        targetUserGuid = getIntent().getStringExtra("targetUserGuid");
        initView();
    }

    @Override
    public FeedBackPage.Presenter initPresenter() {
        return new FeedBackPresenter(this);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        gvPic.setAdapter(new PicAdapter(context, null));
        gvPic.setOnItemClickListener((adapterView, view, i, l) -> {
            PicAdapter adapter = (PicAdapter) adapterView.getAdapter();
            // A null item is the trailing add tile (see PicAdapter.getItem); any other tile is an
            // uploaded picture, and a tap removes it from the list that will be submitted.
            if (adapter.getItem(i) == null) {
                if (popup == null) {
                    popup = new PhotoSelectPopup(FeedBackActivity.this);
                    popup.setListener(type -> {
                        switch (type) {
                            // 0 opens the camera and 1 the gallery, limited to one image; both use
                            // CHOOSE_REQUEST, so onActivityResult handles them the same way.
                            case 0:
                                PictureSelector.create(FeedBackActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .compress(true)
                                        .enableCrop(true)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                break;
                            case 1:
                                PictureSelector.create(FeedBackActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .compress(true)
                                        .enableCrop(true)
                                        .maxSelectNum(1)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                break;
                        }
                    });
                }
                popup.show(parent);
            } else {
                adapter.remove(i);
            }
        });
        editText.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 300, so 42 characters display as 42/300; this
                // listener only updates the counter.
                tvCount.setText(String.format(Locale.CHINA, "%d/%d", editable.length(), 300));
            }
        });
    }

    @OnClick(R.id.btn_determine)
    public void onViewClicked() {
        String illustration = editText.getText().toString();
        // Empty text blocks submission even when pictures are attached.
        if (TextUtils.isEmpty(illustration)) {
            showMsg("请先填写内容");
            return;
        }
        // Without a target, the user files about themselves with type 3; with a target, the
        // complaint names that user with type 2.
        presenter.commitComplaint(
                TextUtils.isEmpty(targetUserGuid) ? UserInfoUtils.getUserInfo(context).getGuid() : targetUserGuid,
                TextUtils.isEmpty(targetUserGuid) ? 3 : 2,
                illustration,
                ((PicAdapter) gvPic.getAdapter()).getList());
    }

    @Override
    public void onCommit() {
        finish();
    }

    @Override
    public void onTokenGet(String token, String path) {
        // Reached only after the presenter's token request returned status 1, with the path that
        // was handed to getFileToken.
        qiniuUpload(token, path);
    }

    /**
     * 七牛上传
     */
    private void qiniuUpload(String token, String path) {
        Configuration config = FileUploadUtils.configuration();

        UploadManager uploadManager = new UploadManager(config);


        //创建的文件名
        String key = UserInfoUtils.getUserInfo(context).getGuid() + "/adver/" + System.currentTimeMillis() +
                (int) ((Math.random() * 9 + 1) * 10000) + "&";

        // The callback dismisses the dialog on both success and failure, so it stays up for the
        // whole upload.
        showLoadingDialog();

        uploadManager.put(path, key, token,
                (s, responseInfo, jsonObject) -> {
                    // On success, the first callback argument is the stored key; it is wrapped and
                    // appended to the adapter so it shows in the grid and goes out on submit.
                    if (responseInfo.isOK()) {
                        ((PicAdapter) gvPic.getAdapter()).add(new KeyValueBean(s));
                    } else {
                        showMsg("上传失败请重试");
                    }
                    dismissLoadingDialog();
                }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return without requesting a token.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // Only the first selected item is used. Its compressed file is preferred, and the
                // original path is the fallback when no compressed path was produced. The path
                // passes through the presenter and comes back in onTokenGet.
                presenter.getFileToken(
                        UserInfoUtils.getUserInfo(context).getGuid(),
                        TextUtils.isEmpty(selectList.get(0).getCompressPath()) ? selectList.get(0).getPath() : selectList.get(0).getCompressPath()
                );
            }
        }
    }
}
