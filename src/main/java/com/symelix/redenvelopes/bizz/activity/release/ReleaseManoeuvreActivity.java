/*
 * Screen for composing an activity post: the user fills title, description, begin and end times,
 * industry, map location, detail address, enrollment methods and price, and picks up to nine
 * images. When the header's right button is tapped, check() validates the form and the image paths
 * go to the presenter for upload. Upload keys arrive one by one into listKey; on success the form
 * is checked again and packed into a ReleaseActivityReq for CustomizedPromotionPlanActivity.
 * Location data comes through SPUtils keys that are cleared on create and reread on every resume,
 * and a RESULT_OK from the next screen closes this one.
 */
package com.symelix.redenvelopes.bizz.activity.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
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
import com.symelix.redenvelopes.bean.IndustryResult;
import com.symelix.redenvelopes.bean.KeyValueBean;
import com.symelix.redenvelopes.bean.ReleaseActivityReq;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.bizz.ad.discountcircle.CustomizedPromotionPlanActivity;
import com.symelix.redenvelopes.bizz.ad.release.GridImageAdapter;
import com.symelix.redenvelopes.bizz.ad.release.IndustrySelectActivity;
import com.symelix.redenvelopes.bizz.address.ChoseAddressActivity;
import com.symelix.redenvelopes.bizz.material.MaterialListActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.EditInputFilter;
import com.symelix.redenvelopes.utils.FullyGridLayoutManager;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.TextSelectUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.EnrollmentMethodPopup;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.PhotoSelectPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ReleaseManoeuvreActivity extends BaseMVPActivity<ReleaseManoeuvrePage.Presenter> implements ReleaseManoeuvrePage.View {
    /**
     * Request codes for onActivityResult; they must differ from PictureConfig.CHOOSE_REQUEST,
     * since all three are case labels in one switch.
     */
    private static final int CODE_RELEASE = 10010;
    private static final int CODE_INDSTRY_SELECT = 10086;

    /**
     * Starts the screen without extras and not for result, so the caller gets no result back from
     * it.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ReleaseManoeuvreActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_enrollment_method)
    TextView tvEnrollmentMethod;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;

    /**
     * Images picked so far, in display order; handed to the adapter via setList and read by
     * commit() for the upload paths.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Total used by the gallery branch to work out how many more images may be picked; the grid's
     * own limit is set from a local of the same value in initView.
     */
    int maxSelectNum = 9;
    private GridImageAdapter adapter;

    private EnrollmentMethodPopup enrollmentMethodPopup;
    /**
     * Chosen enrollment methods as one map per guid, each holding only the key "guid"; null until
     * the popup first reports a choice, which check() rejects.
     */
    private ArrayList<HashMap<String, String>> regisModeList;
    /**
     * Upload keys of the images; cleared before each upload and on failure, so a retry does not
     * mix keys from two attempts.
     */
    private ArrayList<KeyValueBean> listKey = new ArrayList<>();
    /**
     * Built by the date pickers as "year-month-day hour:minute"; empty means not yet chosen, which
     * check() reports.
     */
    private String beginTime = "";
    private String endTime = "";
    private IndustryResult.Industry industry;
    /**
     * Read from SPUtils on every resume, even when the rest of the location is rejected.
     */
    private String citycode = "";
    private String mAddress;
    /**
     * Coordinates stay 0 until a resume finds a complete selection; check() treats 0 as no
     * location.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Dictionary items from the presenter; null until onEnrollMethodGet runs, which the enrollment
     * click handler tests for.
     */
    private List<SystemDictionaryItem> enrollMethods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_manoeuvre);
        // Binding has to come before initView and onResume, both of which touch the bound views.
        ButterKnife.bind(this);
        setImmersive();
        initData();
        initView();

        // Enrollment methods are fetched up front so the popup can open at once; if they have not
        // arrived by the time the row is tapped, the fetch is repeated there.
        presenter.getEnrollMethod(UserInfoUtils.getUserInfo(context).getGuid());
    }

    /**
     * Clears the location keys so values left from an earlier visit are not picked up by the first
     * onResume, which runs right after onCreate.
     */
    private void initData() {
        SPUtils.remove(context, "Cityredcode");
        SPUtils.remove(context, "Cityred");
        SPUtils.remove(context, "Addressred");
        SPUtils.remove(context, "select_point_name");
        SPUtils.remove(context, "select_point_lo");
        SPUtils.remove(context, "select_point_la");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading on every return to the front lets values written under these keys while
        // another screen was on top show up here.
        citycode = (String) SPUtils.get(context, "Cityredcode", "");
        String city = (String) SPUtils.get(context, "Cityred", "");
        String address = (String) SPUtils.get(context, "Addressred", "");
        double lo = (double) SPUtils.get(context, "select_point_lo", 0D);
        double la = (double) SPUtils.get(context, "select_point_la", 0D);
        // Address and both coordinates must be present, with zero counting as missing; a partial
        // set leaves the previous address and coordinates in place.
        if (!TextUtils.isEmpty(address) && lo != 0D && la != 0D) {
            // City and address are joined with no separator; this string is what the request sends
            // as the location text.
            mAddress = String.format("%s%s", city, address);
            tvAddress.setText(mAddress);
            tvAddress.setTextColor(getResources().getColor(R.color.darkGray));

            longitude = lo;
            latitude = la;
        }
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        headBar.setOnRightClickListener(v -> commit());

        // Price input goes through EditInputFilter; onImgUploadSuccess later turns the text into
        // cents.
        InputFilter[] filters = {new EditInputFilter()};
        etPrice.setFilters(filters);

        /**
         * 最大图片选择数量
         */
        int maxSelectNum = 9;
        /**
         * 每行显示个数
         */
        int spanCount = 3;


        // Three images per row inside the ScrollView.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReleaseManoeuvreActivity.this, spanCount, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(ReleaseManoeuvreActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // Guards against a click arriving while the list is empty.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mediaType = com.luck.picture.lib.config.PictureMimeType.pictureToVideo(media.getPictureType());
                // only images are previewed
                if (mediaType == 1) {
                    PictureSelector.create(ReleaseManoeuvreActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }
        });
    }

    /**
     * Add-tile handler: the photo popup and its listener are created on the first tap and reused
     * on later taps.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (popup == null) {
                popup = new PhotoSelectPopup(ReleaseManoeuvreActivity.this);
                popup.setListener(type -> {
                    switch (type) {
                        // camera
                        case 0:
                            PictureSelector.create(ReleaseManoeuvreActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .enableCrop(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                            break;
                        // gallery
                        case 1:
                            PictureSelector.create(ReleaseManoeuvreActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .compress(true)
                                    .maxSelectNum(maxSelectNum - selectList.size())
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                            break;
                    }
                });
                popup.show(scrollView);
            } else {
                popup.show(scrollView);
            }
        }
    };
    /**
     * Created lazily by onAddPicClick and kept for the life of the activity.
     */
    PhotoSelectPopup popup;

    @Override
    public ReleaseManoeuvrePage.Presenter initPresenter() {
        return new ReleaseManoeuvrePresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera, gallery and material-list results all arrive under CHOOSE_REQUEST and are
        // appended to the existing list, not substituted for it.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片选择
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(list);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
            case CODE_RELEASE:
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK from the promotion plan screen closes this form as well.
                    finish();
                }
                break;
            case CODE_INDSTRY_SELECT:
                if (resultCode == RESULT_OK) {
                    // Needs both a non-null Intent and the extra; otherwise the previous industry
                    // is kept.
                    if (data != null && data.getSerializableExtra("industry") != null) {
                        industry = (IndustryResult.Industry) data.getSerializableExtra("industry");
                        tvIndustry.setText(industry.getName());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.tv_begin_time, R.id.tv_end_time, R.id.ll_address, R.id.ll_enrollment_method, R.id.tv_material_repo, R.id.ll_industry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                ChoseAddressActivity.actionStart(context);
                break;
            case R.id.tv_begin_time:
                TextSelectUtils.chooseDate(this, (selectYear, selectMonth, selectDay, selectHour, selectMinuts) -> {
                    // check() later parses this text with the pattern yyyy-MM-dd HH:mm.
                    beginTime = selectYear + "-" + selectMonth + "-" + selectDay + " " + selectHour + ":" + selectMinuts;
                    tvBeginTime.setText(beginTime);
                });
                break;
            case R.id.tv_end_time:
                TextSelectUtils.chooseDate(this, (selectYear, selectMonth, selectDay, selectHour, selectMinuts) -> {
                    endTime = selectYear + "-" + selectMonth + "-" + selectDay + " " + selectHour + ":" + selectMinuts;
                    tvEndTime.setText(endTime);
                });
                break;
            case R.id.ll_enrollment_method:
                // Without dictionary data the popup cannot be filled, so the fetch is repeated and
                // the user is told to try again.
                if (enrollMethods == null) {
                    presenter.getEnrollMethod(UserInfoUtils.getUserInfo(context).getGuid());
                    showMsg("网络错误请重试！");
                    return;
                }
                // The popup is built once with the first data set; later fetches do not refresh
                // it.
                if (enrollmentMethodPopup == null) {
                    enrollmentMethodPopup = new EnrollmentMethodPopup(this);
                    enrollmentMethodPopup.setData(enrollMethods);
                    enrollmentMethodPopup.setListener((guids) -> {
                        // Each choice replaces the previous selection rather than adding to it; an
                        // empty choice leaves an empty list that check() still rejects.
                        regisModeList = new ArrayList<>();
                        for (String guid : guids) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("guid", guid);
                            regisModeList.add(map);
                        }
                        tvEnrollmentMethod.setText(regisModeList == null || regisModeList.isEmpty() ? "" : "已设置");
                    });
                }
                enrollmentMethodPopup.show(scrollView);
                break;
            case R.id.tv_material_repo:
                // Uses the picker's request code, so whatever it returns is handled by the same
                // branch that appends picker results.
                MaterialListActivity.actionStartForResult(this, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_industry:
                IndustrySelectActivity.actionStartSelect(this, CODE_INDSTRY_SELECT);
                break;
        }
    }


    /**
     * Validation and upload are the first half of releasing; the second half runs in
     * onImgUploadSuccess once the upload reports success.
     */
    private void commit() {
        if (!TextUtils.isEmpty(check())) {
            showMsg(check());
            return;
        }
        List<String> list = new ArrayList<>();
        for (LocalMedia m : selectList) {
            // The compressed file is preferred when the picker produced one.
            list.add(TextUtils.isEmpty(m.getCompressPath()) ? m.getPath() : m.getCompressPath());
        }
        // At least one image is required; this rule is not part of check(), so the recheck after
        // upload does not repeat it.
        if (list.isEmpty()) {
            showMsg("请选择图片！");
            return;
        }
        // Keys from any earlier attempt are dropped before a new upload starts.
        listKey.clear();
        presenter.uploadImg(UserInfoUtils.getUserInfo(context).getGuid(), list);
    }

    @Override
    public void onEnrollMethodGet(List<SystemDictionaryItem> l) {
        enrollMethods = l;
    }

    @Override
    public void onEachImageUpload(String key) {
        // Keys are appended in arrival order, and that order is what the request carries.
        listKey.add(new KeyValueBean(key));
    }

    @Override
    public void onImgUploadSuccess() {
        // Fields may have been edited while the upload ran, so the form is validated again before
        // the request is built.
        if (!TextUtils.isEmpty(check())) {
            showMsg(check());
            return;
        }

        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // The price text becomes a whole number of cents via CommonUtils.yuanToCent.
        long cent = CommonUtils.yuanToCent(etPrice.getText().toString().trim());
        String industry_guid = industry.getGuid();

        // Times get ":00" appended so the request carries seconds; mAddress is the picked location
        // and address the typed detail.
        ReleaseActivityReq req = new ReleaseActivityReq(UserInfoUtils.getUserInfo(context).getGuid(), title, content,
                beginTime + ":00", endTime + ":00", industry_guid, citycode,
                mAddress, longitude, latitude, address, cent, listKey, regisModeList);

        CustomizedPromotionPlanActivity.actionStartForResult(this, req, CODE_RELEASE);
    }

    @Override
    public void onImgUploadFailed() {
        listKey.clear();
    }

    /**
     * Returns the message of the first rule that fails, in field order, or an empty string when
     * every rule passes; callers test for emptiness.
     */
    private String check() {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            return "标题不能为空！";
        }

        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) || content.length() < 5) {
            return "活动及内容描述不能少于5个字！";
        }

        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
            return "请选择活动时间！";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            // Equal begin and end times pass; only a begin strictly later than the end is refused.
            if (sdf.parse(beginTime).getTime() > sdf.parse(endTime).getTime()) {
                return "开始时间必须早于结束时间！";
            }
        } catch (ParseException e) {
            // Text the pattern cannot parse is reported as if no time had been chosen.
            return "请选择活动时间！";
        }

        if (industry == null) {
            return "请选择行业类型";
        }

        // Same location test as onResume, plus a non-empty city code.
        if (TextUtils.isEmpty(mAddress) || TextUtils.isEmpty(citycode) || latitude == 0D || longitude == 0D) {
            return "活动地址有误，请重新选择！";
        }

        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            return "请填写详细地址！";
        }

        if (regisModeList == null || regisModeList.isEmpty()) {
            return "请选择报名方式！";
        }

        if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            return "请选择报名方式！";
        }

        return "";
    }
}
