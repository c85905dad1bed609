/*
 * Hosts a web page in an AgentWeb view, built on the first show and loaded with an address the
 * presenter fetches, with saved values used on failure. Link navigation and back presses feed a
 * page counter that decides whether the back button shows. Show/hide and resume/pause combine into
 * one visible state that starts and stops a per-second timer. Elapsed seconds persist per day, and
 * reaching 10 requests a red bean.
 */
package com.symelix.redenvelopes.bizz.discovery;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.MiddlewareWebClientBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.MyApplication;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.ParamsHandleUtil;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DiscoveryFragment extends BaseMVPFragment<DiscoveryPage.Presenter> implements DiscoveryPage.View
{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.v_statue_bar)
    View vStatueBar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    Unbinder unbinder;
    private boolean first = true;
    /**
     * visible changes only in onHiddenChanged, so it stays false until the fragment has gone
     * through a hide/show change.
     */
    private boolean visible = false;
    private boolean resume = false;
    private boolean fragmentResume = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, the spacer view takes the status bar height so the content
            // starts below it.
            vStatueBar.getLayoutParams().height = getStatusBarHeight();
        }
        btnBack.setColorFilter(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visible = !hidden;
        onVisibleToUserStatueChange();

        // The web view is built lazily on the first show, not in onCreateView. first is cleared
        // before init, so the onURLGet response that init triggers will load the page.
        if (!hidden && first) {
            first = false;
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resume = true;
        onVisibleToUserStatueChange();
    }

    @Override
    public void onPause() {
        super.onPause();
        resume = false;
        onVisibleToUserStatueChange();
    }

    private void onVisibleToUserStatueChange() {
        // Example: being shown and resumed starts the timer once. A later pause or hide stops it
        // once. Repeated resumes while it is already running do nothing.
        if (visible && resume) {
            if (!fragmentResume) {
                onFragmentResume();
                fragmentResume = true;
            }
        } else {
            if (fragmentResume) {
                onFragmentPause();
                fragmentResume = false;
            }
        }
    }

    private void onFragmentResume() {
        startTimer();
    }

    private void onFragmentPause() {
        stopTimer();
    }


    public boolean onBackPressed() {
        // back() is true when the web view stepped back in its history, and only then is the page
        // count lowered. false means it had nothing to go back to.
        boolean back = mAgentWeb.back();
        if (back) {
            subPageNum();
        }
        return back;
    }

    private AgentWeb mAgentWeb;
    private void init() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(new WebChromeClient())
                .setWebViewClient(new WebViewClient())
                .useMiddlewareWebClient(new MiddlewareWebClientBase() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Each link navigation raises the page count before AgentWeb handles the
                        // load. The two overloads cover the request-based and string-based
                        // callbacks.
                        addPageNum();
                        return super.shouldOverrideUrlLoading(view, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        addPageNum();
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                })
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(null);
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        // A download link is handed to an external browsable activity and counted as leaving a
        // page. If no activity accepts it, the exception is ignored.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((s, s1, s2, s3, l) -> {
            try {
                subPageNum();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(s));
                startActivity(intent);
            } catch (Exception e) {
                // no activity can handle the download link
            }
        });

        presenter.getURL(UserInfoUtils.getUserInfo(context).getGuid(), MyApplication.token, (String) SPUtils.get(context, "Citycode", ""));
    }

    private volatile long timeStay;
    private void onTick(long timeStay) {
        // Fires when the cumulative count equals exactly 10. A day whose checkpoint is already
        // past 10 never triggers it again.
        if (timeStay == 10) {
            presenter.getRedBean(UserInfoUtils.getUserInfo(context).getGuid(), 3);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mAgentWeb != null)
            mAgentWeb.destroy();
        // Stopping here saves the elapsed time if the view goes away while the timer runs.
        stopTimer();
    }

    private Disposable disposable;
    private long timeStayCheckPoint = 0;
    private void startTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        FragmentActivity activity = getActivity();
        // The saved checkpoint is read only while the in-memory one is 0. It reads as 0 if it was
        // saved on another day.
        if (timeStayCheckPoint == 0 && activity != null) {
            timeStayCheckPoint = ((ReadTimeCheckPoint) SPUtils.get(activity, "discover_time_check_point", new ReadTimeCheckPoint(0L))).getCheckpoint();
        }

        timeStay = timeStayCheckPoint;
        // interval emits 0,1,2,… once per second, shifted by the checkpoint plus one. With
        // checkpoint 7 the ticks are 8,9,10, so the red-bean request comes on the third tick.
        disposable = Observable.interval(1L, TimeUnit.SECONDS).map(aLong -> aLong + 1 + timeStayCheckPoint).subscribe(aLong -> {
            timeStay = aLong;
            onTick(aLong);
        });
    }

    private void stopTimer() {
        // Saving happens only when a live timer is stopped, so a second stopTimer call writes
        // nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;

            // The last tick becomes the new checkpoint. Stopping at 25 means the next start
            // continues from 25 on the same day.
            timeStayCheckPoint = timeStay;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                SPUtils.put(activity, "discover_time_check_point", new ReadTimeCheckPoint(timeStayCheckPoint));
            }
        }
    }


    @Override
    public DiscoveryPage.Presenter initPresenter() {
        return new DiscoveryPresenter(this);
    }

    @Override
    public void onURLGet(String title, String url) {
        SPUtils.put(context, "discovery_module_url", url);
        String urlFull = url + ParamsHandleUtil.getUserInfoURLParams(context);
        // The page loads only once init has run, since first must be false and the web view must
        // exist.
        if (!first && mAgentWeb != null) {
            mAgentWeb.getUrlLoader().loadUrl(urlFull);
        }
        // An empty title falls back to the last saved title or a default. A non-empty one is shown
        // and saved.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText((String) SPUtils.get(context, "discovery_module_title", "探索"));
        } else {
            tvTitle.setText(title);
            SPUtils.put(context, "discovery_module_title", title);
        }
    }

    @Override
    public void onURLGetFailed() {
        if (!first && mAgentWeb != null) {
            // On failure, the last saved address or a built-in default gets the user parameters
            // appended and is loaded.
            mAgentWeb.getUrlLoader().loadUrl((String) SPUtils.get(context, "discovery_module_url", "https://toutiao.eastday.com/?qid=qid11212") + ParamsHandleUtil.getUserInfoURLParams(context));
        }
        tvTitle.setText((String) SPUtils.get(context, "discovery_module_title", "探索"));
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Counts pages visited. It starts at 1 for the initial load with back hidden, and a link
     * brings it to 2 and shows back.
     */
    private int pages = 1;
    private void addPageNum() {
        pages++;
        if (pages > 1) {
            btnBack.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.INVISIBLE);
        }
    }

    private void subPageNum() {
        pages--;
        // The count is clamped at 1 so extra back presses cannot push it below the first page.
        // Going back from 2 to 1 hides the button.
        if (pages <= 1) {
            pages = 1;
            btnBack.setVisibility(View.INVISIBLE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A checkpoint stamped with its creation time, so a value stored yesterday reads as 0 today.
     */
    class ReadTimeCheckPoint {
        private long checkpoint;
        private Date saveDate;

        ReadTimeCheckPoint(long checkpoint) {
            this.checkpoint = checkpoint;
            saveDate = new Date();
        }

        long getCheckpoint() {
            if (!CommonUtils.isSameDay(saveDate, new Date())) {
                return 0;
            }
            return checkpoint;
        }
    }
}
