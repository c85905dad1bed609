/*
 * Hosts a one-to-one chat screen. A static starter checks the target user id. onCreate attaches a
 * ChatMainFragment with the launch extras and makes this activity its helper. Bubble taps are
 * routed by the message's ext "type" value to other screens. Type "2" instead asks the presenter
 * for a payment status, whose answer returns through onPaymentStatus. Back presses go to the
 * fragment, and an intent for a different user restarts the activity.
 */
package com.symelix.redenvelopes.bizz.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bizz.account.MembershipActivity;
import com.symelix.redenvelopes.bizz.activity.ManoeuvreDetailActivity;
import com.symelix.redenvelopes.bizz.ad.AdvDetailActivity;
import com.symelix.redenvelopes.bizz.ad.discountcircle.DiscountCircleListActivity;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.bizz.luckdraw.record.MyLuckDrawActivity;
import com.symelix.redenvelopes.bizz.order.OrderDetailActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.bizz.wallet.MyWalletActivity;
import com.symelix.redenvelopes.bizz.wallet.envelope.SendEnvelopDetailActivity;
import com.symelix.redenvelopes.bizz.wallet.redbean.RedBeanBudgetActivity;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.utils.ParamsHandleUtil;
import com.symelix.redenvelopes.utils.UserInfoUtils;

public class ChatActivity extends BaseMVPActivity<ChatPage.Presenter> implements ChatPage.View, ChatMainFragment.ChatMainFragmentHelper {

    private ChatMainFragment chatFragment;
    /**
     * Chat partner id, read from the "userId" extra in initParams; onNewIntent compares incoming
     * intents against it.
     */
    private String toChatUsername;

    /**
     * The intent is built first, but nothing starts if userId is empty or equals the signed-in
     * user's guid; a toast is shown instead.
     */
    public static void actionStart(Context context, String userId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);

        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(context.getApplicationContext(), "用户不存在！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.equals(UserInfoUtils.getUserInfo(context).getGuid(), userId)) {
            Toast.makeText(context.getApplicationContext(), "不能和自己聊天！", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Runs from onCreate; if the extra is absent, the field stays null.
     */
    private void initParams() {
        toChatUsername = getIntent().getStringExtra("userId");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setImmersive();
        // The status bar tint is applied only on API 23 and above; older devices keep the theme's
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ff2f2f"));//改变状态栏的颜色
        }
        initParams();
        // 进入主页面
        chatFragment = (ChatMainFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (chatFragment == null) {
            chatFragment = new ChatMainFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }
        // Set on both paths, so a fragment found in the manager also gets this activity as its
        // helper.
        chatFragment.setChatFragmentHelper(this);
    }

    @Override
    public ChatPage.Presenter initPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // enter to another chat directly
        String userId = intent.getStringExtra("userId");
        // Same user: the intent is handled normally and the current chat stays. Different user:
        // this instance finishes and a new one starts with the new intent.
        if (toChatUsername.equals(userId)) {
            super.onNewIntent(intent);
        }else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the fragment; super.onBackPressed is never called
        // here.
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        }
    }

    @Override
    public void onAvatarClick(String username) {
        UserHomePageActivity.actionStart(this, username);
    }

    /**
     * Left empty, so a long press on an avatar does nothing.
     */
    @Override
    public void onAvatarLongClick(String username) {

    }

    /**
     * Returns true when the tap was handled here and false otherwise. "type" is compared through
     * String.valueOf, so a numeric 1 and the string "1" match alike. Only the first matching
     * branch runs, and a branch whose url or guid is missing falls through to return false.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Type "1" is a link message and needs a String url; a missing title is passed on as null.
        if (message.ext() != null && message.ext().containsKey("type") && (String.valueOf(message.ext().get("type")).equals("1"))
                && message.ext().containsKey("url") && message.ext().get("url") instanceof String) {
            String url = (String) message.ext().get("url");
            String title = (String) message.ext().get("title");
            if (!TextUtils.isEmpty(url)) {
                // 用户参数只拼在本应用服务器的网页后面，别人发来的外部链接原样打开
                boolean ownHost = TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(API.BASE_URL).getHost());
                WebViewActivity.actionStart(this, title, ownHost ? url + ParamsHandleUtil.getUserInfoURLParams(context) : url, true);
                return true;
            }
        } else if (message.ext() != null
                && message.ext().containsKey("type") && (String.valueOf(message.ext().get("type")).equals("2"))) {
            String guid = "";
            if (message.ext().containsKey("guid") && message.ext().containsKey("guid") && message.ext().get("guid") instanceof String) {
                guid = (String) message.ext().get("guid");
            }
            if (!TextUtils.isEmpty(guid)) {
                // Type "2" does not navigate here. The presenter looks up the payment status for
                // the signed-in user and this guid, and onPaymentStatus picks the screen later.
                presenter.getPaymentStatus(UserInfoUtils.getUserInfo(context).getGuid(), guid);
                return true;
            }
        } else if (message.ext() != null
                && message.ext().containsKey("type") && (String.valueOf(message.ext().get("type")).equals("3"))) {
            String guid = "";
            if (message.ext().containsKey("guid") && message.ext().containsKey("guid") && message.ext().get("guid") instanceof String) {
                guid = (String) message.ext().get("guid");
            }
            if (!TextUtils.isEmpty(guid)) {
                AdvDetailActivity.actionStart(this, guid);
                return true;
            }
        } else if (message.ext() != null
                && message.ext().containsKey("type") && (String.valueOf(message.ext().get("type")).equals("5") || String.valueOf(message.ext().get("type")).equals("7")  || String.valueOf(message.ext().get("type")).equals("9"))) {
            String guid = "";
            if (message.ext().containsKey("guid") && message.ext().containsKey("guid") && message.ext().get("guid") instanceof String) {
                guid = (String) message.ext().get("guid");
            }
            if (!TextUtils.isEmpty(guid)) {
                AdvDetailActivity.actionStart(this, guid);
                return true;
            }
        } else if (message.ext() != null
                && message.ext().containsKey("type") && (String.valueOf(message.ext().get("type")).equals("6") || String.valueOf(message.ext().get("type")).equals("8") || String.valueOf(message.ext().get("type")).equals("10"))) {
            String guid = "";
            if (message.ext().containsKey("guid") && message.ext().containsKey("guid") && message.ext().get("guid") instanceof String) {
                guid = (String) message.ext().get("guid");
            }
            if (!TextUtils.isEmpty(guid)) {
                ManoeuvreDetailActivity.actionStart(this, guid);
                return true;
            }
        } else if (message.ext() != null
                && message.ext().containsKey("type") && (String.valueOf(message.ext().get("type")).equals("4"))) {
            String guid = "";
            if (message.ext().containsKey("guid") && message.ext().containsKey("guid") && message.ext().get("guid") instanceof String) {
                guid = (String) message.ext().get("guid");
            }
            if (!TextUtils.isEmpty(guid)) {
                UserHomePageActivity.actionStart(this, guid);
                return true;
            }
        } else if (message.ext() != null
                && message.ext().containsKey("type") && (String.valueOf(message.ext().get("type")).startsWith("100"))) {
            String guid = "";
            String type = String.valueOf(message.ext().get("type"));
            if (message.ext().containsKey("guid") && message.ext().containsKey("guid") && message.ext().get("guid") instanceof String) {
                guid = (String) message.ext().get("guid");
            }
            // Codes 100001, 100003, 100004, 100005 and 100008 open screens that need no guid.
            // Codes 100002, 100006 and 100007 need a non-empty guid and return false without one.
            switch (type) {
                case "100001":
                    MembershipActivity.actionStart(this);
                    return true;
                case "100002":
                    if (!TextUtils.isEmpty(guid)) {
                        SendEnvelopDetailActivity.actionStart(this, guid);
                        return true;
                    } else {
                        return false;
                    }
                case "100003":
                    MyLuckDrawActivity.actionStart(this);
                    return true;
                case "100004":
                    RedBeanBudgetActivity.actionStart(this);
                    return true;
                case "100005":
                    DiscountCircleListActivity.actionStart(this);
                    return true;
                case "100006":
                    if (!TextUtils.isEmpty(guid)) {
                        AdvDetailActivity.actionStart(this, guid);
                        return true;
                    } else {
                        return false;
                    }
                case "100007":
                    if (!TextUtils.isEmpty(guid)) {
                        ManoeuvreDetailActivity.actionStart(this, guid);
                        return true;
                    } else {
                        return false;
                    }
                case "100008":
                    MyWalletActivity.actionStart(this);
                    return true;
                    default:
                        return false;
            }
        }
        // Reached when ext is null, no type branch matches, or a matched branch lacked its url or
        // guid.
        return false;
    }

    /**
     * Left empty; entering chat details triggers nothing here.
     */
    @Override
    public void onEnterToChatDetails() {

    }

    /**
     * Left empty, so a long press on a bubble does nothing in this activity.
     */
    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Returns false for every item, so this activity handles no extend-menu click itself.
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Returns null, so no custom chat row provider is supplied.
        return null;
    }

    /**
     * Left empty, so outgoing messages get no extra attributes from this activity.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    /**
     * Called by the presenter with the status it looked up. Any value other than 1 opens the order
     * detail for the guid. Status 1 opens the pay screen for a result, with request code 10086.
     */
    @Override
    public void onPaymentStatus(int status, String guid) {
        if (status != 1) {
            OrderDetailActivity.actionStart(context, guid);
        } else {
            PayActivity.actionStartForResult(this, guid, 0, Long.valueOf(-1L), "unity", 10086);
        }
    }

}
