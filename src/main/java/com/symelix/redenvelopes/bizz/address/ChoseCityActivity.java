/*
 * Lets the user pick a city from an indexed list loaded by the presenter, or reuse the city passed
 * in under "DATA". Every path ends in toStreet. That opens the street search for that city and
 * closes this page, so going back skips it. Picking from the index passes the entity's index field
 * as the city. Tapping the current-city text or the search button passes that text.
 */
package com.symelix.redenvelopes.bizz.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.CityListResult;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.qqtheme.framework.entity.Province;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * @description 切换城市：按字母索引列出城市，选中城市（或当前城市、搜索）后进入该城市的地址搜索
 */
public class ChoseCityActivity extends BaseMVPActivity<ChooseCityPage.Presenter> implements ChooseCityPage.View {

    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.city_Text)
    TextView cityText;
    @BindView(R.id.citysecond_Text)
    TextView citysecondText;
    @BindView(R.id.head_bar)
    HeaderBar headBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_city);
        ButterKnife.bind(this);
        setImmersive();
        headBar.setOnBackClickListener(v -> finish());
        // A missing extra shows empty text, which toStreet later rejects with a prompt.
        String city = getIntent().getStringExtra("DATA");
        cityText.setText(TextUtils.isEmpty(city) ? "" : city);
        citysecondText.setText(TextUtils.isEmpty(city) ? "" : city);
        // Loads the city list asynchronously. Results arrive later through setData.
        presenter.getData();
    }

    @Override
    public ChooseCityPage.Presenter initPresenter() {
        return new ChooseCityPresenter(this);
    }

    @Override
    public void setData(CityListResult cityListResult) {
        // A null list from the server is treated as empty, so the index shows nothing and does not
        // crash.
        List<CityListResult.City> cities = cityListResult.getCityList() == null
                ? new ArrayList<>() : cityListResult.getCityList();
        // The value passed to toStreet is the entity's getFieldIndexBy value, used here as the
        // city name.
        indexableLayout.setEntities(cities, entity -> toStreet(entity.getFieldIndexBy()));
    }

    /**
     * Required by ChooseCityPage.View. This page loads no province data, so the body is empty.
     */
    @Override
    public void onAddressDataGet(ArrayList<Province> options1Items) {
    }

    @OnClick({R.id.citysecond_Text, R.id.tv_search})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.citysecond_Text:
            case R.id.tv_search:
                // The search button has no input of its own. It searches in the city shown in
                // citysecondText.
                toStreet(citysecondText.getText().toString());
                break;
        }
    }

    private void toStreet(String city) {
        if (TextUtils.isEmpty(city)) {
            showMsg("请选择城市");
            return;
        }
        startActivity(new Intent(this, ChoseStreetActivty.class).putExtra("city", city));
        // Finishes this page after starting the street page, so its back button returns to
        // whatever opened the city picker.
        finish();
    }
}
