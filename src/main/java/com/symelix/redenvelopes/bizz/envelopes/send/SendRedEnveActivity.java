/*
 * Lets the user set up a red envelope (amount, count, type, area and an optional industry/ad
 * choice), sends it to the presenter to be created, and then hands off to payment. The two
 * EditText watchers keep the shown totals and the button state up to date through calcSum and
 * setBtnEnable. onActivityResult fills the shared location and ad fields from the picker screens.
 * Confirming is checked in onViewClicked and then calls the presenter, whose success callback
 * onResult opens PayActivity; a successful payment result closes this screen. Both back paths go
 * through hintBack, so leaving always asks first.
 */
package com.symelix.redenvelopes.bizz.envelopes.send;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bizz.ad.release.IndustrySelectActivity;
import com.symelix.redenvelopes.bizz.address.RedEnveRangeSelectorActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.EditInputFilter;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * @description 发红包
 */
public class SendRedEnveActivity extends BaseMVPActivity<SendRedEnvePage.Presenter> implements SendRedEnvePage.View {

    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_red_type)
    TextView tvRedType;
    @BindView(R.id.et_red_number)
    EditText etRedNumber;
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;
    @BindView(R.id.ll_loc)
    LinearLayout llLoc;
    /**
     * When true, the money field holds the amount of each envelope and the total is that times the
     * count. When false, it holds the whole amount to be split at random. Starts false.
     */
    private boolean commonRed = false;
    /**
     * Stays 0 until an address result arrives, and setBtnEnable keeps the confirm button disabled
     * while it is 0.
     */
    private int range = 0;
    private double latitude;
    private double longitude;
    private String citycode = "", adCode = "", mPosition = "";
    private String indusGuid, adverGuid;
    /**
     * Request codes that onActivityResult uses to tell which screen returned.
     */
    private static final int CODE_ADDRESS = 10000, CODE_AD = 10010, CODE_PAY = 10086;
    /**
     * Smallest amount per envelope, in the units yuanToCent returns; every minimum check and count
     * cap below multiplies or divides by it.
     */
    private static final long MIN_PRICE = 1;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SendRedEnveActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_red_lp);
        ButterKnife.bind(this);
        setImmersive();
        initView();
    }

    @Override
    public void onBackPressed() {
        hintBack();
    }

    /**
     * @description 初始化
     */
    private void initView() {
        // The header back button and the system back key (onBackPressed) share the same
        // confirm-exit dialog.
        headBar.setOnBackClickListener(v -> hintBack());
        InputFilter[] filters = {new EditInputFilter()};
        etMoney.setFilters(filters);
        //监听金额输入改变
        etMoney.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // calcSum may rewrite this field, which fires this watcher again with the
                // corrected text before setBtnEnable runs here.
                calcSum();
                //设置发送按钮是否可用
                setBtnEnable();
            }
        });
        etRedNumber.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                //设置总金额与数量
                calcSum();
                //设置发送按钮是否可用
                setBtnEnable();
            }
        });

    }


    @Override
    public SendRedEnvePage.Presenter initPresenter() {
        return new SendRedEnvePresenter(this);
    }

    /**
     * 设置点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_red_type, R.id.ll_loc, R.id.ll_ad, R.id.btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //红包类型
            case R.id.tv_red_type:
                // Toggling only swaps the labels and recomputes the totals; the typed amount is
                // kept, but its meaning switches between per-envelope and whole.
                commonRed = !commonRed;
                if (commonRed) {
                    tvMoneyType.setText("单个金额");
                    tvTypeTitle.setText("当前为普通红包，改为");
                    tvRedType.setText("拼手气红包");
                } else {
                    tvMoneyType.setText("总金额");
                    tvTypeTitle.setText("当前为拼手气红包，改为");
                    tvRedType.setText("普通红包");
                }
                //设置总金额与数量
                calcSum();
                break;
            //位置选择
            case R.id.ll_loc:
                // The result comes back in onActivityResult under CODE_ADDRESS and fills the
                // coordinates, range and codes.
                RedEnveRangeSelectorActivity.actionStartForResult(this, CODE_ADDRESS);
                break;
            //行业选择
            case R.id.ll_ad:
                IndustrySelectActivity.actionStart(this, CODE_AD);
                break;
            //确定
            case R.id.btn_determine:
                //如果经纬度为0 ，则提示用户重新选择地址
                if (longitude == 0 || latitude == 0) {
                    showMsg("地址坐标获取失败，请重选地址后再试！");
                    return;
                }
                //如果行政编码为空，则提示用户重新选择地址
                if (TextUtils.isEmpty(adCode)) {
                    showMsg("地址行政编码获取失败，请重选地址后再试！");
                    return;
                }

                // Empty fields are read as 0, so a confirm with a blank field reaches the checks
                // below with an amount or count of 0.
                long cnyTotalAmount = CommonUtils.yuanToCent(TextUtils.isEmpty(etMoney.getText().toString()) ? "0" : etMoney.getText().toString());
                int count = Integer.valueOf(TextUtils.isEmpty(etRedNumber.getText().toString()) ? "0" : etRedNumber.getText().toString());
                // Normal envelope: for example, amount 200 and count 3 sends a total of 600 and a
                // single amount of 200.
                if (commonRed) {
                    if (cnyTotalAmount < MIN_PRICE) {
                        showMsg("每个红包最小" + CommonUtils.centToYuan(MIN_PRICE) + "元");
                        return;
                    }
                    presenter.sendNormalRedLp(UserInfoUtils.getUserInfo(context).getGuid(), cnyTotalAmount * count, cnyTotalAmount, count, citycode, adCode, mPosition, longitude, latitude, range, indusGuid, adverGuid, "恭喜发财，大吉大利");
                } else {
                    // Random envelope: each share needs at least MIN_PRICE, so with total 5 and
                    // count 8, 8 > 5 and the message offers at most 5.
                    if (count * MIN_PRICE > cnyTotalAmount) {
                        showMsg("本次最多只能发" + cnyTotalAmount / MIN_PRICE + "个红包");
                        return;
                    }
                    presenter.sendRandmRedLp(UserInfoUtils.getUserInfo(context).getGuid(), cnyTotalAmount, count, citycode, adCode, mPosition, longitude, latitude, range, indusGuid, adverGuid, "恭喜发财，大吉大利");
                }
                break;
            default:
                break;
        }
    }

    /**
     * @description 设置总金额与总数量
     */
    private void calcSum() {
        // Runs on every edit of either field and on a type toggle; it writes the shown total and
        // count and may rewrite either input field.
        String moneyStr = TextUtils.isEmpty(etMoney.getText().toString()) ? "0" : etMoney.getText().toString();
        long cnyTotalAmount = CommonUtils.yuanToCent(moneyStr);
        //如果金额输入少于0.01，则自动变为0.01
        if (moneyStr.length() == 4 && moneyStr.startsWith("0.0") && cnyTotalAmount < MIN_PRICE) {
            etMoney.setText(CommonUtils.centToYuan(MIN_PRICE));
            // Puts the cursor back at the end after the text is replaced.
            etMoney.setSelection(etMoney.length());
            showMsg("每个红包最小" + CommonUtils.centToYuan(MIN_PRICE) + "元");
            return;
        }
        String number = TextUtils.isEmpty(etRedNumber.getText().toString()) ? "0" : etRedNumber.getText().toString();
        int count = Integer.valueOf(number);
        // In normal mode the shown total is the per-envelope amount times the count, for example
        // 150 × 4 = 600, before centToYuan formats it.
        if (commonRed) {
            cnyTotalAmount = cnyTotalAmount * count;
            tvTotalMoney.setText(CommonUtils.centToYuan(cnyTotalAmount));
        } else {
            // In random mode, once an amount is entered, a count above total / MIN_PRICE is cut to
            // that quotient, so total 7 with count 10 becomes 7. The setText fires the count
            // watcher, which recomputes with the capped count.
            if (cnyTotalAmount > 0 && count * MIN_PRICE > cnyTotalAmount) {
                long priceRange = cnyTotalAmount / MIN_PRICE;
                showMsg("本次最多只能发" + priceRange + "个红包");
                //设置最大数量
                etRedNumber.setText(String.valueOf(priceRange));
                etRedNumber.setSelection(etRedNumber.length());
                return;
            }
            tvTotalMoney.setText(CommonUtils.centToYuan(cnyTotalAmount));
        }
        // The count label shows the raw text, or "0" when the field is empty.
        tvTotalNum.setText(number);
    }

    /**
     * @description 设置发送按钮是否可用
     */
    private void setBtnEnable() {
        int count = Integer.valueOf(TextUtils.isEmpty(etRedNumber.getText().toString()) ? "0" : etRedNumber.getText().toString());
        long cnyTotalAmount = CommonUtils.yuanToCent(TextUtils.isEmpty(etMoney.getText().toString()) ? "0" : etMoney.getText().toString());
        // All three must be nonzero, and range is only set by the address result, so the button
        // stays off until an area is picked.
        boolean canClick = cnyTotalAmount != 0 && count != 0 && range != 0;
        btnDetermine.setEnabled(canClick);
    }

    /**
     * 回调接口
     *
     * @param guid
     * @param price
     */
    @Override
    public void onResult(String guid, long price) {
        // The presenter calls this after the server accepts the envelope, and price is the total
        // sent in the request. A RESULT_OK from the pay screen reaches CODE_PAY below and closes
        // this screen.
        PayActivity.actionStartForResult(this, guid, 1, price, "red", CODE_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a picker is cancelled its data is not read, so earlier choices stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_ADDRESS:
                    //获得红包范围
                    latitude = data.getDoubleExtra("latitude", 0);
                    longitude = data.getDoubleExtra("longitude", 0);
                    range = data.getIntExtra("range", 0);
                    citycode = data.getStringExtra("cityCode");
                    adCode = data.getStringExtra("adCode");
                    tvLoc.setText(data.getStringExtra("rangeDes"));
                    tvLoc.setTextColor(getResources().getColor(R.color.darkGray));
                    mPosition = data.getStringExtra("position");
                    // Range may have just changed from 0, so the button state is refreshed here;
                    // the ad choice does not affect it.
                    setBtnEnable();
                    break;
                case CODE_AD:
                    // These GUIDs stay null until an ad result arrives and are passed to the
                    // presenter as they are.
                    indusGuid = data.getStringExtra("industryGuid");
                    adverGuid = data.getStringExtra("adGuid");
                    tvAd.setText("已设置");
                    tvAd.setTextColor(getResources().getColor(R.color.darkGray));
                    break;
                case CODE_PAY:
                    finish();
                    break;
            }
        }
    }

    /**
     * @description 提示用户
     */
    private void hintBack() {
        // Asks before leaving: only the confirm button finishes the activity, while cancel just
        // closes the dialog.
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        tvTitle.setText("提示");
        tvMsg.setText("是否退出发红包？");
        view.findViewById(R.id.btn_determine).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // MATCH_PARENT and WRAP_CONTENT make the dialog full width and only as tall as its
            // content.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        dialog.show();
    }
}
