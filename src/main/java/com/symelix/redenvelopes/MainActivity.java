/*
 * Hosts the four bottom tabs as fragments that are all added once, kept hidden, and then revealed
 * one at a time. onCreate builds or reuses each tab fragment and hides it, onPostCreate shows the
 * starting tab, and selectTab is the single place that swaps visibility, updates the selected
 * TextView and records currentTab. The actionStart variants carry a starting tab or an update
 * prompt as extras, which onCreate and onNewIntent hand to showUpdateDialog. A user who is not
 * logged in is sent to phone verification before any layout is built.
 */
package com.symelix.redenvelopes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.base.MyApplication;
import com.symelix.redenvelopes.bizz.account.VerifyPhoneActivity;
import com.symelix.redenvelopes.bizz.chat.ConversationListFragment;
import com.symelix.redenvelopes.bizz.discovery.DiscoveryFragment;
import com.symelix.redenvelopes.bizz.envelopes.EnvelopesFragment;
import com.symelix.redenvelopes.bizz.usercenter.UserCenterFragment;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.PublishDialog;

/**
 * 首页：底部标签切换首页地图、探索、消息和我的，标签页用show()/hide()切换，这样各页的onHiddenChanged会被调用；
 * 中间的发布按钮打开发红包、发活动、发优惠圈的选择
 */
public class MainActivity extends BaseActivity {
    /**
     * Extra keys read back by onPostCreate, onNewIntent and showUpdateDialog; the actionStart
     * methods write them.
     */
    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_ANDROID_URL = "androidUrl";
    private static final String EXTRA_VERSION_DES = "versionDes";

    /**
     * tabIds[i], tabs[i] and the fragment tag String.valueOf(i) all describe the same tab, so this
     * order must match the cases in createTab.
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_discovery, R.id.tab_message, R.id.tab_me};
    private final Fragment[] tabs = new Fragment[tabIds.length];
    /**
     * -1 means no tab is shown yet; onPostCreate picks the starting tab only while it is still
     * negative.
     */
    private int currentTab = -1;
    /**
     * Time of the back press that last showed the exit hint, compared against the 2000 ms window
     * in onBackPressed.
     */
    private long lastBackTime;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Clearing the task removes the activities started before this one, so back presses end
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * @param tab 要显示的标签，0是首页
     */
    public static void actionStart(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 登录时服务器提示有可选更新
     */
    public static void actionStart(Context context, String androidUrl, String versionDes) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_ANDROID_URL, androidUrl);
        intent.putExtra(EXTRA_VERSION_DES, versionDes);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Redirects and returns before setContentView, so none of the tab setup below runs for a
        // logged-out user.
        if (!UserInfoUtils.isLogin(this)) {
            VerifyPhoneActivity.actionStart(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        setImmersive();

        findViewById(R.id.btn_publish).setOnClickListener(v -> new PublishDialog(this).show());
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            TextView tab = findViewById(tabIds[i]);
            // After the system recreates the activity, the fragment manager already holds the tabs
            // under tags "0" to "3"; reusing them avoids adding a second copy on top.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            tabs[i] = restored != null ? restored : createTab(i);
            tab.setOnClickListener(v -> selectTab(index));
            // 先隐藏着加进来，selectTab时show，首个标签也能收到onHiddenChanged(false)
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Restored fragments are already attached, so only newly created ones are added.
            if (restored == null) {
                transaction.add(R.id.fl_container, tabs[i], String.valueOf(i));
            }
            // Every tab is hidden here, including restored ones that were visible before, so
            // selectTab can assume none is showing; commitNow applies it before the next loop
            // pass.
            transaction.hide(tabs[i])
                    .commitNow();
        }
        showUpdateDialog(getIntent());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 标签页的视图在onStart里才创建好，这之后再显示第一个标签
        if (currentTab < 0) {
            // Without a tab extra the home tab (0) is shown.
            selectTab(getIntent().getIntExtra(EXTRA_TAB, 0));
        }
    }

    /**
     * 标签页：0首页地图、1探索、2消息、3我的
     */
    private Fragment createTab(int index) {
        // The default null is not reached from onCreate, whose loop passes only 0 to 3.
        switch (index) {
            case 0:
                return new EnvelopesFragment();
            case 1:
                return new DiscoveryFragment();
            case 2:
                return new ConversationListFragment();
            case 3:
                return new UserCenterFragment();
            default:
                return null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Falls back to currentTab when the intent has no tab extra, which selectTab treats as a
        // no-op, so an update-only intent keeps the visible tab.
        selectTab(intent.getIntExtra(EXTRA_TAB, currentTab));
        showUpdateDialog(intent);
    }

    private void selectTab(int index) {
        // Ignores out-of-range indices and a repeat of the current tab, e.g. selectTab(5) or a tap
        // on the already selected tab.
        if (index < 0 || index >= tabs.length || tabs[index] == null || index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: going from tab 0 to tab 2 hides tab 0's fragment and deselects its TextView in
        // the same transaction that shows tab 2; on the first call currentTab is -1 and nothing is
        // hidden.
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
            findViewById(tabIds[currentTab]).setSelected(false);
        }
        transaction.show(tabs[index]).commitNow();
        findViewById(tabIds[index]).setSelected(true);
        currentTab = index;
    }

    private void showUpdateDialog(Intent intent) {
        String androidUrl = intent.getStringExtra(EXTRA_ANDROID_URL);
        // No URL means no update was offered; versionDes is optional and replaced by a default
        // prompt when empty.
        if (TextUtils.isEmpty(androidUrl)) {
            return;
        }
        String versionDes = intent.getStringExtra(EXTRA_VERSION_DES);
        new AlertDialog.Builder(this)
                .setMessage(TextUtils.isEmpty(versionDes) ? "有新版本，是否更新？" : versionDes)
                .setPositiveButton("下载", (dialog, which) -> {
                    // ACTION_VIEW throws when no installed app can open the URL, so the user is
                    // told to update through an app store instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(androidUrl)));
                    } catch (Exception e) {
                        Toast.makeText(this, "请去应用商店更新", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        // The Discovery tab gets the first chance to consume back; the cast relies on tabs[1]
        // being the DiscoveryFragment from createTab(1) or restored under tag "1".
        if (currentTab == 1 && ((DiscoveryFragment) tabs[1]).onBackPressed()) {
            return;
        }
        // Two presses within 2000 ms exit: presses at 10000 and 11500 ms exit, while a second
        // press at 12500 ms only restarts the window and shows the hint again.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            lastBackTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            return;
        }
        ((MyApplication) getApplication()).exit();
    }
}
