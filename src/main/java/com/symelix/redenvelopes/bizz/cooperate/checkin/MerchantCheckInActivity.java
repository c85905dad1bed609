/*
 * Collects a merchant sign-up form, checks it, uploads the shop photos and then submits the
 * registration through the presenter. Pickers fill in the fields: the address comes back through
 * shared preferences read in onResume, the industry and the photos through onActivityResult, and
 * the business type through an option picker. The avatar is cropped, scaled and uploaded on its
 * own, and its key is stored for later. On commit, checkParams builds the request and starts the
 * photo upload. The presenter then reports each photo key, and on success the keys are attached
 * and the request is committed, which opens the second sign-up step.
 */
package com.symelix.redenvelopes.bizz.cooperate.checkin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.IndustryResult;
import com.symelix.redenvelopes.bean.KeyValueBean;
import com.symelix.redenvelopes.bean.SaveBusinInfoReq;
import com.symelix.redenvelopes.bizz.ad.release.GridImageAdapter;
import com.symelix.redenvelopes.bizz.ad.release.IndustrySelectActivity;
import com.symelix.redenvelopes.bizz.address.ChoseAddressActivity;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.utils.FullyGridLayoutManager;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.TextSelectUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.PhotoSelectPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 商户入驻
 */

public class MerchantCheckInActivity extends BaseMVPActivity<MerchantCheckInPage.Presenter> implements MerchantCheckInPage.View {

    /**
     * Request code for the industry picker; onActivityResult matches on it to read the chosen
     * industry back from the returned intent.
     */
    private static final int CODE_SELECT_INDUSTRY = 10086;
    /**
     * Request code for the avatar flow, kept separate from the shop-photo request so a cropped
     * avatar is uploaded rather than appended to the photo grid.
     */
    private static final int CODE_CHOOSE_AVATAR = 10010;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_house_num)
    EditText etHouseNum;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_main_bizz)
    EditText etMainBizz;
    @BindView(R.id.et_principal_name)
    EditText etPrincipalName;
    @BindView(R.id.et_principal_num)
    EditText etPrincipalNum;
    @BindView(R.id.et_principal_wechat)
    EditText etPrincipalWechat;
    @BindView(R.id.et_principal_mail)
    EditText etPrincipalMail;
    @BindView(R.id.et_tech_name)
    EditText etTechName;
    @BindView(R.id.et_tech_num)
    EditText etTechNum;
    @BindView(R.id.et_tech_mail)
    EditText etTechMail;
    @BindView(R.id.tv_bizz_type)
    TextView tvBizzType;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.iv_shop_avatar)
    ImageView ivShopAvatar;
    /**
     * Grid of chosen shop photos; it is given selectList itself, so additions to that list show
     * once the adapter is notified.
     */
    private GridImageAdapter adapter;
    private String agreementLink;
    /**
     * Popups are built lazily on first tap and reused afterwards, so each listener is attached
     * only once.
     */
    PhotoSelectPopup popup;
    private PhotoSelectPopup popupAvatar;
    /**
     * Shop photos chosen so far, shared by the grid adapter, the gallery limit and checkParams.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    int maxSelectNum = 9;
    /**
     * Industry chosen in the picker; stays null until a result arrives, and checkParams refuses to
     * submit while it is null.
     */
    private IndustryResult.Industry industry;
    private String citycode = "";
    private String cityName = "";
    /**
     * Zero coordinates mean no usable location; onResume only overwrites them with non-zero
     * values, and checkParams rejects zero.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    private String mAddress;
    private boolean addAd = false;
    /**
     * Server key of the uploaded avatar, set by onAvatarUpload; null blocks submission.
     */
    private String avatarKey;
    /**
     * -1 until setAgreementLink reports a version; checkParams will not submit while it is still
     * -1.
     */
    private int agreementVersion = -1;
    /**
     * Business type as 1, 2 or 3 from the option picker; -1 means none chosen yet.
     */
    private int bizzType = -1;
    /**
     * Keys of the uploaded shop photos, collected one by one during an upload round.
     */
    private List<KeyValueBean> listKey = new ArrayList<>();

    /**
     * Starts the form; addAd is carried through to the second sign-up step when the commit
     * succeeds.
     */
    public static void actionStart(Context context, boolean addAd) {
        Intent intent = new Intent(context, MerchantCheckInActivity.class);
        intent.putExtra("addAd", addAd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_check_in);
        ButterKnife.bind(this);
        setImmersive();
        initData();
        initView();

        // Fetches the agreement link and version up front, because submission needs the version.
        presenter.getAgreementLink(UserInfoUtils.getUserInfo(context).getGuid());
    }

    /**
     * Clears the stored city, address, point name and coordinates so onResume does not fill the
     * form with a location chosen earlier.
     */
    private void initData() {
        addAd = getIntent().getBooleanExtra("addAd", false);
        SPUtils.remove(context, "Cityred");
        SPUtils.remove(context, "Addressred");
        SPUtils.remove(context, "select_point_name");
        SPUtils.remove(context, "select_point_lo");
        SPUtils.remove(context, "select_point_la");
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());

        // Shows the placeholder image until an avatar upload reports its key.
        Glide.with(context).load(R.mipmap.addpicmoren).into(ivShopAvatar);

        // Three-column grid for the photos, capped at maxSelectNum images through the adapter.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(MerchantCheckInActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        // Tapping a thumbnail opens a full-screen preview of the selected list at that position,
        // but only when the item maps to picture type 1.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                int pictureType = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                // 预览图片
                if (pictureType == 1) {
                    PictureSelector.create(MerchantCheckInActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }
        });
    }

    /**
     * Handles the grid's add tile: camera takes one cropped photo, gallery picks several; both
     * return under PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (popup == null) {
                popup = new PhotoSelectPopup(MerchantCheckInActivity.this);
                popup.setListener(index -> {
                    switch (index) {
                        case 0:
                            PictureSelector.create(MerchantCheckInActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .enableCrop(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                            break;
                        case 1:
                            PictureSelector.create(MerchantCheckInActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .compress(true)
                                    .maxSelectNum(maxSelectNum - selectList.size())
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                            break;
                    }
                });
            }
            popup.show(scrollView);
        }
    };

    /**
     * Runs on every return to this screen, including coming back from the address picker, which
     * hands its choice over through shared preferences.
     */
    @Override
    protected void onResume() {
        super.onResume();
        citycode = (String) SPUtils.get(context, "Cityredcode", "");
        // A stored "Cityredcode" of "1" makes the code be read from "Citycode" instead.
        if (citycode.equals("1")) {
            citycode = (String) SPUtils.get(context, "Citycode", "");
        }
        String city = (String) SPUtils.get(context, "Cityred", "");
        String address = (String) SPUtils.get(context, "Addressred", "");
        double select_point_lo = (double) SPUtils.get(context, "select_point_lo", 0.00d);
        double select_point_la = (double) SPUtils.get(context, "select_point_la", 0.00d);
        // Takes the address only when text and both coordinates are present, so a partly saved
        // choice leaves the previous values in place.
        if (!TextUtils.isEmpty(address) && select_point_lo != 0.00 && select_point_la != 0.00) {
            cityName = city;
            // Joins the city and the street text with no separator; city "A" and address "B" give
            // "AB".
            mAddress = String.format("%s%s", city, address);
            tvAddress.setText(mAddress);
            tvAddress.setTextColor(getResources().getColor(R.color.darkGray));
            longitude = select_point_lo;
            latitude = select_point_la;
        }
    }

    @Override
    public MerchantCheckInPage.Presenter initPresenter() {
        return new MerchantCheckInPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and are ignored, leaving the current values
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_SELECT_INDUSTRY:
                    // Leaves the industry field as it was when the result carries no industry.
                    if (data == null || data.getSerializableExtra("industry") == null)
                        return;
                    industry = (IndustryResult.Industry) data.getSerializableExtra("industry");
                    tvIndustryType.setText(industry.getName());
                    tvIndustryType.setTextColor(getResources().getColor(R.color.darkGray));
                    break;
                case CODE_CHOOSE_AVATAR:
                    // Avatar results use only the first image, and only when it has a cropped
                    // path.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (!images.isEmpty()) {
                        LocalMedia media = images.get(0);
                        if (!TextUtils.isEmpty(media.getCutPath())) {
                            String path = media.getCutPath();
                            // Scales the crop to 128x128 before upload; the key comes back later
                            // through onAvatarUpload.
                            Glide.with(context).asBitmap().load(path)
                                    .apply(new RequestOptions().override(128, 128))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            presenter.uploadAvatar(UserInfoUtils.getUserInfo(context).getGuid(), resource);
                                        }
                                    });
                        }
                    }
                    break;
                // Photo results are appended rather than replaced, so repeated picks build up the
                // list.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> images1 = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(images1);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * One click handler for the submit button, the address, industry, agreement, business-type and
     * avatar views.
     */
    @OnClick({R.id.btn_commit, R.id.ll_address, R.id.ll_industry_type, R.id.tv_agreement, R.id.ll_bizz_type,
            R.id.iv_shop_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                checkParams();
                break;
            case R.id.ll_address:
                ChoseAddressActivity.actionStart(context);
                break;
            case R.id.iv_shop_avatar:
                // Avatar choices are cropped square with rotation turned off; the gallery allows a
                // single image.
                if (popupAvatar == null) {
                    popupAvatar = new PhotoSelectPopup(this);
                    popupAvatar.setListener(index -> {
                        switch (index) {
                            case 0:
                                PictureSelector.create(MerchantCheckInActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .compress(true)
                                        .enableCrop(true)
                                        .withAspectRatio(1, 1)
                                        .rotateEnabled(false)
                                        .forResult(CODE_CHOOSE_AVATAR);
                                break;
                            case 1:
                                PictureSelector.create(MerchantCheckInActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .isCamera(false)
                                        .compress(true)
                                        .enableCrop(true)
                                        .withAspectRatio(1, 1)
                                        .rotateEnabled(false)
                                        .maxSelectNum(1)
                                        .forResult(CODE_CHOOSE_AVATAR);
                                break;
                        }
                    });
                }
                popupAvatar.show(scrollView);
                break;
            case R.id.ll_industry_type:
                IndustrySelectActivity.actionStartSelect(this, CODE_SELECT_INDUSTRY);
                break;
            case R.id.tv_agreement:
                // If the link has not arrived, tells the user, asks for it again and does not open
                // the page.
                if (TextUtils.isEmpty(agreementLink)) {
                    showMsg("请求失败，请重试！");
                    presenter.getAgreementLink(UserInfoUtils.getUserInfo(context).getGuid());
                    return;
                }
                WebViewActivity.actionStart(context, "平台注册服务协议", agreementLink);
                break;
            case R.id.ll_bizz_type:
                ArrayList<String> strings = new ArrayList<>();
                strings.add("加盟");
                strings.add("直营");
                strings.add("直营+加盟");
                // The picker index maps to a 1-based type: the first option "加盟" gives 1 and
                // "直营+加盟" gives 3.
                TextSelectUtils.chose(this, "商户类型", strings, new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvBizzType.setText(item);
                        tvBizzType.setTextColor(getResources().getColor(R.color.darkGray));
                        bizzType = index + 1;
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 校验注册信息
     */
    private void checkParams() {
        // Checks each field in a fixed order and stops at the first failure with one message, so
        // the user fixes one problem at a time.
        String name = etName.getText().toString().trim();
        if (isEmptyMsg(name, "商户名称")) return;

        if (bizzType == -1) {
            showMsg("请选择商户类型！");
            return;
        }

        if (industry == null) {
            showMsg("请选择行业类型！");
            return;
        }

        if (isEmptyMsg(mAddress, "店铺地址")) return;

        String houseNum = etHouseNum.getText().toString().trim();
        if (isEmptyMsg(houseNum, "门牌号码")) return;

        String introduction = etIntroduction.getText().toString().trim();
        if (isEmptyMsg(introduction, "店铺简介")) return;

        String mainBizz = etMainBizz.getText().toString().trim();
        if (isEmptyMsg(mainBizz, "主营业务")) return;

        String principalName = etPrincipalName.getText().toString().trim();
        if (isEmptyMsg(principalName, "负责人姓名")) return;

        String principalNum = etPrincipalNum.getText().toString().trim();
        if (isEmptyMsg(principalNum, "负责人电话")) return;

        // The phone number must be 11 characters and start with "1"; a 10-digit number fails even
        // if it starts with "1".
        if (!(principalNum.startsWith("1") && principalNum.length() == 11)) {
            showMsg("负责人电话格式不正确");
            return;
        }

        String principalWechat = etPrincipalWechat.getText().toString().trim();
        if (isEmptyMsg(principalWechat, "负责人微信")) return;

        String principalMail = etPrincipalMail.getText().toString().trim();
        if (isEmptyMsg(principalMail, "负责人邮箱")) return;

        // The technical contact fields are optional and are sent as entered, even when empty.
        String techName = etTechName.getText().toString().trim();
        String techNum = etTechNum.getText().toString().trim();
        String techMail = etTechMail.getText().toString().trim();

        if (selectList.isEmpty()) {
            showMsg("请选择店铺照片！");
            return;
        }

        if (!cbAgreement.isChecked()) {
            showMsg("请同意《平台注册服务协议》");
            return;
        }

        // Uses each photo's compressed file when there is one, otherwise the original path.
        List<String> shopImg = new ArrayList<>();
        for (LocalMedia media : selectList) {
            String path = TextUtils.isEmpty(media.getCompressPath())
                    ? media.getPath() : media.getCompressPath();
            shopImg.add(path);
        }

        // Coordinates are checked after the photo paths are built, so a missing location is
        // reported only once the earlier checks have passed.
        if (longitude == 0.0 || latitude == 0.0) {
            showMsg("获取地址位置信息失败，请重新选择");
            return;
        }

        if (agreementVersion == -1) {
            showMsg("请求失败，请重试！");
            return;
        }

        // The avatar must have finished uploading; tapping submit before its key arrives fails
        // here.
        if (isEmptyMsg(avatarKey, "店铺头像")) return;

        // The last argument is null; the shop photo keys are set later through setShopPhotoList
        // once the uploads finish.
        SaveBusinInfoReq req = new SaveBusinInfoReq(UserInfoUtils.getUserInfo(context).getGuid(), name, bizzType, industry.getGuid(),
                mAddress, cityName, longitude, latitude, houseNum, introduction, mainBizz,
                principalName, principalNum, principalWechat, principalMail, techName, techNum, techMail, agreementVersion, avatarKey, citycode, null);

        /**
         * 上传图片
         */
        listKey.clear();
        // Starts the upload of every shop photo; the presenter calls back with onEachImageUpload
        // for each key and then with onImgUploadSuccess or onImgUploadFailed. The keys are cleared
        // just before, so an earlier round adds nothing.
        presenter.uploadImg(UserInfoUtils.getUserInfo(context).getGuid(), shopImg, req);
    }

    /**
     * Shows "<label>不能为空！" and returns true when the text is null or empty, letting callers return
     * right away.
     */
    private boolean isEmptyMsg(String s, String msg) {
        boolean isEmpty = TextUtils.isEmpty(s);
        if (isEmpty) {
            showMsg(msg + "不能为空！");
        }
        return isEmpty;
    }

    /**
     * Stores the link shown by the agreement view and the version sent with the request.
     */
    @Override
    public void setAgreementLink(String link, int version) {
        this.agreementLink = link;
        this.agreementVersion = version;
    }

    /**
     * Adds keys in the order the presenter reports them, which becomes the photo order in the
     * request.
     */
    @Override
    public void onEachImageUpload(String key) {
        listKey.add(new KeyValueBean(key));
    }

    /**
     * Attaches the collected keys to the request built in checkParams, then submits it.
     */
    @Override
    public void onImgUploadSuccess(SaveBusinInfoReq req) {
        req.setShopPhotoList(listKey);
        presenter.commit(req);
    }

    /**
     * Drops any keys from the failed round so a new submit starts from an empty list.
     */
    @Override
    public void onImgUploadFailed() {
        showMsg("图片上传失败！");
        listKey.clear();
    }

    /**
     * Moves on to the second step and closes this form, so going back does not return to it.
     */
    @Override
    public void commitSuccess() {
        MerchantCheckInSecondActivity.actionStart(context, addAd);
        finish();
    }

    @Override
    public void onAvatarUpload(String key) {
        // Stores the key that checkParams requires, then shows the uploaded image loaded from the
        // key.
        avatarKey = key;
        Glide.with(context).load("http://files.example/" + key).into(ivShopAvatar);
    }
}
