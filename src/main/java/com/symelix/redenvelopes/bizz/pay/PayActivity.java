/*
 * Runs the pay flow through one piece of state, orderGuid, the GUID of the last order placed. A
 * tap on the pay button asks the presenter for a WeChat or Alipay order, and the presenter's reply
 * stores orderGuid and starts the matching SDK call through pay(). Once that call returns, and
 * again in onRestart, the presenter checks orderGuid's status with the server. onPaymentChecked
 * either finishes or leaves the activity open for another try.
 */
package com.symelix.redenvelopes.bizz.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.AliPayResult;
import com.symelix.redenvelopes.bean.WeChatPayResult;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 支付：显示支付内容与金额，选择微信或支付宝，下单后交给支付SDK，
 * 服务器确认订单已支付时才返回 RESULT_OK
 */
public class PayActivity extends BaseMVPActivity<PayPage.Presenter> implements PayPage.View {

    /**
     * Extra keys shared by intent() and onCreate; the pay type extra is read only to choose the
     * title.
     */
    private static final String EXTRA_GUID = "guid", EXTRA_TYPE = "type", EXTRA_PRICE = "price", EXTRA_PAY_TYPE = "payType";

    private HeaderBar headBar;
    private TextView tvPayTitle;
    private TextView tvMoney;
    private RadioButton rbWeChat;
    private RadioButton rbAliPay;
    private String guid;
    private int type;
    /**
     * 金额（分），-1 表示由订单决定
     */
    private long price;
    /**
     * 最近一次下单返回的订单GUID，用于向服务器确认支付结果
     */
    private String orderGuid;
    private Disposable payDisposable;

    public static void actionStartForResult(Activity activity, String guid, int type, long price, String payType, int requestCode) {
        activity.startActivityForResult(intent(activity, guid, type, price, payType), requestCode);
    }

    /**
     * A fragment caller passes a separate context for building the intent, and the result goes
     * back to that fragment's onActivityResult.
     */
    public static void actionStartForResult(Fragment fragment, Context context, String guid, int type, long price, String payType, int requestCode) {
        fragment.startActivityForResult(intent(context, guid, type, price, payType), requestCode);
    }

    private static Intent intent(Context context, String guid, int type, long price, String payType) {
        return new Intent(context, PayActivity.class).putExtra(EXTRA_GUID, guid).putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_PRICE, price).putExtra(EXTRA_PAY_TYPE, payType);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        setImmersive();
        guid = getIntent().getStringExtra(EXTRA_GUID);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        // A missing price extra reads as -1, the same as passing -1: the amount label shows 按订单金额
        // and the order request carries a null amount.
        price = getIntent().getLongExtra(EXTRA_PRICE, -1L);
        headBar = findViewById(R.id.head_bar);
        tvPayTitle = findViewById(R.id.tv_pay_title);
        tvMoney = findViewById(R.id.tv_money);
        rbWeChat = findViewById(R.id.rb_wechat);
        rbAliPay = findViewById(R.id.rb_alipay);
        headBar.setOnBackClickListener(v -> finish());
        tvPayTitle.setText(title(getIntent().getStringExtra(EXTRA_PAY_TYPE)));
        tvMoney.setText(price >= 0 ? "¥" + CommonUtils.centToYuan(price) : "按订单金额");
        findViewById(R.id.btn_pay).setOnClickListener(this::onPayClicked);
    }

    @Override
    public PayPage.Presenter initPresenter() {
        return new PayPresenter(this);
    }

    /**
     * Only "red" and "adv_mem" get their own titles; any other value, including a missing extra
     * (null), falls back to the order payment title.
     */
    private static String title(String payType) {
        if ("red".equals(payType)) {
            return "发红包";
        } else if ("adv_mem".equals(payType)) {
            return "开通广告会员";
        }
        return "订单支付";
    }

    private void onPayClicked(View v) {
        String userGuid = UserInfoUtils.getUserInfo(context).getGuid();
        // A negative price is sent as a null amount, which matches the order-amount label shown
        // for it; for example, a price of 500 sends 500 and a price of -1 sends null.
        Long amount = price >= 0 ? price : null;
        if (rbWeChat.isChecked()) {
            presenter.weChatPayOrder(userGuid, guid, type, amount);
        } else if (rbAliPay.isChecked()) {
            presenter.aliPayOrder(userGuid, guid, type, amount);
        } else {
            showMsg("请选择支付方式");
        }
    }

    @Override
    public void onAliPayOrder(AliPayResult result) {
        orderGuid = result.getOrderGuid();
        // payV2 blocks until the Alipay flow returns, so it is wrapped in a Single that pay() runs
        // on the io scheduler. Only resultStatus is read, and pay() passes on to the server check
        // whatever its value is.
        PayTask task = new PayTask(this);
        pay(Single.fromCallable(() -> task.payV2(result.getOrderContent(), true).get("resultStatus")));
    }

    @Override
    public void onWeChatPayOrder(WeChatPayResult result) {
        orderGuid = result.getOrderGuid();
        // sendReq returns true or false as soon as the request is handed to WeChat, and pay() then
        // checks with the server, which at that point may still report the order as unpaid.
        IWXAPI api = WXAPIFactory.createWXAPI(this, result.getAppid());
        api.registerApp(result.getAppid());
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.packageValue = result.getPackageValue();
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        req.sign = result.getSign();
        pay(Single.fromCallable(() -> api.sendReq(req) ? "sent" : "failed"));
    }

    /**
     * 支付SDK返回后（无论结果如何）都以服务器的订单状态为准
     */
    private void pay(Single<String> sdkCall) {
        // Both SDK outcomes lead to the same server check, while an exception goes to
        // handleException and no check runs. The disposable is kept so that onDestroy can stop a
        // pending SDK call from calling back into a destroyed activity.
        payDisposable = sdkCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> presenter.checkPayment(UserInfoUtils.getUserInfo(context).getGuid(), orderGuid),
                        this::handleException);
    }

    @Override
    public void onPaymentChecked(boolean paid) {
        // When the order is not paid, the activity stays open and keeps orderGuid, so returning
        // from the payment app checks again. Tapping pay again places a new order, which replaces
        // orderGuid.
        if (paid) {
            showMsg("支付成功");
            setResult(RESULT_OK, new Intent().putExtra("orderGuid", orderGuid));
            finish();
        } else {
            showMsg("支付未完成");
        }
    }

    /**
     * 从支付App回到前台时（微信支付的结果要用户返回后才有），再向服务器确认待支付的订单
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Before any order is placed, orderGuid is null, so coming back to the activity sends no
        // request.
        if (orderGuid != null) {
            presenter.checkPayment(UserInfoUtils.getUserInfo(context).getGuid(), orderGuid);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending SDK result from reaching pay()'s subscriber; requests already
        // passed to the presenter are not touched here.
        if (payDisposable != null) {
            payDisposable.dispose();
        }
        super.onDestroy();
    }
}
