/*
 * Form screen for publishing an ad. The user enters a title, a description and images, plus either
 * price, postage and trade mode (common ad) or a link (custom ad). commit validates the form and
 * starts the image upload through the presenter. The presenter reports each uploaded URL to
 * onEachImageUpload, which fills listKey, and then calls onImgUploadSuccess. That method validates
 * again and chooses among five outcomes from customAd, accuracyAD and discountAD: publish
 * directly, or pass a request to a follow-up screen and finish once that screen returns RESULT_OK.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.AddAccuracyADReq;
import com.symelix.redenvelopes.bean.AddDiscountADReq;
import com.symelix.redenvelopes.bean.KeyValueBean;
import com.symelix.redenvelopes.bizz.account.membership.AvertsMemberActivity;
import com.symelix.redenvelopes.bizz.ad.discountcircle.CustomizedPromotionPlanActivity;
import com.symelix.redenvelopes.bizz.cooperate.accuracyad.FilterCustomerGroupActivity;
import com.symelix.redenvelopes.bizz.material.MaterialListActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.EditInputFilter;
import com.symelix.redenvelopes.utils.FullyGridLayoutManager;
import com.symelix.redenvelopes.utils.TextSelectUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.PhotoSelectPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 发布广告页面
 */
public class ReleaseAdActivity extends BaseMVPActivity<ReleaseAdPage.Presenter>
        implements ReleaseAdPage.View {

    /**
     * Request codes for the two follow-up screens; onActivityResult matches on them to close this
     * screen when they succeed.
     */
    private static final int CODE_AD_DISCOUNT = 10000;
    private static final int CODE_AD_ACCURACY = 10086;

    /**
     * false means common ad, true means custom ad; a tv_ad_type click flips it, and it picks the
     * validation and request branch in both commit and onImgUploadSuccess.
     */
    private boolean customAd = false;
    @BindView(R.id.ll_common)
    LinearLayout llCommon;
    @BindView(R.id.ll_custom)
    LinearLayout llCustom;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_ad_type)
    TextView tvAdType;
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_trans_type)
    TextView tvTransType;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.ll_ad_type)
    LinearLayout llAdType;

    /**
     * selectList is the same list object handed to the adapter, so appending to it and then
     * notifying refreshes the grid; maxSelectNum caps both the grid and the gallery's remaining
     * count.
     */
    private GridImageAdapter adapter;
    List<LocalMedia> selectList = new ArrayList<>();
    int maxSelectNum = 9;

    /**
     * Holds only the latest picker result, whose items are then appended to selectList.
     */
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * Uploaded image URLs, one appended per onEachImageUpload call; it is cleared before every
     * upload and on failure so a retry does not carry URLs from an earlier round.
     */
    private ArrayList<KeyValueBean> listKey = new ArrayList<>();

    private String industryGuid;
    /**
     * -1 marks "not chosen yet"; after picking, a postage of 0 means no postage. price is only set
     * in common mode, at commit time, so it stays -1 for custom ads.
     */
    private long postage = -1, price = -1;
    /**
     * 0 means no trade mode chosen; a pick is stored as index + 1.
     */
    private int transType;
    /**
     * Read from intent extras; when set, the finished form goes on to another screen instead of
     * being published here.
     */
    private boolean accuracyAD;
    private boolean discountAD;

    /**
     * Each launcher sets only the extras initParams reads; absent boolean extras default to false,
     * so this and actionStart open the plain publish flow, and actionStart leaves industryGuid
     * null.
     */
    public static void actionStartForResult(Activity activity, String industryGuid, int requestCode) {
        Intent intent = new Intent(activity, ReleaseAdActivity.class);
        intent.putExtra("industryGuid", industryGuid);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ReleaseAdActivity.class);
        context.startActivity(intent);
    }

    public static void actionStartAccuracyAD(Activity activity, String industryGuid, int requestCode) {
        Intent intent = new Intent(activity, ReleaseAdActivity.class);
        intent.putExtra("accuracyAD", true);
        intent.putExtra("industryGuid", industryGuid);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionStartDiscountAD(Activity activity, String industryGuid, int requestCode) {
        Intent intent = new Intent(activity, ReleaseAdActivity.class);
        intent.putExtra("discountAD", true);
        intent.putExtra("industryGuid", industryGuid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Must run before initView, which reads accuracyAD and discountAD.
     */
    private void initParams() {
        industryGuid = getIntent().getStringExtra("industryGuid");
        accuracyAD = getIntent().getBooleanExtra("accuracyAD", false);
        discountAD = getIntent().getBooleanExtra("discountAD", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ad);
        // Binding has to come before initView, because performClick on tvAdType only reaches
        // onViewClicked through the listener attached here.
        ButterKnife.bind(this);
        setImmersive();

        initParams();
        initView();

    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        headBar.setOnRightClickListener(v -> commit());

        // In either forwarding mode the header's right button is labelled as a next step; it still
        // runs commit.
        if (accuracyAD | discountAD) {
            headBar.setRight("下一步");
        }

        // Discount mode hides the type row and fakes a click, so customAd goes from false to true
        // and the custom layout shows; the description is also capped at 1500 characters.
        if (discountAD) {
            llAdType.setVisibility(View.GONE);
            tvAdType.performClick();
            etContent.setHint("商品或服务描述，1500字以内");
            InputFilter[] filters1 = {new InputFilter.LengthFilter(1500)};
            etContent.setFilters(filters1);
        }

        InputFilter[] filters = {new EditInputFilter()};
        etPrice.setFilters(filters);

        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // Guards the lookup when the grid has no selected media.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                // 仅图片类型可预览
                if (mimeType == 1) {
                    PictureSelector.create(ReleaseAdActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }
        });
    }

    @Override
    public ReleaseAdPage.Presenter initPresenter() {
        return new ReleaseAdPresenter(this);
    }

    /**
     * Validation stops at the first problem with a message: title, description of at least 5
     * trimmed characters, at least one image, then either link (custom) or price, postage and
     * trade mode (common). Only after all pass are images uploaded; publishing happens later in
     * onImgUploadSuccess.
     */
    private void commit() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showMsg("标题不能为空！");
            return;
        }

        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) || content.length() < 5) {
            showMsg("商品或服务描述不能少于5个字！");
            return;
        }

        // Prefers the compressed file when the picker produced one; for example an empty compress
        // path falls back to getPath().
        List<String> images = new ArrayList<>();
        for (LocalMedia media : selectList) {
            images.add(TextUtils.isEmpty(media.getCompressPath()) ?
                    media.getPath() : media.getCompressPath());
        }
        if (images.isEmpty()) {
            showMsg("请选择图片！");
            return;
        }

        // Custom ads need only the link; price, postage and trade mode are not checked.
        if (customAd) {
            String link = etLink.getText().toString();
            if (TextUtils.isEmpty(link)) {
                showMsg("定制广告链接不能为空！");
                return;
            }
            // Cleared right before the upload so onEachImageUpload appends only this round's URLs.
            listKey.clear();
            presenter.uploadImg(UserInfoUtils.getUserInfo(context).getGuid(), images);
        } else {
            if (TextUtils.isEmpty(etPrice.getText().toString())) {
                showMsg("请输入价格！");
                return;
            }
            if (postage == -1) {
                showMsg("请选择邮费！");
                return;
            }
            if (transType == 0) {
                showMsg("请选择交易方式！");
                return;
            }
            //先上传图片，再提交参数
            price = CommonUtils.yuanToCent(etPrice.getText().toString());
            // Same clearing as the custom branch, after price has been converted from the typed
            // text.
            listKey.clear();
            presenter.uploadImg(UserInfoUtils.getUserInfo(context).getGuid(), images);
        }
    }


    /**
     * The popup is built on the first add tap and reused afterwards, so its listener is attached
     * only once.
     */
    PhotoSelectPopup popup;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (popup == null) {
                popup = new PhotoSelectPopup(ReleaseAdActivity.this);
                ReleaseAdActivity activity = ReleaseAdActivity.this;
                popup.setListener(which -> {
                    switch (which) {
                        // Camera and gallery both return under CHOOSE_REQUEST and land in the same
                        // onActivityResult branch.
                        case 0:
                            // 拍照
                            PictureSelector.create(activity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)// 是否压缩 true or false
                                    .enableCrop(true)// 是否裁剪 true or false
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                            break;
                        case 1:
                            // 从相册选择
                            PictureSelector.create(activity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)// 是否显示拍照按钮 true or false
                                    .compress(true)// 是否压缩 true or false
                                    .maxSelectNum(maxSelectNum - selectList.size())// 剩余可选数量
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                            break;
                        default:
                            break;
                    }
                });
            }
            popup.show(scrollView);
        }
    };

    /**
     * Handles the four views ButterKnife wires to this method.
     */
    @OnClick({R.id.tv_ad_type, R.id.ll_postage, R.id.ll_trans_type, R.id.tv_material_repo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_material_repo:
                // The material list reuses CHOOSE_REQUEST, so its result is read with
                // obtainMultipleResult and appended like a picker result.
                MaterialListActivity.actionStartForResult(this, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_ad_type:
                // XOR with true toggles the flag; initView also enters here once through
                // performClick in discount mode.
                customAd ^= true;
                if (customAd) {
                    llCommon.setVisibility(View.GONE);
                    llCustom.setVisibility(View.VISIBLE);
                    tvTypeTitle.setText("当前为定制版广告，切换为");
                    tvAdType.setText("通用版广告");
                } else {
                    llCommon.setVisibility(View.VISIBLE);
                    llCustom.setVisibility(View.GONE);
                    tvTypeTitle.setText("当前为通用版广告，切换为");
                    tvAdType.setText("定制版广告");
                }
                break;
            case R.id.ll_trans_type:
                ArrayList<String> list = new ArrayList<>();
                list.add("到店消费");
                list.add("同城面交");
                list.add("邮寄");
                TextSelectUtils.chose(this, "交易方式", list, new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvTransType.setText(item);
                        tvTransType.setTextColor(getResources().getColor(R.color.darkGray));
                        // Index 0 is stored as 1 and index 2 as 3, which keeps 0 free to mean
                        // unset for commit.
                        transType = index + 1;
                    }
                });
                break;
            case R.id.ll_postage:
                ArrayList<String> list2 = new ArrayList<>();
                list2.add("有邮费");
                list2.add("无邮费");
                ReleaseAdActivity activity = this;
                // The first listener only recolours the label; the second receives the amount,
                // shows it converted with centToYuan or as no postage when it is 0, and stores it.
                TextSelectUtils.chosePostage(this, "设置邮费", "请输入邮费", list2,
                        new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                tvPostage.setTextColor(getResources().getColor(R.color.darkGray));
                            }
                        },
                        postage -> {
                            if (postage != 0L) {
                                tvPostage.setText(CommonUtils.centToYuan(postage) + "元");
                            } else {
                                tvPostage.setText("无邮费");
                            }
                            // The lambda parameter shadows the field, so the value is written
                            // through the activity reference.
                            activity.postage = postage;
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                images.clear();
                images = PictureSelector.obtainMultipleResult(data);
                // New picks are appended, not substituted; for example 2 existing plus 3 picked
                // gives 5.
                selectList.addAll(images);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                break;
            // The follow-up screen finished successfully, so RESULT_OK is passed up to this
            // screen's caller with no extras.
            case CODE_AD_DISCOUNT:
                setResult(RESULT_OK);
                finish();
                break;
            case CODE_AD_ACCURACY:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onReleaseSuccess(String guid) {
        // Hands the new ad's guid and the industryGuid back to the caller.
        Intent intent = new Intent();
        intent.putExtra("adGuid", guid);
        intent.putExtra("industryGuid", industryGuid);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onEachImageUpload(String url) {
        // URLs keep the order in which the presenter reports them.
        listKey.add(new KeyValueBean(url));
    }

    @Override
    public void onImgUploadSuccess() {
        // The fields stay editable while the upload runs, so title and description (and the link
        // below) are read and checked again before use.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showMsg("标题不能为空！");
            return;
        }

        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) || content.length() < 5) {
            showMsg("商品或服务描述不能少于5个字！");
            return;
        }

        if (customAd) {
            String link = etLink.getText().toString();
            if (TextUtils.isEmpty(link)) {
                showMsg("定制广告链接不能为空！");
                return;
            }
            // The accuracy request gets type 2 with the link and null price, postage and trade
            // mode; the common branch below uses type 1 with price, postage and transType and a
            // null link.
            if (accuracyAD) {
                AddAccuracyADReq req = new AddAccuracyADReq(UserInfoUtils.getUserInfo(context).getGuid(), industryGuid, 2, title,
                        content, listKey, link, null, null, null);
                FilterCustomerGroupActivity.actionStartForResult(this, req, CODE_AD_ACCURACY);
            } else if (discountAD) {
                AddDiscountADReq req = new AddDiscountADReq(UserInfoUtils.getUserInfo(context).getGuid(), industryGuid,
                        title, content, listKey, link);
                CustomizedPromotionPlanActivity.actionStartForResult(this, req, CODE_AD_DISCOUNT);
            } else {
                // Plain custom ad: published directly by the presenter, and success comes back
                // through onReleaseSuccess.
                presenter.relsCstmdAdver(UserInfoUtils.getUserInfo(context).getGuid(), industryGuid, title, content, listKey, link);
            }
        } else {
            if (accuracyAD) {
                AddAccuracyADReq req = new AddAccuracyADReq(UserInfoUtils.getUserInfo(context).getGuid(), industryGuid, 1, title,
                        content, listKey, null, price, postage, transType);
                FilterCustomerGroupActivity.actionStartForResult(this, req, CODE_AD_ACCURACY);
            } else {
                // Plain common ad, which is also the path for a discount ad whose customAd is
                // false; it sends the cent price fixed in commit.
                presenter.relsGenpsAdver(UserInfoUtils.getUserInfo(context).getGuid(), industryGuid, title, content, listKey, price, postage, transType);
            }
        }
    }

    @Override
    public void onImgUploadFailed() {
        // Drops any partial URLs so the next attempt starts empty.
        listKey.clear();
    }

    @Override
    public void onNoMember() {
        // Called when the presenter reports that the user has no membership; opens the membership
        // screen.
        AvertsMemberActivity.actionStart(context);
    }

}
