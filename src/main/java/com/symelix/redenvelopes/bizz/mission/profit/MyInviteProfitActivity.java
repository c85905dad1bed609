/*
 * Shows invite statistics: counts of invited people, two income figures, and three progress bars
 * comparing income sources. onCreate binds views and asks the presenter for the report. The
 * presenter calls setData, which fills the text and caches the result in bean. The radio group
 * switches the bars between the statement source and the total source. It reuses the cached bean,
 * or refetches if none has arrived yet.
 */
package com.symelix.redenvelopes.bizz.mission.profit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.IncomeReportResult;
import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.Locale;

public class MyInviteProfitActivity extends BaseMVPActivity<MyInviteProfitPage.Presenter>
        implements MyInviteProfitPage.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_invite_per_yesterday)
    TextView tvInvitePerYesterday;
    @BindView(R.id.tv_invite_per_total)
    TextView tvInvitePerTotal;
    @BindView(R.id.tv_invite_per_activate)
    TextView tvInvitePerActivate;
    @BindView(R.id.tv_invite_money_month)
    TextView tvInviteMoneyMonth;
    @BindView(R.id.tv_invite_money_total)
    TextView tvInviteMoneyTotal;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.pb_invite)
    ProgressBar pbInvite;
    @BindView(R.id.pb_group)
    ProgressBar pbGroup;
    @BindView(R.id.pb_open)
    ProgressBar pbOpen;

    /**
     * Last report received. It is null until the first successful fetch, and onCheckedChanged
     * reads it to redraw the bars without a new request.
     */
    private IncomeReportResult bean;

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, MyInviteProfitActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so the views exist. initView must run after
        // binding because it uses bound fields. The fetch starts last, once the listener is in
        // place.
        setContentView(R.layout.activity_invite_profit);
        ButterKnife.bind(this);
        setImmersive();
        initView();
        presenter.getData();
    }

    private void initView() {
        btnBack.setColorFilter(Color.WHITE);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public MyInviteProfitPage.Presenter initPresenter() {
        return new MyInviteProfitPresenter(this);
    }


    /**
     * Both buttons close the screen.
     */
    @OnClick({R.id.btn_invite_more, R.id.btn_back})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // A tab switch before any data has arrived triggers another fetch instead of drawing bars.
        if (bean == null) {
            showMsg("获取数据失败，重试中...");
            presenter.getData();
            return;
        }
        // Any button other than rb_total, including no selection, shows the statement source.
        if (radioGroup.getCheckedRadioButtonId() != R.id.rb_total) {
            setProgressBar(bean.getStatementSource());
        } else {
            setProgressBar(bean.getTotalSource());
        }
    }

    @Override
    public void setData(IncomeReportResult bean) {
        this.bean = bean;
        tvInvitePerYesterday.setText(String.format(Locale.CHINA, "%d人", bean.getYesterdayQuant()));
        tvInvitePerTotal.setText(String.format(Locale.CHINA, "%d人", bean.getTotalQuant()));
        tvInvitePerActivate.setText(String.format(Locale.CHINA, "%d人", bean.getActivatedQuant()));

        tvInviteMoneyMonth.setText(String.format("%s元", CommonUtils.centToYuan(bean.getStatementIncome())));
        tvInviteMoneyTotal.setText(String.format("%s元", CommonUtils.centToYuan(bean.getTotalIncome())));
        // Uses the same rule as onCheckedChanged, so the bars follow whichever tab is already
        // checked.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_total) {
            setProgressBar(bean.getTotalSource());
        } else {
            setProgressBar(bean.getStatementSource());
        }
    }

    /**
     * Scales each bar against the largest of the three incomes, so the largest reads 100. For
     * example, group 200, activated 50 and open 100 give max 200 and bars of 100, 25 and 50.
     * Integer division truncates, so 1 out of 3 shows 33.
     */
    private void setProgressBar(IncomeReportResult.Income income) {
        long max = getMax(income.getActivatedIncome(),
                income.getGroupIncome(), income.getOpenIncome());
        // When all three are zero, dividing would fail, so every bar is reset instead.
        if (max == 0) {
            pbGroup.setProgress(0);
            pbInvite.setProgress(0);
            pbOpen.setProgress(0);
        } else {
            pbGroup.setProgress((int) (income.getGroupIncome() * 100 / max));
            pbInvite.setProgress((int) (income.getActivatedIncome() * 100 / max));
            pbOpen.setProgress((int) (income.getOpenIncome() * 100 / max));
        }
    }

    /**
     * Returns the largest of three values. num1 is overwritten with the larger of the first pair
     * before the comparison with num3.
     */
    private long getMax(long num1, long num2, long num3) {
        if (num1 <= num2) {
            num1 = num2;
        }
        return num1 <= num3 ? num3 : num1;
    }
}
