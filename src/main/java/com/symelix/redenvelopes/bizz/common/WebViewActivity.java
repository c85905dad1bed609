/*
 * Opens a URL in a WebView under a title bar and a progress bar. actionStart and intent() put the
 * title, url and showClose into extras, and onCreate reads them back. The WebView is built in
 * code, added to the ll container, and removed and destroyed in onDestroy. Back steps through the
 * page history first and closes the screen only when no history is left; the optional close icon
 * finishes the screen at once.
 */
package com.symelix.redenvelopes.bizz.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 通用网页页面：标题栏、加载进度条和网页
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    HeaderBar titleBar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private WebView webView;

    /**
     * The overload without showClose hides the close icon.
     */
    public static void actionStart(Context context, String title, String url) {
        actionStart(context, title, url, false);
    }

    /**
     * @param showClose 在网页里跳转后仍可一键关闭页面
     */
    public static void actionStart(Context context, String title, String url, boolean showClose) {
        context.startActivity(intent(context, WebViewActivity.class, title, url, showClose));
    }

    /**
     * Takes the target class as a parameter so the same extras can start another activity class.
     */
    protected static Intent intent(Context context, Class<?> cls, String title, String url, boolean showClose) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("showClose", showClose);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // The title bar's back goes through onBackPressed, so it also steps back through page
        // history before closing.
        titleBar.setOnBackClickListener(v -> onBackPressed());
        ivClose.setVisibility(getIntent().getBooleanExtra("showClose", false) ? View.VISIBLE : View.GONE);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of passing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                // The bar hides at 100 and shows again when the next page reports progress below
                // 100.
                progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        ll.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Detached from ll before destroy(), so it is destroyed while no longer in the view
            // hierarchy.
            ll.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
