/*
 * Lets a city owner choose whether to offer the city for transfer and at what price, attach up to
 * nine pictures, and then save the setting. Pictures are picked through
 * ChangeCitySettingsAddPicListener and arrive in onActivityResult. Submitting validates the input,
 * uploads every image through the presenter and collects one key per upload via onEachImageUpload.
 * When the upload completes, it sends the price, set type and keys in a final commit. The price
 * field starts at -1 and must be set through the transfer picker before validation passes.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.symelix.redenvelopes.bean.KeyValueBean;
import com.symelix.redenvelopes.bizz.ad.release.GridImageAdapter;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.FullyGridLayoutManager;
import com.symelix.redenvelopes.utils.TextSelectUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.PhotoSelectPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市转让设置
 */
public class ChangeCitySettingsActivity extends BaseMVPActivity<ChangeCitySettingsPage.Presenter> implements ChangeCitySettingsPage.View {
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_settings)
    TextView tvSettings;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private String cityGuid, cityName;
    /**
     * -1 marks that no transfer choice has been made yet and check() rejects it, while 0 means not
     * transferring.
     */
    private long price = -1;

    /*PICTURE*/
    private GridImageAdapter adapter;
    /**
     * Package-visible, like maxSelectNum, popup and llParent, because
     * ChangeCitySettingsAddPicListener reads them to size the gallery request and to hold and
     * anchor its popup.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    int maxSelectNum = 9;

    /**
     * Upload keys gathered in emission order for the current submission; cleared before each
     * upload and after a failed one.
     */
    private ArrayList<KeyValueBean> listKey = new ArrayList<>();

    PhotoSelectPopup popup;

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new ChangeCitySettingsAddPicListener(this);

    /**
     * Starts the screen with the city id and display name that initParams reads back.
     */
    public static void actionStart(Context context, String cityGuid, String cityName) {
        Intent intent = new Intent(context, ChangeCitySettingsActivity.class);
        intent.putExtra("cityGuid", cityGuid);
        intent.putExtra("cityName", cityName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_city_settings);
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
    }

    private void initParams() {
        cityGuid = getIntent().getStringExtra("cityGuid");
        cityName = getIntent().getStringExtra("cityName");
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        headBar.setOnRightClickListener(this::commit);
        // Appends a full-width colon to the city name for the label.
        tvCityName.setText(String.format("%s：", cityName));
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // Guards against a click with no selected media; only entries whose
            // PictureMimeType.pictureToVideo code is 1 open the external preview, and others do
            // nothing.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                if (mediaType == 1) {
                    // 预览图片
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended, so earlier selections survive; the list is handed
                    // back to the adapter and redrawn.
                    selectList.addAll(list);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public ChangeCitySettingsPage.Presenter initPresenter() {
        return new ChangeCitySettingsPresenter(this);
    }

    @OnClick(R.id.ll_settings)
    public void onViewClicked() {
        ArrayList<String> list = new ArrayList<>();
        list.add("转让");
        list.add("不转让");
        // The option callback only recolors the setting text; the chosen price arrives through the
        // second callback.
        TextSelectUtils.chosePostage(this, "", "请输入转让金额", list, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvSettings.setTextColor(getResources().getColor(R.color.darkGray));
            }
        }, price -> {
            // A price of 0 shows the no-transfer label, and any other value is shown via
            // CommonUtils.centToYuan with a yuan suffix; either way the value is stored for
            // check() and the commit.
            if (price == 0) {
                tvSettings.setText("不转让");
            } else {
                tvSettings.setText(String.format("%s元", CommonUtils.centToYuan(price)));
            }
            this.price = price;
        });
    }

    private void commit(View v) {
        //点击提交按钮
        if (!TextUtils.isEmpty(check())) {
            showMsg(check());
            return;
        }
        List<String> images = new ArrayList<>();

        // Each image uses its compressed path when one exists and falls back to the original path
        // otherwise.
        for (LocalMedia li : selectList) {
            if (TextUtils.isEmpty(li.getCompressPath())) {
                images.add(li.getPath());
            } else {
                images.add(li.getCompressPath());
            }
        }
        if (images.isEmpty()) {
            showMsg("请选择图片！");
            return;
        }
        // Clearing first keeps keys from an earlier failed or repeated attempt out of this
        // submission.
        listKey.clear();
        presenter.uploadImg(UserInfoUtils.getUserInfo(this).getGuid(), images);
    }

    @Override
    public void onEachImageUpload(String key) {
        listKey.add(new KeyValueBean(key));
    }

    @Override
    public void onImgUploadSuccess() {
        // Validation runs again before the final commit.
        if (!TextUtils.isEmpty(check())) {
            showMsg(check());
            return;
        }
        // The set type follows from the stored price: 0 sends 2, and any other price sends 3, so a
        // price of 500 goes out as type 3 with 500.
        presenter.commit(UserInfoUtils.getUserInfo(this).getGuid(), cityGuid, price == 0 ? 2 : 3, price, listKey);
    }

    @Override
    public void onImgUploadFailed() {
        // Drops keys from the partial upload so a retry starts from an empty list.
        listKey.clear();
    }

    @Override
    public void onCommitSuccess() {
        showMsg("保存成功！");
        finish();
    }

    /**
     * Returns an empty string when the input is valid, otherwise the first message to show; commit
     * calls it twice, once to test and once to display.
     */
    private String check() {
        if (TextUtils.isEmpty(cityGuid)) {
            return "城市信息有误，请重新选择！";
        }
        if (price == -1) {
            return "请进行转让设置";
        }
        return "";
    }
}
