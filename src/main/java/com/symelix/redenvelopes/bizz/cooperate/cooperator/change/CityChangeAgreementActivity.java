/*
 * Shows the city transfer agreement page in an embedded AgentWeb view and lets the user go on to
 * pay for the order. The order id and page link come in through the start intent. The pay button
 * opens PayActivity for a result, and a successful payment makes this screen return RESULT_OK to
 * its caller and close.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * 城市转让协议
 */
public class CityChangeAgreementActivity extends BaseActivity {
    /**
     * Request code that ties PayActivity's result back to onActivityResult.
     */
    private static final int CODE_PAY = 10010;
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.ll)
    LinearLayout ll;

    private AgentWeb mAgentWeb;
    private String orderGuid, url;


    public static void actionStartForResult(Activity context, String orderGuid, String url, int code) {
        Intent intent = new Intent(context, CityChangeAgreementActivity.class);
        intent.putExtra("orderGuid", orderGuid);
        intent.putExtra("url", url);
        context.startActivityForResult(intent, code);
    }

    private void initParams() {
        orderGuid = getIntent().getStringExtra("orderGuid");
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_change_agreement);
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        // The MATCH_PARENT layout params make the web view fill ll, and the page at url loads at
        // once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient())
                .setWebViewClient(new WebViewClient())
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        PayActivity.actionStartForResult(this, orderGuid, 0, -1L, "unity", CODE_PAY);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history; the activity closes only when AgentWeb reports it
        // could not go back.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is released only if it was created.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code or request code is ignored, leaving the agreement open.
        if (resultCode == RESULT_OK && requestCode == CODE_PAY) {
            //success
            setResult(RESULT_OK);
            finish();
        }
    }
}
