/*
 * Shows the cooperator details for one city and lets the user buy that city's cooperator role.
 * onCreate reads the city guid and name from the intent, then asks the presenter for the city
 * details and the purchase agreement. onDataGet fills in the pictures, the current holder and the
 * price, and onGetAgreement stores the agreement URL and version that the pay button needs. Paying
 * calls presenter.buyCity; onGetOrderGuid opens the agreement screen for a result, and a
 * successful result reloads the details. Picking another city from the area chooser replaces
 * cityGuid and cityName and reloads the details.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.Province;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.CityCoopDetailsResult;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.CityCooperatorHelpNoteActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.AddressDataUtils;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.TextSelectUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class ChangeCityCooperatorActivity extends BaseMVPActivity<ChangeCityCooperatorPage.Presenter> implements ChangeCityCooperatorPage.View {

    private static final int CODE_PAY = 10010;
    private static final String FILE_HOST = "http://files.example/";

    public static void actionStart(Context context, String cityGuid, String cityName) {
        Intent intent = new Intent(context, ChangeCityCooperatorActivity.class);
        // An empty cityGuid is replaced by the area code stored under current_ad_code, or by the
        // literal default if none is stored, so the screen always starts with some city.
        intent.putExtra("cityGuid", TextUtils.isEmpty(cityGuid)? (String) SPUtils.get(context, "current_ad_code", "310115") : cityGuid);
        intent.putExtra("cityName", cityName);
        context.startActivity(intent);
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.vp_pics)
    ViewPager vpPics;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city_name_user)
    TextView tvCityNameUser;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.btn_pay)
    TextView btnPay;

    private String cityGuid;
    private String cityName;
    /**
     * Latest details from onDataGet. It stays null until the first successful load, which the
     * avatar click and the area chooser both check.
     */
    private CityCoopDetailsResult bean;
    /**
     * Set only by onGetAgreement. The pay button refuses to go on while it is empty.
     */
    private String agreementURL;
    private int agreementVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_city_cooperator);
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), cityGuid);
        presenter.getAgreement(UserInfoUtils.getUserInfo(context).getGuid(), 2);
    }

    private void initParams() {
        cityGuid = getIntent().getStringExtra("cityGuid");
        cityName = getIntent().getStringExtra("cityName");
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        headBar.setOnRightClickListener(view -> CityCooperatorHelpNoteActivity.actionStart(context));
        // Shows the name from the intent until onDataGet overwrites it with the server's city
        // name.
        tvCityName.setText(cityName);
        tvCityNameUser.setText(cityName);
    }

    @Override
    public ChangeCityCooperatorPage.Presenter initPresenter() {
        return new ChangeCityCooperatorPresenter(this);
    }

    @Override
    public void onDataGet(CityCoopDetailsResult bean) {
        this.bean = bean;
        tvCityName.setText(bean.getCityName());
        tvCityNameUser.setText(bean.getCityName());
        List<String> list = new ArrayList<>();
        // Each file entry's path is prefixed with FILE_HOST. Any exception, such as a null file
        // list, stops the loop but keeps the URLs gathered so far, possibly none, so the pager is
        // always given a list.
        try {
            for (int i = 0; i < bean.getListFile().size(); i++) {
                list.add(FILE_HOST + bean.getListFile().get(i).get("path"));
            }
        } catch (Exception ignore) {

        }
        vpPics.setAdapter(new CityContentPageAdapter(getSupportFragmentManager(), list));
        Glide.with(context)
                .load(FILE_HOST + bean.getAvatrPath())
                .apply(new RequestOptions()
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop())
                .into(ivAvatar);
        tvName.setText(bean.getNickname());
        Drawable drawable = ContextCompat.getDrawable(context, bean.getStatus() == 1 ? R.mipmap.icon_recruit_cooperator : R.mipmap.icon_cooperator);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tvName.setCompoundDrawables(null, null, drawable, null);
        // Status 2 disables buying. Otherwise the button is disabled only when the signed-in user
        // already holds the city. In both priced cases centToYuan turns the price from cents into
        // yuan for display.
        if (bean.getStatus() == 2) {
            tvPrice.setText("暂不出售");
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.midGray));
            tvPayTitle.setText("很抱歉，请尝试其他城市");
            tvPayNum.setText("");
            btnPay.setEnabled(false);
        } else if (TextUtils.equals(bean.getUserGuid(), UserInfoUtils.getUserInfo(context).getGuid())) {
            tvPrice.setText(String.format("￥%s", CommonUtils.centToYuan(bean.getPrice())));
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red));
            tvPayTitle.setText("当前城市合伙人为您自己");
            tvPayNum.setText("");
            btnPay.setEnabled(false);
        } else {
            tvPrice.setText(String.format("￥%s", CommonUtils.centToYuan(bean.getPrice())));
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red));
            tvPayTitle.setText("成为合伙人需支付:");
            tvPayNum.setText(String.format("￥%s", CommonUtils.centToYuan(bean.getPrice())));
            btnPay.setEnabled(true);
        }
        // Status 1 also picks the recruit icon above; here it makes the avatar unclickable, so no
        // holder profile can be opened.
        ivAvatar.setEnabled(bean.getStatus() != 1);
    }

    @Override
    public void onGetOrderGuid(String orderGuid, String url) {
        CityChangeAgreementActivity.actionStartForResult(this, orderGuid, TextUtils.isEmpty(url)||url.startsWith("http") ? url : "http://"+ url, CODE_PAY);
    }

    @Override
    public AssetManager getAssetManager() {
        return getAssets();
    }

    @Override
    public void onAddressDataGet(ArrayList<Province> list) {
        // 已有详情时，按当前城市名预选省、市、区
        if (bean == null) {
            // With no details there is nothing to preselect. In either branch, a pick stores the
            // new name and guid and reloads the details for that city.
            TextSelectUtils.showAddressChoose(this, list, (province, city, county) -> {
                cityName = AddressDataUtils.getName(province, city, county);
                cityGuid = AddressDataUtils.getID(province, city, county);
                presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), cityGuid);
            });
        } else {
            // Splits the loaded city name on single spaces to preselect province, city and
            // district. A name with fewer parts throws at the first missing index and leaves that
            // part and later parts empty: a two-part name fills only name1 and name2.
            String name1 = "";
            String name2 = "";
            String name3 = "";
            try {
                String[] split = bean.getCityName().split(" ");
                name1 = split[0];
                name2 = split[1];
                name3 = split[2];
            }catch (Exception ignored) {
            }
            TextSelectUtils.showAddressChoose(this, list, name1, name2, name3, (province, city, county) -> {
                cityName = AddressDataUtils.getName(province, city, county);
                cityGuid = AddressDataUtils.getID(province, city, county);
                presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), cityGuid);
            });
        }
    }

    @Override
    public void onGetAgreement(String agreementURL, int agreementVersion) {
        this.agreementURL = agreementURL;
        this.agreementVersion = agreementVersion;
    }

    @OnClick({R.id.btn_pay, R.id.iv_avatar, R.id.ll_city_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // The agreement must have arrived before buying, because its URL and version are
                // sent with the purchase.
                if (TextUtils.isEmpty(agreementURL)) {
                    showMsg("网络异常，请重试！");
                    return;
                }
                presenter.buyCity(UserInfoUtils.getUserInfo(context).getGuid(), cityGuid, agreementVersion, agreementURL);
                break;
            case R.id.iv_avatar:
                // No details means no holder guid, so the click retries the load instead of
                // opening a profile.
                if (bean == null) {
                    presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), cityGuid);
                    showMsg("获取数据失败，请重试！");
                    return;
                }
                UserHomePageActivity.actionStart(context, bean.getUserGuid());
                break;
            case R.id.ll_city_choose:
                // Only requests the area data; the chooser appears when the presenter calls
                // onAddressDataGet with it.
                presenter.getAreaData(context, UserInfoUtils.getUserInfo(context).getGuid());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the agreement screen started with CODE_PAY reloads the
        // details, which refreshes the holder and the button state after a purchase.
        if (resultCode == RESULT_OK && requestCode == CODE_PAY) {
            presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), cityGuid);
        }
    }
}
