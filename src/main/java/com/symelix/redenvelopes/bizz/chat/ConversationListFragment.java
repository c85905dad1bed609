/*
 * Runs the messages tab. Its data comes from the presenter, which answers through
 * onConversationGet (the chat rows and the system dot), onMenuGet (the grid menu) and
 * refreshFinish (stops the pull-to-refresh spinner). load() does nothing unless the user is logged
 * in. It asks for the menu only until a menu answer has arrived, and asks for the conversations on
 * every call. The visible flag is set only by onHiddenChanged, so onResume reloads only after the
 * fragment has been shown through show/hide. The chat message listener is registered in onResume
 * and removed in onPause, so incoming messages refresh the list only while the fragment is
 * resumed.
 */
package com.symelix.redenvelopes.bizz.chat;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.bizz.chat.neighbour.NearByPeopleActivity;
import com.symelix.redenvelopes.bizz.chat.system.SystemConversationListActivity;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.NoScrollGridView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's messages tab: the system messages entry (with a dot while one is unread), nearby
 * people, the operator's menu (dictionary chat_android) and the chat conversations. It loads when
 * first shown and again whenever it is shown, resumed while shown, or a message arrives.
 */
public class ConversationListFragment extends BaseMVPFragment<ConversationListPage.Presenter>
        implements ConversationListPage.View {

    /**
     * Shown or hidden on each conversation result, according to the presenter's hasSystemMessage
     * flag.
     */
    private View vSysDot;
    private NoScrollGridView gvMenu;
    private SwipeRecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    /**
     * Given to the adapter once in onCreateView, then refilled in place by onConversationGet and
     * never replaced; the row click handler reads conversation ids from it by adapter position.
     */
    private ArrayList<EMConversation> list = new ArrayList<>();
    private ConversationAdapter adapter;
    /**
     * Stays false until onHiddenChanged(false) runs, so a fragment that is never hidden and shown
     * again does not load from onResume.
     */
    private boolean visible = false;
    /**
     * Set by any menu answer, even an empty or null list, so the menu is fetched at most once
     * after it succeeds; if no answer arrives, it stays false and the next load() asks again.
     */
    private boolean menuLoaded = false;

    /**
     * Only received and recalled messages trigger a reload; read, delivered, command and changed
     * events are ignored. All reloads go through refresh(), which moves the work to the UI thread.
     */
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refresh();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refresh();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        // The status-bar spacer gets the real status-bar height only on API 23 and above; on older
        // versions it keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.findViewById(R.id.v_statue_bar).getLayoutParams().height = getStatusBarHeight();
        }
        vSysDot = view.findViewById(R.id.v_sys_dot);
        gvMenu = view.findViewById(R.id.gv_menu);
        recyclerView = view.findViewById(R.id.recycler_view);
        smartRefresh = view.findViewById(R.id.smart_refresh);
        view.findViewById(R.id.rl_system).setOnClickListener(v -> SystemConversationListActivity.actionStart(context));
        view.findViewById(R.id.rl_nearby).setOnClickListener(v -> NearByPeopleActivity.actionStart(context));
        // A menu item opens in the web page with the close button only when its URL is non-empty;
        // an item without a URL ignores the tap.
        gvMenu.setOnItemClickListener((parent, v, position, id) -> {
            SystemDictionaryItem item = (SystemDictionaryItem) parent.getAdapter().getItem(position);
            if (!TextUtils.isEmpty(item.getUrl())) {
                WebViewActivity.actionStart(context, item.getName(), item.getUrl(), true);
            }
        });
        // Only pull-down is enabled. A pull asks for conversations again, and the spinner stops
        // only when the presenter calls refreshFinish.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> presenter.getConversation());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The position indexes into list, so list must match what the adapter currently shows.
        recyclerView.setOnItemClickListener((v, position) ->
                ChatActivity.actionStart(context, list.get(position).conversationId()));
        adapter = new ConversationAdapter(context);
        adapter.setDataNoSys(list);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public ConversationListPage.Presenter initPresenter() {
        return new ConversationListPresenter(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is inverted into visible; every time the tab becomes shown, it reloads.
        visible = !hidden;
        if (visible) {
            load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and removing in onPause keeps exactly one registration while resumed,
        // and none while paused.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        if (visible) {
            load();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * Without a login there is no user guid for the menu request, so both requests are skipped.
     */
    private void load() {
        if (!UserInfoUtils.isLogin(context)) {
            return;
        }
        if (!menuLoaded) {
            presenter.getMenu(UserInfoUtils.getUserInfo(context).getGuid());
        }
        presenter.getConversation();
    }

    /** Message callbacks may come off the main thread. */
    private void refresh() {
        // getActivity() is null once the fragment is detached; a message arriving then is dropped
        // rather than posted.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> presenter.getConversation());
        }
    }

    @Override
    public void onConversationGet(List<EMConversation> list, boolean hasSystemMessage) {
        // Clearing and refilling the same list object keeps the adapter and the click handler in
        // step.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        vSysDot.setVisibility(hasSystemMessage ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMenuGet(List<SystemDictionaryItem> list) {
        // Set before building the adapter. A null or empty result still counts as loaded, and it
        // hides the grid.
        menuLoaded = true;
        gvMenu.setAdapter(new BigIPAdapter(context, list));
        gvMenu.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshFinish() {
        smartRefresh.finishRefresh();
    }
}
