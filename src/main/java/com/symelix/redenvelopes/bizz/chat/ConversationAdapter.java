/*
 * Binds chat conversations from the Hyphenate SDK into RecyclerView rows. setDataNoSys swaps in
 * the list and does not redraw. For each position, onBindViewHolder either draws the fixed system
 * row for a null entry or looks up the other side's cached name and avatar by conversation id. It
 * then fills in the last message text, a short time, and an unread badge. Glide loads every avatar
 * with one shared option set, so missing or failed images fall back to the same round default
 * picture.
 */
package com.symelix.redenvelopes.bizz.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.IMUserInfo;
import com.symelix.redenvelopes.utils.EaseChatAvatarProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Conversation rows: the other side's avatar and name (as stored when the chat was opened), the
 * last message, its time and the unread count. A null entry is the "系统消息" row.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    private Context context;
    private List<EMConversation> list = new ArrayList<>();
    /**
     * Shared by every row. Placeholder and error both use the default avatar, and circleCrop makes
     * each image round.
     */
    private RequestOptions avatarOpt = new RequestOptions()
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)
            .circleCrop();

    public ConversationAdapter(Context context) {
        this.context = context;
    }

    /** Shows exactly these conversations; the list is kept, not copied. */
    public void setDataNoSys(ArrayList<EMConversation> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EMConversation conversation = list.get(position);
        // Every field is reset here because the holder may have shown a real conversation before.
        if (conversation == null) {
            holder.tvName.setText("系统消息");
            holder.tvMessage.setText("");
            holder.tvTime.setText("");
            holder.tvUnread.setVisibility(View.GONE);
            Glide.with(holder.ivAvatar).load(R.drawable.default_avatar).apply(avatarOpt).into(holder.ivAvatar);
            return;
        }
        IMUserInfo info = EaseChatAvatarProvider.getIMInfo(conversation.conversationId());
        // Falls back to the raw conversation id when no cached name exists.
        holder.tvName.setText(info != null && info.getName() != null ? info.getName() : conversation.conversationId());
        // A relative avatar path is prefixed with the file host. Without cached info a null model
        // is loaded, which makes Glide show the default avatar.
        Glide.with(holder.ivAvatar)
                .load(info != null && info.getAvatar() != null ? "http://file.example/" + info.getAvatar() : null)
                .apply(avatarOpt)
                .into(holder.ivAvatar);
        EMMessage last = conversation.getLastMessage();
        holder.tvMessage.setText(last == null || last.getText() == null ? "" : last.getText());
        // A conversation with no last message shows no time. Otherwise the message time is shown
        // as month-day hour:minute.
        holder.tvTime.setText(last == null ? ""
                : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
        // A zero count hides the badge, but the text is still set below, so a recycled badge never
        // keeps an old number.
        int unread = conversation.getUnreadMsgCount();
        holder.tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped for display: 150 shows as "99+" and 7 as "7".
        holder.tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvMessage;
        TextView tvTime;
        TextView tvUnread;

        ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvMessage = view.findViewById(R.id.tv_message);
            tvTime = view.findViewById(R.id.tv_time);
            tvUnread = view.findViewById(R.id.tv_unread);
        }
    }
}
