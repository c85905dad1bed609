/*
 * Lists the chat conversations whose last message is a system notification, with pull-to-refresh,
 * swipe-to-delete and tap-to-open. The presenter loads the conversations, and onConversationGet
 * copies them into the list field and gives them to the adapter. Both click handlers index into
 * that same list by adapter position. While the activity is resumed it registers a message
 * listener and a connection listener with the EMClient chat SDK, and every event they act on asks
 * the presenter to reload on the UI thread; onPause unregisters both.
 */
package com.symelix.redenvelopes.bizz.chat.system;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bizz.chat.ChatActivity;
import com.symelix.redenvelopes.bizz.chat.ConversationAdapter;
import com.symelix.redenvelopes.bizz.discovery.DiscoveryEmptyActivity;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.ScreenUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

// 系统消息分发的Conversation
public class SystemConversationListActivity extends BaseMVPActivity<SystemConversationListPage.Presenter> implements SystemConversationListPage.View {
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * The conversations currently shown; a fresh copy replaces it on each load, and the delete
     * handler removes rows from it directly.
     */
    private ArrayList<EMConversation> list;
    private ConversationAdapter adapter;
    // 监听新消息
    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) { // 收到新消息
            //接收到新消息则将消息列表进行更新
            refreshUIWithMessage();

            // 震动
            Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // getSystemService can return null when the service is unavailable, so the vibration
            // is skipped in that case.
            if (null != vib) {
                vib.vibrate(500L);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            refreshUIWithMessage();
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshUIWithMessage();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    //监听连接状态，连接成功后刷新会话列表
    private EMConnectionListener emConnectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(final int error) {
        }

        @Override
        public void onConnected() {
            refreshUIWithMessage();
        }
    };

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SystemConversationListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_con_list);
        ButterKnife.bind(this);
        setImmersive();
        initView();
    }

    private void initView() {
        final SystemConversationListActivity self = this;

        headBar.setOnBackClickListener(v -> self.finish());
        // The whole list is reloaded on each pull-down, so load-more paging is switched off.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> self.presenter.getConversation());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Every row gets one red 删除 item on its right side, 79 dp wide and tall, converted to
        // pixels for the screen density.
        recyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            swipeRightMenu.addMenuItem(new SwipeMenuItem(self)
                    .setBackgroundColor(Color.parseColor("#ff2f2f"))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(14)
                    .setWidth(ScreenUtils.dp2px(self.context, 79.0F))
                    .setHeight(ScreenUtils.dp2px(self.context, 79.0F)));
        });
        // Deleting marks the conversation's messages read, asks the SDK to delete the conversation
        // keyed by its last message's user name with false as the second argument, then removes
        // the row locally and redraws the whole adapter.
        recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            L.d("adapterPosition= " + adapterPosition);
            L.d("menuPosition= " + menuBridge.getPosition());

            // A null entry has nothing to delete, so the swipe action stops here.
            if (self.list.get(adapterPosition) == null) return;
            self.list.get(adapterPosition).markAllMessagesAsRead();
            EMClient.getInstance().chatManager().deleteConversation(
                    self.list.get(adapterPosition).getLastMessage().getUserName(), false);

            self.list.remove(adapterPosition);
            self.adapter.notifyDataSetChanged();
        });
        recyclerView.setOnItemClickListener((view, adapterPosition) -> {
            EMConversation conversation = self.list.get(adapterPosition);

            // A null entry opens the empty discovery page titled 系统消息 instead of a chat; otherwise
            // the chat opens for that conversation's id.
            if (null == conversation) {
                DiscoveryEmptyActivity.actionStart(self.context, "系统消息");
            } else {
                ChatActivity.actionStart(self.context, conversation.conversationId());
            }
        });
        // The adapter is created here but only attached in onConversationGet, once data has
        // arrived.
        adapter = new ConversationAdapter(context);
    }

    @Override
    public SystemConversationListPage.Presenter initPresenter() {
        return new SystemConversationListPresenter(this);
    }

    @Override
    public void onConversationGet(List<EMConversation> list) {
        // Copying into a new list means local deletions touch only this screen's copy; the same
        // adapter is set again on every load.
        this.list = new ArrayList<>();
        this.list.addAll(list);
        adapter.setDataNoSys(this.list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshFinish() {
        smartRefresh.finishRefresh();
    }

    private void refreshUIWithMessage() {
        final SystemConversationListActivity self = this;
        // runOnUiThread makes the presenter call from the UI thread whatever thread the SDK
        // listener callback runs on; the presenter then moves the actual loading to an IO thread.
        self.runOnUiThread(() -> {
            self.presenter.getConversation();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while another screen, such as a chat
        // opened from this list, was in front.
        presenter.getConversation();

        //设置会话消息接收监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        //设置会话消息状态监听
        EMClient.getInstance().addConnectionListener(emConnectionListener);
    }

    @Override
    protected void onPause() {
        // Removing both listeners here mirrors their registration in onResume, so each
        // resume/pause cycle adds and removes them once.
        super.onPause();
        //取消会话消息接收监听
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        //取消会话消息状态监听
        EMClient.getInstance().removeConnectionListener(emConnectionListener);
    }
}
