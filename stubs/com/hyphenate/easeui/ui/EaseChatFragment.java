// Stand-in for Hyphenate EaseUI: EaseChatFragment (the chat screen with one user). A plain view over
// the chat stand-in's store: a title naming the other user (the name the app stored for that chat id,
// as the chat list shows it, else the id), the conversation's messages oldest first, the user's own
// on the right on light red and the other user's on the left on white (a tap goes to the helper's
// onMessageBubbleClick), a text box and a send button. Opening it marks the conversation read;
// messages arriving while it shows are added. Views carry tags ("ease_title", "ease_list",
// "ease_input", "ease_send") instead of ids, since the kit has no resources here.
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.symelix.redenvelopes.bean.IMUserInfo;
import com.symelix.redenvelopes.utils.EaseChatAvatarProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with the user named by the "userId" argument.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {

    /** Calls back into the hosting screen. */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected String toChatUsername;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected EMConversation conversation;
    private final List<EMMessage> messages = new ArrayList<>();
    private ArrayAdapter<EMMessage> listAdapter;
    private EditText input;

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        this.chatFragmentHelper = helper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toChatUsername = getArguments() == null ? null : getArguments().getString("userId");
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, true);
        conversation.markAllMessagesAsRead();

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setTag("ease_title");
        IMUserInfo info = EaseChatAvatarProvider.getIMInfo(toChatUsername);
        title.setText(TextUtils.isEmpty(info.getName()) ? toChatUsername : info.getName());
        title.setTextSize(18);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(Color.parseColor("#ff2f2f"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(12), 0, dp(12));
        root.addView(title);
        ListView list = new ListView(getContext());
        list.setTag("ease_list");
        list.setBackgroundColor(Color.parseColor("#eeeeee"));
        list.setDivider(null);
        listAdapter = new ArrayAdapter<EMMessage>(getContext(), 0, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(getItem(position));
            }
        };
        list.setAdapter(listAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMessageBubbleClick(messages.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(getContext());
        input = new EditText(getContext());
        input.setTag("ease_input");
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setTag("ease_send");
        send.setText("发送");
        send.setOnClickListener(v -> sendTextMessage(input.getText().toString()));
        bar.addView(send);
        root.addView(bar);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onPause() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onPause();
    }

    /**
     * Sends a text message to the other user; empty text is not sent.
     */
    protected void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
        refresh();
    }

    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void refresh() {
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        listAdapter.clear();
        listAdapter.addAll(messages);
    }

    /** One message: the signed-in user's own on the right on light red, the other user's on the left on white. */
    private View row(EMMessage message) {
        boolean mine = TextUtils.equals(message.getFrom(), EMClient.getInstance().getCurrentUser());
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(mine ? Gravity.END : Gravity.START);
        row.setPadding(dp(12), dp(6), dp(12), dp(6));
        TextView text = new TextView(getContext());
        text.setText(message.getText());
        text.setTextSize(16);
        text.setTextColor(Color.parseColor("#333333"));
        text.setBackgroundColor(Color.parseColor(mine ? "#ffd6d6" : "#ffffff"));
        text.setPadding(dp(10), dp(8), dp(10), dp(8));
        text.setMaxWidth(dp(260));
        row.addView(text);
        return row;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        if (listAdapter != null) {
            conversation.markAllMessagesAsRead();
            refresh();
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}
