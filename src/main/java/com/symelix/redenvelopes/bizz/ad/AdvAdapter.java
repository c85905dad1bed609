/*
 * Shows a list of ads in a RecyclerView and forwards taps to a single listener. The adapter keeps
 * its own copy of the list; addList, setList, clear, selectAll and setCheckMode change state and
 * then refresh the whole list. Each bind stores the row's Adv as the tag of every clickable child,
 * and onClick and the earn touch handler read that tag back to know which ad was tapped. In check
 * mode every tap is reported as a selection; otherwise the tapped view's id picks the callback.
 * Selection lives in each Adv's own check flag, which getSelect reads back.
 */
package com.symelix.redenvelopes.bizz.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.ViewADResult;
import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvAdapter extends RecyclerView.Adapter<AdvAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Adapter-owned list, but its elements are the caller's Adv objects, so check flags set here
     * are visible on them too.
     */
    private List<ViewADResult.Adv> list;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; while it is null, every tap is ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * When true, rows show their checkbox and every tap is reported as a selection rather than an
     * action.
     */
    private boolean checkMode;
    AdvAdapter(Context context, List<ViewADResult.Adv> list) {
        // Copying means later changes to the caller's list do not reach the adapter; a null or
        // empty list leaves it empty.
        this.list = new ArrayList<>();
        this.checkMode = false;
        this.context = context;
        if (list != null && !list.isEmpty()) {
            this.list.addAll(list);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
        // Taps on the row itself reach onClick and fall into its default branch.
        view.setOnClickListener(this);
        ViewHolder holder = new ViewHolder(view);
        // Returning true consumes every touch on the earn button, so this handler alone decides
        // what a press on it does.
        holder.btnEarn.setOnTouchListener((v, event) -> {
            ViewADResult.Adv adv = (ViewADResult.Adv) v.getTag();
            if (mOnItemClickListener != null) {
                // A press fires once on release. In check mode it selects
                // the row; otherwise it fires only while the remaining promotion amount is non-zero.
                if (checkMode) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        mOnItemClickListener.onItemClick(v, adv, true);
                    }
                } else if (adv.getPromotSurplAmount() != 0L && MotionEvent.ACTION_UP == event.getAction()) {
                    mOnItemClickListener.onEarnClick(adv);
                }
            }
            return true;
        });
        holder.btnEarn.setOnClickListener(this);
        holder.btnSeeMore.setOnClickListener(this);
        holder.ivLike.setOnClickListener(this);
        holder.tvLike.setOnClickListener(this);
        holder.ivCollection.setOnClickListener(this);
        holder.tvCollection.setOnClickListener(this);
        holder.ivShare.setOnClickListener(this);
        holder.tvShare.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set on every bind because a recycled holder keeps the visibility left by its previous
        // row.
        if (checkMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        ViewADResult.Adv adv = list.get(position);
        // Tags are rebound each time, since a recycled holder's views still carry the previous
        // row's Adv.
        holder.itemView.setTag(adv);
        holder.checkBox.setTag(adv);
        holder.ivCollection.setTag(adv);
        holder.tvCollection.setTag(adv);
        holder.ivShare.setTag(adv);
        holder.tvShare.setTag(adv);
        holder.ivLike.setTag(adv);
        holder.tvLike.setTag(adv);
        holder.btnEarn.setTag(adv);
        holder.btnSeeMore.setTag(adv);
        // The image path is appended to a fixed host; the default avatar is shown while loading
        // and on error.
        Glide.with(context)
                .load("http://img.example/" + adv.getFilePath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .centerCrop())
                .into(holder.ivPro);
        holder.tvTime.setText(adv.getRelsTime());
        holder.tvTitle.setText(adv.getTitle());
        if (adv.getType() == 2) {//求购
            holder.llTransType.setVisibility(View.GONE);
            holder.btnSeeMore.setVisibility(View.VISIBLE);
        } else if (adv.getType() == 1) {//转让
            holder.llTransType.setVisibility(View.VISIBLE);
            holder.btnSeeMore.setVisibility(View.GONE);
            // An empty or "0" price shows a fixed zero text; any other value is passed through
            // centToYuan before formatting.
            if (!TextUtils.isEmpty(adv.getCnyPrice()) && !"0".equals(adv.getCnyPrice())) {
                holder.tvPrice.setText(String.format("价格：￥%s元", CommonUtils.centToYuan(adv.getCnyPrice())));
            } else {
                holder.tvPrice.setText("价格￥：0元");
            }
            // Same rule for postage: empty or "0" shows the no-postage text instead of an amount.
            if (!TextUtils.isEmpty(adv.getCnyPostage()) && !"0".equals(adv.getCnyPostage())) {
                holder.tvPostage.setText(String.format("邮费：%s元", CommonUtils.centToYuan(adv.getCnyPostage())));
            } else {
                holder.tvPostage.setText("无邮费");
            }
            // The transfer code is turned into a label by getTransManner.
            holder.tvTransType.setText(getTransManner(adv.getTranstnManner()));
        } else {
            // Types other than 1 and 2 hide both the transfer block and the see-more button.
            holder.llTransType.setVisibility(View.GONE);
            holder.btnSeeMore.setVisibility(View.GONE);
        }
        holder.ivCollection.setImageResource(adv.getCollection() == 1 ? R.mipmap.icon_collected : R.mipmap.icon_collect);
        holder.tvCollection.setText(String.valueOf(adv.getCollectionNum()));
        holder.ivLike.setImageResource(adv.getSupport() == 1 ? R.mipmap.icon_liked : R.mipmap.icon_like);
        holder.tvLike.setText(String.valueOf(adv.getSupportNum()));
        holder.tvSee.setText(String.valueOf(adv.getBrowseNum()));
        holder.tvShare.setText(String.valueOf(adv.getShareNum()));
        // Only business type 2 shows the earn button and the count; every other type hides both.
        if (adv.getBusinessType() != 2) {
            holder.btnEarn.setVisibility(View.GONE);
            holder.tvCount.setVisibility(View.GONE);
        } else {
            holder.btnEarn.setVisibility(View.VISIBLE);
            holder.tvCount.setVisibility(View.VISIBLE);
            // A zero remaining amount checks the button and shows the ended text, and the touch
            // handler likewise skips onEarnClick for zero: 0 shows ended and does nothing, while
            // 500 shows the earn label and fires.
            holder.btnEarn.setChecked(adv.getPromotSurplAmount() == 0);
            holder.btnEarn.setText(adv.getPromotSurplAmount() == 0 ? "已经结束" : "赚佣金");
            holder.tvCount.setText(adv.getExpect());
        }
        // Read from the item's own flag, so selections survive scrolling, recycling and mode
        // changes.
        holder.checkBox.setChecked(adv.isCheck());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * A null or empty list is ignored without a refresh; otherwise entries are appended after the
     * existing ones.
     */
    void addList(List<ViewADResult.Adv> addList) {
        if (addList != null && !addList.isEmpty()) {
            list.addAll(addList);
            notifyDataSetChanged();
        }
    }

    public void setList(List<ViewADResult.Adv> addList) {
        // Clears first and always refreshes, so a null or empty argument empties the visible list.
        list.clear();
        if (addList != null && !addList.isEmpty()) {
            list.addAll(addList);
        }
        notifyDataSetChanged();
    }

    public void setCheckMode(boolean checkMode) {
        // A full refresh makes every visible row rebind and show or hide its checkbox.
        this.checkMode = checkMode;
        notifyDataSetChanged();
    }

    public boolean getCheckMode() {
        return checkMode;
    }

    /**
     * Builds a new list of the flagged items in adapter order; it is empty when none are checked.
     */
    public List<ViewADResult.Adv> getSelect() {
        List<ViewADResult.Adv> advs = new ArrayList<>();
        for (ViewADResult.Adv adv : list) {
            if (adv.isCheck()) {
                advs.add(adv);
            }
        }
        return advs;
    }

    public void selectAll(boolean isSelectAll) {
        for (ViewADResult.Adv adv : this.list) {
            // Writes the flag on every item, so selectAll(false) also clears selections made by
            // single taps.
            adv.setCheck(isSelectAll);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The tag comes from onBindViewHolder; the row and each listened child carry the same Adv.
        ViewADResult.Adv adv = (ViewADResult.Adv) v.getTag();
        if (mOnItemClickListener != null) {
            // In check mode the id is ignored, so tapping like, share, collection or the row all
            // report onItemClick with true.
            if (checkMode) {
                mOnItemClickListener.onItemClick(v, adv, true);
            } else {
                switch (v.getId()) {
                    case R.id.btn_earn:
                        mOnItemClickListener.onEarnClick(adv);
                        break;
                    case R.id.btn_see_more:
                        mOnItemClickListener.onSeeMoreClick(adv);
                        break;
                    case R.id.iv_like:
                    case R.id.tv_like:
                        mOnItemClickListener.onLikeClick(adv);
                        break;
                    case R.id.iv_collection:
                    case R.id.tv_collection:
                        mOnItemClickListener.onCollectionClick(adv);
                        break;
                    case R.id.iv_share:
                    case R.id.tv_share:
                        mOnItemClickListener.onShareClick(adv);
                        break;
                    // Reached by the row view itself, whose id matches none of the cases above.
                    default:
                        mOnItemClickListener.onItemClick(v, adv, false);
                        break;
                }
            }
        }
    }


    /**
     * Fields are package-private so the binding class can assign them; the constructor binds them
     * once per holder, not per row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_pro)
        ImageView ivPro;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_trans_type)
        TextView tvTransType;
        @BindView(R.id.tv_postage)
        TextView tvPostage;
        @BindView(R.id.ll_trans_type)
        LinearLayout llTransType;
        @BindView(R.id.btn_see_more)
        TextView btnSeeMore;
        @BindView(R.id.iv_collection)
        ImageView ivCollection;
        @BindView(R.id.tv_collection)
        TextView tvCollection;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_see)
        TextView tvSee;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.btn_earn)
        CheckBox btnEarn;

        ViewHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
        }
    }


    /**
     * Maps "1", "2" and "3" to their labels; null or any other value gets the fallback label,
     * since equals on a literal never throws.
     */
    private String getTransManner(String s) {
        if ("1".equals(s)) {
            return "到店消费";
        } else if ("2".equals(s)) {
            return "同城面交";
        } else if ("3".equals(s)) {
            return "邮寄";
        } else {
            return "其他";
        }
    }

    /**
     * Replaces any earlier listener; passing null turns all callbacks off.
     */
    void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * The flag tells whether the tap came in check mode; onClick passes false only for taps
         * outside the named buttons.
         */
        void onItemClick(View v, ViewADResult.Adv adv, boolean checkMode);

        void onEarnClick(ViewADResult.Adv adv);

        void onLikeClick(ViewADResult.Adv adv);

        void onCollectionClick(ViewADResult.Adv adv);

        void onShareClick(ViewADResult.Adv adv);

        void onSeeMoreClick(ViewADResult.Adv adv);
    }
}
