/*
 * Shows a merchant's public profile: onCreate reads the merchant guid from the launching intent
 * and asks the presenter for the merchant info, which comes back through onDataGet and fills the
 * text fields, counters, follow state and photo grid. The loaded result is kept in mBean, and the
 * follow toggle and most buttons wait for it. Following is a round trip: touching the checkbox
 * sends a request, and only onFollowSuccess changes its checked state and sets the activity
 * result. The background image can be replaced by picking a photo with PictureSelector, which
 * returns in onActivityResult and is uploaded through the presenter.
 */
package com.symelix.redenvelopes.bizz.merchant.introduction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.symelix.redenvelopes.bean.MerchantInfoResult;
import com.symelix.redenvelopes.bean.TitleValueBean;
import com.symelix.redenvelopes.bizz.address.NaviActivity;
import com.symelix.redenvelopes.bizz.chat.ChatActivity;
import com.symelix.redenvelopes.bizz.merchant.MerchantDetailActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.EaseChatAvatarProvider;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollGridView;
import com.symelix.redenvelopes.widget.PhotoSelectPopup;
import com.symelix.redenvelopes.widget.TelSelectorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家简介
 */
public class MerchantIntroductionActivity extends BaseMVPActivity<MerchantIntroductionPage.Presenter>
        implements MerchantIntroductionPage.View {
    /**
     * Prepended to the server-relative paths of the background image and grid photos to build a
     * loadable URL.
     */
    private static final String FILE_PREFIX = "http://files.host.example/";

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.btn_follow)
    CheckBox btnFollow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ca)
    TextView tvCa;
    @BindView(R.id.tv_moment)
    TextView tvMoment;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_tel)
    TextView tvShopTel;
    @BindView(R.id.tv_shop_intro)
    TextView tvShopIntro;
    @BindView(R.id.gv_shop_pic)
    NoScrollGridView gvShopPic;
    @BindView(R.id.tv_shop_deposit)
    TextView tvShopDeposit;
    @BindView(R.id.tv_shop_score)
    TextView tvShopScore;
    @BindView(R.id.tv_bizz_hours)
    TextView tvBizzHours;
    @BindView(R.id.tv_delivery_info)
    TextView tvDeliveryInfo;
    @BindView(R.id.tv_preservation_info)
    TextView tvPreservationInfo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_bg_hint)
    TextView tvBgHint;

    /**
     * Read from the launch intent in initParams and used for every request and for the detail
     * screen, even before mBean is loaded.
     */
    private String merchantGuid;
    /**
     * Null until the first onDataGet; the touch and click handlers check it before reading
     * merchant fields.
     */
    private MerchantInfoResult mBean;
    /**
     * Created on the first background tap that passes the status check and reused afterwards, so
     * its listener is set only once.
     */
    private PhotoSelectPopup popup;

    /**
     * All three launchers put the guid under the same "merchantGuid" key that initParams reads;
     * only callers using a for-result variant receive the "corner" value set in onFollowSuccess.
     */
    public static void actionStart(Context context, String merchantGuid) {
        Intent intent = new Intent(context, MerchantIntroductionActivity.class);
        intent.putExtra("merchantGuid", merchantGuid);
        context.startActivity(intent);
    }

    public static void actionStartForResult(Activity context, String guid, int code) {
        Intent intent = new Intent(context, MerchantIntroductionActivity.class);
        intent.putExtra("merchantGuid", guid);
        context.startActivityForResult(intent, code);
    }

    /**
     * Starts from the fragment, so the result goes to that fragment's onActivityResult rather than
     * to its host activity's.
     */
    public static void actionStartForResult(Context context, Fragment fragment, String merchantGuid, int requestCode) {
        Intent intent = new Intent(context, MerchantIntroductionActivity.class);
        intent.putExtra("merchantGuid", merchantGuid);
        fragment.startActivityForResult(intent, requestCode);
    }


    private void initParams() {
        merchantGuid = getIntent().getStringExtra("merchantGuid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction_merchant);
        // Binding must come before initView, which sets listeners on the bound fields.
        ButterKnife.bind(this);
        setImmersive();
        // Must run before the request so that merchantGuid is already set.
        initParams();
        initView();
        presenter.getData(merchantGuid);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        // The label follows the checked state, whatever changes it.
        btnFollow.setOnCheckedChangeListener((buttonView, isChecked) -> buttonView.setText(isChecked ? "已关注" : "关注"));
        // Returns true for every touch, so the checkbox never toggles itself. A release inside the
        // view's bounds only sends the request, and the box changes when onFollowSuccess reports
        // back. Touches before the data has loaded do nothing.
        btnFollow.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mBean != null
                    && event.getX() >= 0 && event.getX() < v.getWidth()
                    && event.getY() >= 0 && event.getY() < v.getHeight()) {
                // Sends 2 when the box is checked and 1 otherwise. The same value comes back to
                // onFollowSuccess, so 2 leaves the box unchecked and 1 checks it.
                presenter.follow(mBean.getGuid(), btnFollow.isChecked() ? 2 : 1);
            }
            return true;
        });
    }

    @Override
    public MerchantIntroductionPage.Presenter initPresenter() {
        return new MerchantIntroductionPresenter(this);
    }

    @Override
    public void onDataGet(MerchantInfoResult data) {
        // Stored first so the follow toggle and buttons start working. The hint below the
        // background shows only when the merchant's customer guid matches the signed-in user's and
        // no background path is set.
        this.mBean = data;

        //背景图
        onBkimgModifySuccess(FILE_PREFIX + mBean.getBkimgPath());
        //昵称
        tvName.setText(mBean.getBusineName());
        //店铺名称
        tvShopName.setText(mBean.getBusineName());
        //地址
        tvShopAddress.setText(mBean.getAddres());
        //电话
        tvShopTel.setText(mBean.getPhoneNo());
        //简介
        tvShopIntro.setText(mBean.getShopInfo());
        //店铺押金
        tvShopDeposit.setText(mBean.getDeposit() == 0 ? "未缴纳" : "已缴纳" + CommonUtils.centToYuan(mBean.getDeposit()) + "元");
        //CA
        tvCa.setText(mBean.getDeposit() == 0 ? "未缴纳" : "已缴纳");
        // Disabled exactly when the deposit is 0, matching the not-paid text. For a non-zero
        // deposit, tvShopDeposit also shows the amount converted by CommonUtils.centToYuan.
        tvCa.setEnabled(mBean.getDeposit() != 0);
        //分数
        tvShopScore.setText(String.format("%s分", mBean.getCompositeScore()));
        // A score status of 1 picks the first colour, and any other value picks the second.
        tvShopScore.setTextColor(Color.parseColor(mBean.getScoreStatus() == 1 ? "#ff2f2f" : "#00CC33"));
        //营业时间
        tvBizzHours.setText(mBean.getBusinessHours());
        //配送方式
        tvDeliveryInfo.setText(mBean.getDeliveryMode());
        //预约说明
        tvPreservationInfo.setText(mBean.getAdvanceDesc());
        //动态数
        tvMoment.setText(getNumFriendly(mBean.getDynamicQuant()));
        //商品数
        tvProduct.setText(getNumFriendly(mBean.getGoodsQuant()));
        //评论数
        tvComment.setText(getNumFriendly(mBean.getEvaluationQuant()));
        //粉丝数
        tvFans.setText(getNumFriendly(mBean.getFansQuant()));
        //关注状态
        btnFollow.setChecked(mBean.getConer() == 1);
        //背景图提示：仅店主本人且未设置背景图时显示
        tvBgHint.setVisibility(TextUtils.equals(mBean.getCustomerGuid(), UserInfoUtils.getUserInfo(context).getGuid())
                && TextUtils.isEmpty(mBean.getBkimgPath()) ? View.VISIBLE : View.GONE);
        //图片们
        if (mBean.getImageList() != null) {
            // Runs only when the list is non-null; otherwise the grid keeps whatever adapter it
            // already had, so a reload without images leaves the earlier photos in place.
            List<String> imgs = new ArrayList<>();
            for (Object item : mBean.getImageList()) {
                // Each item must be a map with a "path" entry holding a server-relative path,
                // which the prefix turns into a full URL.
                imgs.add(FILE_PREFIX + (String) ((HashMap) item).get("path"));
            }
            // A fresh adapter is set on each load instead of updating the old one.
            gvShopPic.setAdapter(new ImageAdapter(context, imgs));
        }
    }

    @Override
    public void onFollowSuccess(int corner) {
        // The argument is the type sent by follow, so 1 checks the box and 2 clears it.
        btnFollow.setChecked(corner == 1);

        // Returns the new follow type under "corner" so a caller that started this screen for a
        // result can update its own state. Each successful toggle calls setResult again, so only
        // the last one counts.
        Intent intent = new Intent();
        intent.putExtra("corner", corner);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBkimgModifySuccess(String url) {
        // Takes either a full server URL from onDataGet or the local file path the presenter
        // passes back after an upload. The same placeholder covers both loading and failure, and
        // the image is centre-cropped into ivBg.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.morenpic).error(R.drawable.morenpic).centerCrop()).into(ivBg);
    }

    @OnClick({R.id.btn_navi, R.id.btn_call, R.id.btn_chat, R.id.btn_shop, R.id.iv_bg, R.id.ll_dis_1, R.id.ll_dis_2})
    public void onViewClicked(View view) {
        // Opening the detail screen needs only merchantGuid, so these three ids are handled before
        // the loaded-data check.
        switch (view.getId()) {
            case R.id.btn_shop:
            case R.id.ll_dis_1:
            case R.id.ll_dis_2:
                MerchantDetailActivity.actionStart(context, merchantGuid, null, 0);
                return;
        }
        // Every other action reads merchant fields. Without data it shows a message and requests
        // the data again, and the user must click once more after it arrives.
        if (mBean == null) {
            showMsg("数据异常，请重试！");
            presenter.getData(merchantGuid);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_navi:
                NaviActivity.actionStart(context, mBean.getLatitude(), mBean.getLongitude(), mBean.getAddres());
                break;
            case R.id.btn_call:
                // A null or empty phone number stops here with a message.
                if (TextUtils.isEmpty(mBean.getPhoneNo())) {
                    showMsg("暂无电话！");
                    return;
                }
                // Wrapped as a one-entry list because TelSelectorDialog takes a list of
                // title/value pairs.
                List<TitleValueBean> list = new ArrayList<>();
                list.add(new TitleValueBean("负责人电话", mBean.getPhoneNo()));
                showListDialog(list);
                break;
            case R.id.btn_chat:
                // Stores the owner's nick and avatar before opening the chat, under the same
                // customer guid that the chat is started with.
                EaseChatAvatarProvider.putIMInfo(mBean.getCustomerGuid(), mBean.getCustomerNick(), mBean.getCustomerAvatr());
                ChatActivity.actionStart(context, mBean.getCustomerGuid());
                break;
            case R.id.iv_bg:
                // Only a status of 2 lets the background be changed; any other value ignores the
                // tap.
                if (mBean.getStatus() != 2) return;
                showPop();
                break;
        }
    }

    private void showPop() {
        if (popup == null) {
            popup = new PhotoSelectPopup(this);
            // Type 0 opens the camera, and type 1 opens the gallery with a single pick. Both
            // compress and crop to a 360:287 ratio and report back with CHOOSE_REQUEST in
            // onActivityResult. Other types do nothing.
            popup.setListener(type -> {
                switch (type) {
                    case 0:
                        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                                .compress(true).enableCrop(true).withAspectRatio(360, 287)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1:
                        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                                .compress(true).enableCrop(true).withAspectRatio(360, 287)
                                .maxSelectNum(1).forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
            });
        }
        // Shown with llBottom each time, whether the popup is new or reused.
        popup.show(llBottom);
    }

    private void showListDialog(List<TitleValueBean> data) {
        new TelSelectorDialog(context, data).show();
    }

    /**
     * Below 1000 the number shows as it is. From 1000 up it is divided by 1000 and rounded half up
     * to whole thousands with a k suffix: 999 gives "999", 1499 gives 1.999 truncated to "1k", and
     * 1500 gives "2k".
     */
    private String getNumFriendly(long num) {
        return num < 1000 ? String.valueOf(num) : (int) (num / 1000.0F + 0.5F) + "k";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for other requests.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Nothing is uploaded when the picker returns no media. Only the first item is used,
            // preferring its cropped file and falling back to the original path when the crop path
            // is empty.
            if (list.isEmpty()) return;
            //上传
            presenter.editBkimg(UserInfoUtils.getUserInfo(context).getGuid(), merchantGuid,
                    TextUtils.isEmpty(list.get(0).getCutPath()) ? list.get(0).getPath() : list.get(0).getCutPath());
        }
    }
}
