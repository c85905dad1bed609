/*
 * Shows a user's home page and lets the signed-in user change their own background or follow
 * another user. onCreate reads the target guid, builds the tabs and asks the presenter for data,
 * and setData fills the views. Changing the background runs as a chain: background tap, photo
 * popup, picture selector, onActivityResult, getFileToken, onTokenGet, qiniuUpload, modifyBgImg,
 * onModifySuccess. Follow taps go through presenter.follow to followSuccess, and the chat button
 * opens ChatActivity once easeID has been set by setData.
 */
package com.symelix.redenvelopes.bizz.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.PersonalHomePageResult;
import com.symelix.redenvelopes.bizz.chat.ChatActivity;
import com.symelix.redenvelopes.utils.EaseChatAvatarProvider;
import com.symelix.redenvelopes.utils.FileUploadUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.PhotoSelectPopup;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.List;

public class UserHomePageActivity extends BaseMVPActivity<UserHomePage.Presenter> implements UserHomePage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_ca)
    TextView tvCa;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.btn_chat)
    TextView btnChat;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_follow)
    CheckBox btnFollow;
    @BindView(R.id.tv_bg_hint)
    TextView tvBgHint;

    /**
     * Guid of the user whose page is shown, read from the "userGuid" extra. It may be null or
     * empty, and then the follow box is hidden and background taps are ignored.
     */
    private String userGuid;
    /**
     * Null until setData runs, so the chat button can use its emptiness to tell whether page data
     * has loaded.
     */
    private String easeID;  // 环信为用户设置的EaseUserName
    /**
     * Created on the first background tap and reused for later taps.
     */
    private PhotoSelectPopup popup;

    public static void actionStart(Context context, String userGuid) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra("userGuid", userGuid);
        context.startActivity(intent);
    }

    /**
     * Callers that use this variant get RESULT_OK back after a successful follow change, because
     * followSuccess calls setResult.
     */
    public static void actionStartForResult(Activity activity, String userGuid, int code) {
        Intent intent = new Intent(activity, UserHomePageActivity.class);
        intent.putExtra("userGuid", userGuid);
        activity.startActivityForResult(intent, code);
    }
    /**
     * The result goes to the fragment's onActivityResult; context is only used to build the
     * intent.
     */
    public static void actionStartForResult(Context context,Fragment fragment, String userGuid, int code) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra("userGuid", userGuid);
        fragment.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home_page);
        // Views must be bound before initView and setData touch them.
        ButterKnife.bind(this);
        setImmersive();
        // initParams must run before initView, because initView reads userGuid to decide whether
        // to hide the follow box.
        initParams();
        initView();
        // First load: the signed-in user's guid is sent first and the viewed user's guid second.
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), userGuid);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("话题"));
        tabLayout.addTab(tabLayout.newTab().setText("悬赏"));
        tabLayout.addTab(tabLayout.newTab().setText("糗事"));
        tabLayout.addTab(tabLayout.newTab().setText("文章"));
        tabLayout.addTab(tabLayout.newTab().setText("问题"));
        tabLayout.addTab(tabLayout.newTab().setText("视频"));

        btnFollow.setOnTouchListener((v, event) -> {
            // Counts only a finger lifted inside the box's bounds as a tap, much like a click.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= 0 && event.getX() < v.getWidth()
                    && event.getY() >= 0 && event.getY() < v.getHeight()) {
                // Checked means already followed, so type 2 is sent; unchecked sends 1.
                // followSuccess then shows checked for 1 and unchecked for 2, so each confirmed
                // tap flips the shown state.
                if (!TextUtils.isEmpty(userGuid)) {
                    /**
                     * 关注类型，1：未关注；2：已关注
                     */
                    presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(), userGuid, btnFollow.isChecked() ? 2 : 1);
                }
            }
            // Returning true consumes every touch, so the CheckBox never toggles itself. Its state
            // changes only in setData and followSuccess, after the server answers.
            return true;
        });

        // There is no follow action when no target user is given or when the page is the signed-in
        // user's own.
        if (TextUtils.isEmpty(userGuid) || userGuid.equals(UserInfoUtils.getUserInfo(context).getGuid())) {
            btnFollow.setVisibility(View.GONE);
        }
    }

    private void initParams() {
        userGuid = getIntent().getStringExtra("userGuid");
    }

    @Override
    public UserHomePage.Presenter initPresenter() {
        return new UserHomePagePresenter(this);
    }

    @Override
    public void setData(PersonalHomePageResult data) {
        tvName.setText(data.getNickname());

        tvLevel.setText(data.getGrade());
        tvSignature.setText(data.getSignature());
        // authnStatus 2 shows the verified label; the follow box below follows conerStatus.
        if (data.getAuthnStatus() == 2) {
            tvCa.setText("已认证");
        } else {
            tvCa.setText("未认证");
        }
        // The hint is shown only on the signed-in user's own page and only when no background
        // image path came back.
        if (TextUtils.equals(userGuid, UserInfoUtils.getUserInfo(context).getGuid())) {
            if (TextUtils.isEmpty(data.getBkimgPath())) {
                tvBgHint.setVisibility(View.VISIBLE);
            } else {
                tvBgHint.setVisibility(View.GONE);
            }
        } else {
            tvBgHint.setVisibility(View.GONE);
        }


        // The chat ID is the viewed user's guid. It is set only here, so chat works only after a
        // successful load.
        easeID = userGuid;
        // The returned path is appended to the file host prefix. The placeholder covers loading
        // and errors, so an empty path still shows the default picture.
        Glide.with(this).load("http://files.example/" + data.getBkimgPath())
                .apply(new RequestOptions().placeholder(R.drawable.morenpic).error(R.drawable.morenpic))
                .into(ivBg);

        // conerStatus 1 means already followed; this matches followSuccess, where type 1 shows
        // checked.
        btnFollow.setChecked(data.getConerStatus() == 1);
        btnFollow.setText(data.getConerStatus() == 1 ? "已关注" : "关注");

        // 设置IMInfo，方便聊天
        EaseChatAvatarProvider.putIMInfo(easeID, data.getNickname(), data.getAvatrPath());
        EaseChatAvatarProvider.putIMInfoMap(easeID, userGuid);

    }

    @Override
    public void onModifySuccess(String url) {
        // url is the upload key handed back by the presenter's modifyBgImg, loaded with the same
        // host prefix that setData uses.
        Glide.with(this).load("http://files.example/" + url)
                .apply(new RequestOptions().placeholder(R.drawable.morenpic).error(R.drawable.morenpic))
                .into(ivBg);
    }

    @Override
    public void onTokenGet(String token, String path) {
        // Step after the token request: the token and the locally picked file path go straight to
        // the upload.
        qiniuUpload(token, path);
    }

    @Override
    public void followSuccess(int type) {
        btnFollow.setChecked(type == 1);
        btnFollow.setText(type == 1 ? "已关注" : "关注");
        // Set after every successful follow change so a caller that started this page for a result
        // can refresh.
        setResult(RESULT_OK);
    }

    private void qiniuUpload(String token, String filePath) {
        Configuration configuration = FileUploadUtils.configuration();
        UploadManager uploadManager = new UploadManager(configuration);
        // Gives a five-digit number in 10000..99999; for example, Math.random() of 0.5 gives 5.5 *
        // 10000 = 55000.
        String random = String.valueOf((int) ((Math.random() * 9 + 1) * 10000));
        // The key is the signed-in guid, "/adver/", the current millis, the random digits, then
        // "&"; e.g. guid u1, millis T and random 55000 give "u1/adver/T55000&".
        String key = UserInfoUtils.getUserInfo(context).getGuid()
                + "/adver/" + System.currentTimeMillis()
                + random + "&";
        // The dialog stays up through the upload; in this callback only the failure branch
        // dismisses it.
        showLoadingDialog();
        // key1 is the key the upload finished under. It is passed to modifyBgImg so the server
        // stores that key as the background.
        uploadManager.put(filePath, key, token, (key1, info, response) -> {
            if (info.isOK()) {
                // 上传成功
                presenter.modifyBgImg(UserInfoUtils.getUserInfo(UserHomePageActivity.this.context).getGuid(), key1);
            } else {
                // 上传失败
                showMsg("上传失败请重试");
                dismissLoadingDialog();
            }
        }, null);
    }

    @OnClick({R.id.btn_chat, R.id.iv_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chat:
                // An empty easeID means setData has not run yet, so the page data is requested
                // again instead of opening chat.
                if (TextUtils.isEmpty(easeID)) {
                    // 未获取到easeID需重新请求
                    showMsg("获取基本信息失败，请重试");
                    presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), userGuid);
                    return;
                }
                // easeID equals the viewed user's guid, so a match means this is the signed-in
                // user's own page.
                if (easeID.equals(UserInfoUtils.getUserInfo(context).getGuid())) {
                    showMsg("不能和自己聊天哦");
                    return;
                }
                ChatActivity.actionStart(context, easeID);
                break;
            case R.id.iv_bg:
                // Only the signed-in user's own page allows changing the background.
                if (TextUtils.isEmpty(userGuid) || !userGuid.equals(UserInfoUtils.getUserInfo(context).getGuid())) {
                    return;
                }
                showPop();
                break;
            default:
                break;
        }
    }

    private void showPop() {
        if (popup == null) {
            popup = new PhotoSelectPopup(this);
            popup.setListener(position -> {
                switch (position) {
                    // Position 0 opens the camera and position 1 opens the gallery with one pick
                    // at most; both crop and compress.
                    case 0:
                        PictureSelector.create(UserHomePageActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .enableCrop(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1:
                        PictureSelector.create(UserHomePageActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .compress(true)
                                .enableCrop(true)
                                .maxSelectNum(1)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    default:
                        break;
                }
            });
        }
        popup.show(llBottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both popup choices use CHOOSE_REQUEST, so one branch handles camera and gallery results;
        // a cancelled pick has a non-OK result and is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used, and its compressed path is preferred, falling
            // back to the original path when the compressed one is empty.
            presenter.getFileToken(UserInfoUtils.getUserInfo(context).getGuid(),
                    TextUtils.isEmpty(result.get(0).getCompressPath()) ? result.get(0).getPath() :
                            result.get(0).getCompressPath());
        }
    }
}
