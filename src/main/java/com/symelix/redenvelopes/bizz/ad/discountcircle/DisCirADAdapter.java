/*
 * Shows discount-circle ads as rows in a `RecyclerView` and reports taps on a row, its avatar and
 * its earn button. The adapter keeps its own list, filled from the constructor, `setList`
 * (replace) or `addList` (append); both mutators trigger a full refresh. `onCreateViewHolder`
 * attaches the listeners once per holder. `onBindViewHolder` stores the row's ad as a tag on the
 * three clickable views, so each listener reads whichever ad the recycled holder currently shows.
 * Taps are forwarded to the listener set through `setOnItemClickListener`; until one is set, taps
 * are dropped.
 */
package com.symelix.redenvelopes.bizz.ad.discountcircle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.DiscountCircleListResult.DiscountCircleAD;
import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DisCirADAdapter extends RecyclerView.Adapter<DisCirADAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing list owned by the adapter; callers' lists are copied into it with `addAll`, so later
     * changes to a caller's list object do not show up here.
     */
    private List<DiscountCircleAD> list = new ArrayList<>();
    /**
     * Stays null until `setOnItemClickListener` is called; every handler checks it before
     * forwarding.
     */
    private OnItemClickListener mOnItemClickListener = null;

    DisCirADAdapter(Context context, List<DiscountCircleAD> list) {
        this.context = context;
        // A null or empty list leaves the adapter empty rather than failing.
        if (null != list && !list.isEmpty()) {
            this.list.addAll(list);
        }
    }

    /**
     * Callbacks for the three tap targets; this adapter always passes `false` as `isAttention` to
     * `onItemClick`.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, DiscountCircleAD ad, boolean isAttention);

        void onEarnClick(DiscountCircleAD ad);

        void onAvatarClick(DiscountCircleAD ad);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_circle, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        // Returning true consumes every touch event, so the `CheckBox` never toggles itself and
        // its checked state comes only from binding. `onEarnClick` fires only on `ACTION_UP` and
        // only when the remaining amount is non-zero. For example, an ad with amount 0 shows as
        // checked and ended, and touches on it do nothing.
        viewHolder.btnEarn.setOnTouchListener((v, event) -> {
            // The tag is read at event time rather than captured at creation, because the holder
            // is reused for different positions.
            DiscountCircleAD ad = (DiscountCircleAD) v.getTag();
            if (null != mOnItemClickListener && ad.getPromotSurplAmount() != 0) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    mOnItemClickListener.onEarnClick(ad);
                }
            }
            return true;
        });
        viewHolder.flAvatar.setOnClickListener(v -> {
            DiscountCircleAD ad = (DiscountCircleAD) v.getTag();
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onAvatarClick(ad);
            }
        });
        // A tap on the row body opens the item with `isAttention` fixed at false.
        itemView.setOnClickListener(v -> {
            DiscountCircleAD ad = (DiscountCircleAD) v.getTag();
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(v, ad, false);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row's ad is looked up by adapter position in the backing list.
        DiscountCircleAD data = this.list.get(position);
        // Tags are reset on every bind; the listeners created once in `onCreateViewHolder` depend
        // on these tags to find the current ad.
        holder.btnEarn.setTag(data);
        holder.itemView.setTag(data);
        holder.flAvatar.setTag(data);
        // The avatar URL is a fixed host prefix plus the ad's avatar path. The default avatar
        // shows while loading and on failure, and the image is circle-cropped.
        Glide.with(this.context)
                .load("http://files.example/" + data.getAvatrPath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .circleCrop()).into(holder.ivAvatar);
        holder.tvName.setText(data.getNickname());
        holder.tvSign.setText(data.getSignature());
        // The remaining amount is held in cents and passed through `CommonUtils.centToYuan` before
        // it is shown after a yuan sign.
        holder.tvMoney.setText(String.format("￥%s", CommonUtils.centToYuan(data.getPromotSurplAmount())));
        // Checked only when the remaining amount is exactly 0. It pairs with the label on the next
        // line and with the zero guard in the touch listener.
        holder.btnEarn.setChecked(data.getPromotSurplAmount() == 0);
        holder.btnEarn.setText(data.getPromotSurplAmount() == 0 ? "已经结束" : "赚佣金");
        holder.tvTitle.setText(data.getTitle());
        // The product image uses the same host prefix with the file path, a default picture as
        // placeholder and error image, and a center crop.
        Glide.with(this.context)
                .load("http://files.example/" + data.getPathFile())
                .apply(new RequestOptions()
                .placeholder(R.drawable.morenpic)
                .error(R.drawable.morenpic)
                .centerCrop()).into(holder.ivPro);
        // Only the value 1 shows the filled collect or like icon; any other value shows the
        // outline icon.
        holder.ivCollection.setImageResource(data.getCollection() == 1 ? R.mipmap.icon_collected : R.mipmap.icon_collect);
        holder.tvCollection.setText(String.valueOf(data.getCollectionNum()));
        holder.ivLike.setImageResource(data.getSupport() == 1 ? R.mipmap.icon_liked : R.mipmap.icon_like);
        holder.tvLike.setText(String.valueOf(data.getSupportNum()));
        // Browse and share show counts only; their icons, and the menu icon, are left as the
        // layout defines them.
        holder.tvSee.setText(String.valueOf(data.getBrowseNum()));
        holder.tvShare.setText(String.valueOf(data.getShareNum()));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Null or empty input returns early without a refresh. Otherwise rows are appended and the
     * whole list is redrawn.
     */
    void addList(List<DiscountCircleAD> list) {
        if (null == list || list.isEmpty()) return;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Always clears and notifies, so passing null or an empty list empties the displayed list.
     */
    public void setList(List<DiscountCircleAD> list) {
        this.list.clear();
        if (null != list && !list.isEmpty()) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Row holder whose fields are filled by `ButterKnife.bind` from the row layout; every
     * annotated id must exist there.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_avatar)
        FrameLayout flAvatar;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.iv_menu)
        ImageView ivMenu;
        @BindView(R.id.btn_earn)
        CheckBox btnEarn;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_pro)
        ImageView ivPro;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.iv_see)
        ImageView ivSee;
        @BindView(R.id.tv_see)
        TextView tvSee;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.iv_collection)
        ImageView ivCollection;
        @BindView(R.id.tv_collection)
        TextView tvCollection;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes every view field non-null before
            // `onCreateViewHolder` attaches its listeners.
            ButterKnife.bind(this, itemView);
        }
    }
}
