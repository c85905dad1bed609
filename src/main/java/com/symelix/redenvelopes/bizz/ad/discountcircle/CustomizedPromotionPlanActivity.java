/*
 * Screen where the user sets a promotion budget and a price for a request handed over in the
 * launching intent. It validates both values, writes them into that request and submits it through
 * the presenter. The request arrives as either AddDiscountADReq or ReleaseActivityReq under the
 * "req" extra, and its type decides both the hint text and which presenter overload runs. On
 * success it opens PayActivity; a RESULT_OK payment is passed back to this screen's caller.
 */
package com.symelix.redenvelopes.bizz.ad.discountcircle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.AddDiscountADReq;
import com.symelix.redenvelopes.bean.ReleaseActivityReq;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.io.Serializable;

/**
 * 自定义推广计划
 */
public class CustomizedPromotionPlanActivity extends BaseMVPActivity<CustomizedPromotionPlanPage.Presenter> implements CustomizedPromotionPlanPage.View {
    /**
     * Request code for the payment screen; onActivityResult only reacts to results carrying it.
     */
    private static final int CODE_PAY = 10086;

    /**
     * Both starters store their request under the "req" key that initParams reads back.
     */
    public static void actionStartForResult(Activity activity, AddDiscountADReq req, int code) {
        Intent intent = new Intent(activity, CustomizedPromotionPlanActivity.class);
        intent.putExtra("req", req);
        activity.startActivityForResult(intent, code);
    }

    public static void actionStartForResult(Activity activity, ReleaseActivityReq req, int code) {
        Intent intent = new Intent(activity, CustomizedPromotionPlanActivity.class);
        intent.putExtra("req", req);
        activity.startActivityForResult(intent, code);
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.et_plan_money)
    EditText etPlanMoney;
    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    //创建广告请求参数
    private Serializable req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customized_pro_plan);
        // Views must be bound before initView touches headBar and tvHint, and initParams must run
        // first so initView can test the type of req.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        // Only activity releases replace the hint; for discount ads the layout's own text stays.
        if (req instanceof ReleaseActivityReq) {
            tvHint.setText(
                    "备注：\n1、您发布的活动，将根据您的出价、推广预算金额情况，在点红包首页进行自动竞价排名推广，出价越高，曝光率越高，用户推广积极性越高；\n" +
                            "2、您的推广预算金额消耗完成后，活动将自动停止推广；\n" +
                            "3、您可以在点红包——我的——我的活动查看您推广的活动及数据情况；\n" +
                            "4、活动的浏览量、收藏数量， 点赞数量和分享数量将在您活动的广告的详情页展示。"
            );
        }
    }

    private void initParams() {
        req = getIntent().getSerializableExtra("req");
    }

    @Override
    public CustomizedPromotionPlanPage.Presenter initPresenter() {
        return new CustomizedPromotionPlanPresenter(this);
    }

    @OnClick({R.id.btn_sub, R.id.btn_plus, R.id.btn_submit})
    public void onViewClicked(View view) {

        // The minus, plus and submit buttons all start from the price field as currently typed,
        // read through getMoney.
        int value = getMoney(etPrice);
        switch (view.getId()) {
            case R.id.btn_sub:
                // Steps are 10 and setPrice clamps at 60, so 65 minus 10 shows 60, not 55.
                value += -10;
                setPrice(value);
                break;
            case R.id.btn_plus:
                // Plus does not round: a typed 75 becomes 85, which submit then rejects as not a
                // multiple of 10.
                value += 10;
                setPrice(value);
                break;
            case R.id.btn_submit:
                int promotBudgeAmount = getMoney(etPlanMoney);
                // An empty or unparseable budget reads as 0 and gets its own message before the
                // minimum-100 check.
                if(promotBudgeAmount == 0){
                    showMsg("请设置推广预算金额！");
                    return;
                }
                if(promotBudgeAmount < 100){
                    showMsg("推广预算金最低为100元！");
                    return;
                }
                // Price must be at least 60 and a multiple of 10: 70 passes, while 65 and 50 fail.
                if (value < 60 || value % 10 != 0) {
                    showMsg("推广价格最低60元起，每次增加10元！");
                    return;
                }
                // Both amounts go through CommonUtils.yuanToCent before being stored. If req is
                // neither request type, validation passes but nothing is submitted.
                if (req instanceof AddDiscountADReq) {
                    ((AddDiscountADReq) req).setPromotType(1);
                    ((AddDiscountADReq) req).setPromotBudgeAmount(CommonUtils.yuanToCent(promotBudgeAmount));
                    ((AddDiscountADReq) req).setPromotSetPrice(CommonUtils.yuanToCent(value));
                    presenter.submit((AddDiscountADReq) req);
                } else if (req instanceof ReleaseActivityReq) {
                    ((ReleaseActivityReq) req).setPromotType(1);
                    ((ReleaseActivityReq) req).setPromotBudgeAmount(CommonUtils.yuanToCent(promotBudgeAmount));
                    ((ReleaseActivityReq) req).setPromotSetPrice(CommonUtils.yuanToCent(value));
                    presenter.submit((ReleaseActivityReq) req);
                }
                break;
        }

    }

    /**
     * Returns 0 for empty text and for anything Integer.parseInt rejects, such as "12.5" or a
     * number above Integer.MAX_VALUE.
     */
    private int getMoney(EditText et) {
        try {
            String money = et.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                money = "0";
            }
            return Integer.parseInt(money);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Only the lower bound of 60 is enforced. The cursor moves to the end, the keyboard closes and
     * focus clears so the field shows the stepped value.
     */
    private void setPrice(int v) {
        if (v < 60) {
            v = 60;
        }
        etPrice.setText(String.valueOf(v));
        etPrice.setSelection(etPrice.length());
        closeKeyBoard();
        etPrice.clearFocus();
    }

    /**
     * 拉起支付界面
     */
    @Override
    public void submitSuccess(String orderGuid, long budget) {
        // Opens payment for the order guid returned by the submit request, expecting a result
        // under CODE_PAY.
        PayActivity.actionStartForResult(CustomizedPromotionPlanActivity.this, orderGuid, 0, -1L, "unity", CODE_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment under CODE_PAY is passed on: its data goes back to this
        // screen's caller with RESULT_OK and this screen closes. Any other result leaves the user
        // here.
        if (resultCode == RESULT_OK && requestCode == CODE_PAY) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
