/*
 * Shows the user's wallet: the total balance, a grid of menu entries sent by the server, a
 * withdrawal button and, at most once per calendar day, an interstitial ad. onCreate wires the
 * header, asks the presenter for the menu and sets up the ad loader. onResume asks for the balance
 * again each time the screen comes to the front. The presenter answers through onGet and
 * onMenuGet, which fill the balance text and the grid adapter. Grid taps go to menuClick, which
 * opens a web page when the item has a URL and otherwise maps its code to a wallet screen.
 */
package com.symelix.redenvelopes.bizz.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.bean.ViewWalletResult;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.bizz.wallet.bankcard.BankCardListActivity;
import com.symelix.redenvelopes.bizz.wallet.bill.BillListActivity;
import com.symelix.redenvelopes.bizz.wallet.cashwithdrawal.CashWithdrawalActivity;
import com.symelix.redenvelopes.bizz.wallet.envelope.RedEnvelopesListActivity;
import com.symelix.redenvelopes.bizz.wallet.redbean.RedBeanBudgetActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.ParamsHandleUtil;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.TTAdManagerHolder;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollGridView;

import java.util.Date;
import java.util.List;

/**
 * describe：我的钱包
 */
public class MyWalletActivity extends BaseMVPActivity<MyWalletPage.Presenter> implements MyWalletPage.View {


    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.gv_menu)
    NoScrollGridView gvMenu;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        setImmersive();
        headBar.setOnBackClickListener(view -> finish());
        // The right-hand header action opens the bill list.
        headBar.setOnRightClickListener(view -> BillListActivity.actionStart(context));
        // The menu is fetched once per creation. The balance is fetched in onResume, so it is
        // refreshed whenever the user comes back from another screen.
        presenter.getMenu(UserInfoUtils.getUserInfo(context).getGuid());
        // Positions index into the MyWalletMenuAdapter that onMenuGet installs, so each tap yields
        // that position's SystemDictionaryItem.
        gvMenu.setOnItemClickListener((adapterView, view, i, l) -> menuClick(((SystemDictionaryItem) adapterView.getAdapter().getItem(i))));
        // mTTAdNative must exist before checkFirstOpenToday runs, because that method may call
        // loadAd right away.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        checkFirstOpenToday();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getInfo(UserInfoUtils.getUserInfo(context).getGuid());
    }

    /**
     * Created in onCreate and used only by loadAd.
     */
    private TTAdNative mTTAdNative;

    private void checkFirstOpenToday() {
        if (isFirstToday()) {
            // The time is stored before the ad loads, so a failed load still counts as today's
            // showing.
            SPUtils.put(context, "last_open_time_wallet", new Date().getTime());
            loadAd();
        }
    }

    /**
     * Returns true when no time is stored, when the stored time is 0, or when it falls on a
     * different day from now. For example, a last open yesterday evening and a check this morning
     * give true.
     */
    private boolean isFirstToday() {
        if (!SPUtils.contains(context, "last_open_time_wallet")) {
            return true;
        }
        // The default is a long literal, matching the long that put stored from Date.getTime, so
        // the cast to long holds.
        long lastOpenTime = (long) SPUtils.get(context, "last_open_time_wallet", 0l);
        if (lastOpenTime == 0) {
            return true;
        }
        return !CommonUtils.isSameDay(new Date(), new Date(lastOpenTime));
    }

    /**
     * Requests an interstitial asynchronously. On success it attaches a listener that logs clicks,
     * shows and dismissal, then displays the ad over this activity. On error it only logs the code
     * and message.
     */
    private void loadAd() {
        //创建插屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600)
                .build();
        //请求广告，调用插屏广告异步请求接口
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {

            @Override
            public void onError(int code, String message) {
                // No retry happens. checkFirstOpenToday has already stored today's time, so the
                // next attempt comes on a later day.
                L.d("code: " + code + "  message: " + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                L.d("type:  " + ad.getInteractionType());
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        L.d("被点击");
                    }

                    @Override
                    public void onAdShow() {
                        L.d("被展示");
                    }

                    @Override
                    public void onAdDismiss() {
                        L.d("插屏广告消失");
                    }
                });
                // Shown with this activity as host, and only after the asynchronous load has
                // succeeded.
                ad.showInteractionAd(MyWalletActivity.this);
            }
        });
    }


    @Override
    public MyWalletPage.Presenter initPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    public void onGet(ViewWalletResult result) {
        // The presenter calls onGet only for a response with status 1. The total goes through
        // CommonUtils.centToYuan before it is displayed.
        String total = CommonUtils.centToYuan(result.getCnyTotalBalance());
        tvBalance.setText(total);
    }

    @Override
    public void onMenuGet(List<SystemDictionaryItem> list) {
        // A new adapter replaces any earlier one each time the menu arrives.
        gvMenu.setAdapter(new MyWalletMenuAdapter(context, list));
    }

    @OnClick(R.id.tv_cash_withdrawal)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cash_withdrawal:
                CashWithdrawalActivity.actionStart(context);
                break;
        }
    }

    private void menuClick(SystemDictionaryItem item) {
        int i;
        String code = item.getCode();
        // A non-empty URL wins over the code: the page opens titled with the item name, with the
        // result of getUserInfoURLParams appended to the URL.
        if (!TextUtils.isEmpty(item.getUrl())) {
            WebViewActivity.actionStart(context, item.getName(), item.getUrl() + ParamsHandleUtil.getUserInfoURLParams(context), true);
            return;
        }
        // Codes "1" to "8" map to i = 0 to 7, and anything else maps to -1. Only i = 2 to 5 (codes
        // "3" to "6") leads to any action below, so every other code does nothing.
        switch (code) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
            case "4":
                i = 3;
                break;
            case "5":
                i = 4;
                break;
            case "6":
                i = 5;
                break;
            case "7":
                i = 6;
                break;
            case "8":
                i = 7;
                break;
            default:
                i = -1;
                break;
        }
        // Code "3" opens the red bean budget, "4" the bank card list and "5" the red envelope
        // list. Code "6" only shows a not-yet-open message.
        switch (i) {
            case 2:
                RedBeanBudgetActivity.actionStart(context);
                break;
            case 3:
                BankCardListActivity.actionStart(context);
                break;
            case 4:
                RedEnvelopesListActivity.actionStart(context);
                break;
            case 5:
                showMsg("暂未开放，敬请期待！");
                break;
        }
    }
}
