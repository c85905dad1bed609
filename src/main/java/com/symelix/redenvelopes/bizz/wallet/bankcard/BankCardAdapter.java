/*
 * Shows a user's bank cards in a RecyclerView, followed by one extra trailing row that offers to
 * add a card. The adapter keeps its own copy of the cards. The constructor, addList and setList
 * copy entries into it, and the last two refresh the view. Every row view shares one click
 * listener, the adapter itself. It reads the card stored as the view's tag and hands it to the
 * registered OnItemClickListener, passing null for the add row so the host can tell the two apart.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.ViewBankCardResult;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Owned copy of the cards. Positions 0 to size-1 map into it, and position size is the add
     * row.
     */
    private List<ViewBankCardResult.Card> list = new ArrayList<>();
    private Context context;

    BankCardAdapter(Context context, final List<ViewBankCardResult.Card> list) {
        this.context = context;
        if (list != null && !list.isEmpty())
            this.list.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bank_card, viewGroup, false);
        // All rows share this adapter as their listener, and onClick finds the row's card through
        // the view tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The last position is one past the list, so it becomes the add row. Its tag is cleared
        // because a recycled view may still carry an earlier card, and the click handler treats a
        // null tag as the add action.
        if (position == list.size()) {
            holder.llDisplay.setVisibility(View.GONE);
            holder.llAdd.setVisibility(View.VISIBLE);
            holder.itemView.setTag(null);
        } else {
            final ViewBankCardResult.Card card = list.get(position);
            holder.itemView.setTag(card);
            holder.llDisplay.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.GONE);
            Glide.with(context)
                    .load("http://cdn.example/" + card.getPath())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_avatar)
                            .circleCrop()
                            .error(R.drawable.default_avatar))
                    .into(holder.ivAvatar);
            String cardInfo;
            // Masks the number down to its last four characters: for 6222020200112233 the text is
            // the name plus " *********2233". Numbers of four characters or fewer are appended
            // whole after the asterisks.
            if (TextUtils.isEmpty(card.getCardNumb()) || card.getCardNumb().length() <= 4) {
                cardInfo = card.getName() + " " + "*********" + card.getCardNumb();
            } else {
                cardInfo = card.getName() + " " + "*********" + card.getCardNumb().substring(card.getCardNumb().length() - 4);
            }
            holder.tvCardInfo.setText(cardInfo);
            holder.tvCardType.setText(card.getTypeName());
        }
    }

    @Override
    public int getItemCount() {
        // One more than the card count because of the add row, so an empty list still reports 1
        // item.
        return list.size() + 1;
    }

    /**
     * Appends a following page. Empty or null input leaves both the list and the view untouched.
     */
    void addList(final List<ViewBankCardResult.Card> list) {
        if (list != null && !list.isEmpty()) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents and refreshes even when the new list is empty, so the view then shows
     * only the add row.
     */
    public void setList(final List<ViewBankCardResult.Card> list) {
        this.list.clear();
        if (list != null && !list.isEmpty()) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Null for the add row, a Card otherwise.
        final ViewBankCardResult.Card card = (ViewBankCardResult.Card) view.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, card);
        }
    }

    /**
     * Each row holds both layouts, the card display and the add prompt, and onBindViewHolder
     * toggles which one is visible.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_card_info)
        TextView tvCardInfo;
        @BindView(R.id.tv_card_type)
        TextView tvCardType;
        @BindView(R.id.ll_display)
        LinearLayout llDisplay;
        @BindView(R.id.ll_add)
        LinearLayout llAdd;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, ViewBankCardResult.Card bean);
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and null stops click
     * reporting.
     */
    void setOnItemClickListener(final OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
