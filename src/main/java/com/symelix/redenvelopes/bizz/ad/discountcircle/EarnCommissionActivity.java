/*
 * Shows what a user earns by sharing one promotion: the price per view, the remaining and total
 * budget, and each viewer who came through the user's share. The page is built in code as a header
 * above a ScrollView whose vertical LinearLayout gets one TextView per line. onCreate picks one of
 * two endpoints by the "type" extra and loads the data with RxJava on an io thread. It then hands
 * the converted result to show on the main thread. The subscription lives in a CompositeDisposable
 * that onDestroy clears, so no result reaches a destroyed page.
 */
package com.symelix.redenvelopes.bizz.ad.discountcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.EarnCommissionReq;
import com.symelix.redenvelopes.bean.EarnCommissionResult;
import com.symelix.redenvelopes.bean.UserGuidGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * describe：分享赚佣金：推广的单价、剩余预算和通过我的分享看到它的人
 */
public class EarnCommissionActivity extends BaseActivity {

    /** 活动的推广 */
    public static final int TYPE_ACTIVITY = 18;

    /**
     * Holds the single load started in onCreate so it can be disposed together with the page.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LinearLayout content;

    /**
     * 优惠圈条目（discountGuid）或广告（advGuid）的推广，二者给一个
     */
    public static void actionStart(Context context, String discountGuid, String advGuid) {
        Intent intent = new Intent(context, EarnCommissionActivity.class);
        // Put under the same "guid" key as the activity variant below, so onCreate reads one key
        // for both kinds of promotion.
        intent.putExtra("guid", discountGuid);
        intent.putExtra("advGuid", advGuid);
        context.startActivity(intent);
    }

    /**
     * 活动（type 18）的推广
     */
    public static void actionStart(Context context, String guid, int type) {
        Intent intent = new Intent(context, EarnCommissionActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("分享赚佣金");
        ScrollView scroll = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(30, 30, 30, 30);
        scroll.addView(content);
        HeaderBar header = new HeaderBar(this);
        header.setTitle("分享赚佣金");
        header.setOnBackClickListener(v -> finish());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header);
        root.addView(scroll);
        setContentView(root);

        // Needs a stored user. The guid extra can be null when the ad variant was started without
        // a discount guid.
        String userGuid = UserInfoUtils.getUserInfo(this).getGuid();
        String guid = getIntent().getStringExtra("guid");
        // A missing "type" extra reads as 0, so only an explicit 18 picks the activity endpoint.
        // Every other value builds an EarnCommissionReq that also carries advGuid.
        Observable<BaseResp<EarnCommissionResult>> call = getIntent().getIntExtra("type", 0) == TYPE_ACTIVITY
                ? API.Factory.getInstance().getActivityEarnCommissionData(new UserGuidGuidReq(userGuid, guid))
                : API.Factory.getInstance().getEarnCommissionData(new EarnCommissionReq(userGuid, guid, getIntent().getStringExtra("advGuid")));
        // A network or conversion error gives the same toast as a non-1 status in show, and the
        // page stays empty.
        disposables.add(call.map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> Toast.makeText(this, "获取数据失败，请重试！", Toast.LENGTH_SHORT).show()));
    }

    /**
     * Appends lines and never clears them, so it expects to be called once per content layout.
     */
    private void show(EarnCommissionResult result) {
        // Only status 1 counts as success. Any other code shows the failure toast and adds no
        // lines.
        if (result.getStatus() != 1) {
            Toast.makeText(this, "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The per-view price is printed as it comes, while the budget and per-user amounts below
        // go through centToYuan first.
        addLine(String.format("每次浏览可赚：%s元", result.getUvPrice()));
        // The remaining budget comes first and the total second, e.g. "剩余预算：<remaining>元 /
        // <total>元".
        addLine(String.format("剩余预算：%s元 / %s元", CommonUtils.centToYuan(result.getPromotSurplAmount()),
                CommonUtils.centToYuan(result.getPromotBudgeAmount())));
        addLine(String.format("通过我的分享浏览的人数：%d", result.getUserNum()));
        // A null user list still shows the summary lines. Only the per-user rows are left out.
        if (result.getUserList() != null) {
            for (EarnCommissionResult.ShareUser user : result.getUserList()) {
                addLine(String.format("%s  浏览%d次  %s元", user.getNickname(), user.getUv(), CommonUtils.centToYuan(user.getPay())));
            }
        }
    }

    private void addLine(String text) {
        TextView tv = new TextView(this);
        tv.setPadding(0, 10, 0, 10);
        tv.setText(text);
        content.addView(tv);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
