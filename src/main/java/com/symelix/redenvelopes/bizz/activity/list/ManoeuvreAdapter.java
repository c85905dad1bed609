/*
 * Shows a list of activity items in a RecyclerView and turns taps on each row into callbacks on an
 * `OnItemClickListener`. `onCreateViewHolder` attaches listeners once per holder, with the adapter
 * itself as the shared click handler and a touch listener on the follow box. `onBindViewHolder`
 * then tags every clickable view with the current item, and `onClick` reads that tag and
 * dispatches on the view id. The item list and listener are the shared state. `setList`, `addList`
 * and `setCorner` change the list and then redraw every row.
 */
package com.symelix.redenvelopes.bizz.activity.list;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.MyActivityListResult;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ManoeuvreAdapter extends RecyclerView.Adapter<ManoeuvreAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * `ButterKnife.bind` in the constructor fills these fields from the row view; a missing id
     * fails at that point.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.v_avatar)
        View vAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_ca_status)
        TextView tvCaStatus;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.btn_follow)
        CheckBox btnFollow;
        @BindView(R.id.btn_register_list)
        TextView btnRegisterList;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_pic1)
        ImageView ivPic1;
        @BindView(R.id.iv_pic2)
        ImageView ivPic2;
        @BindView(R.id.iv_pic3)
        ImageView ivPic3;
        @BindView(R.id.btn_detail)
        TextView btnDetail;
        @BindView(R.id.btn_enroll)
        TextView btnEnroll;
        @BindView(R.id.btn_share)
        TextView btnShare;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback receives the item read from the tapped view's tag. It is only called when a
     * listener is set and that tag is non-null.
     */
    public interface OnItemClickListener {
        void onRegisterListClick(MyActivityListResult.ActivityItem item);

        void onFollowClick(MyActivityListResult.ActivityItem item);

        void onDetailClick(MyActivityListResult.ActivityItem item);

        void onEnrollClick(MyActivityListResult.ActivityItem item);

        void onEarnClick(MyActivityListResult.ActivityItem item);

        void onItemClick(MyActivityListResult.ActivityItem item);
    }

    /**
     * Formats an item's start time as month/day followed by an abbreviated weekday name in
     * Chinese.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd EE", Locale.CHINA);

    /**
     * `setList` stores the passed list object itself, so later `addList` and `setCorner` calls
     * modify that same list.
     */
    private List<MyActivityListResult.ActivityItem> list = new ArrayList<>();
    /**
     * May stay null; both the click and touch paths check it before calling out.
     */
    private OnItemClickListener listener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with `attachToRoot` false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manoeuvre, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // Listeners are attached once per holder rather than on every bind. They find their item
        // through the tags that `onBindViewHolder` sets.
        holder.itemView.setOnClickListener(this);
        holder.btnRegisterList.setOnClickListener(this);
        holder.btnDetail.setOnClickListener(this);
        holder.btnEnroll.setOnClickListener(this);
        holder.btnShare.setOnClickListener(this);
        // Because every event is consumed, the CheckBox never toggles by itself. Its state only
        // comes from getConer() at bind time, after setCorner and a refresh. An UP outside the
        // view's bounds does not fire the callback.
        holder.btnFollow.setOnTouchListener((v, event) -> {
            // The tag is the item from the most recent bind of this holder.
            MyActivityListResult.ActivityItem item = (MyActivityListResult.ActivityItem) v.getTag();

            // 消费全部触摸事件，仅在抬起时回调关注
            if (event.getAction() == MotionEvent.ACTION_UP && item != null && listener != null
                    && event.getX() >= 0 && event.getX() < v.getWidth()
                    && event.getY() >= 0 && event.getY() < v.getHeight()) {
                listener.onFollowClick(item);
            }

            return true;
        });
        // Avatar taps go to the `v_avatar` branch of `onClick`, which opens a home page instead of
        // calling the listener.
        holder.vAvatar.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyActivityListResult.ActivityItem item = list.get(position);

        // Holders are recycled, so the tags must be reset on every bind; otherwise a tap would
        // report the item previously shown in this row.
        holder.itemView.setTag(item);
        holder.btnRegisterList.setTag(item);
        holder.btnDetail.setTag(item);
        holder.btnEnroll.setTag(item);
        holder.btnShare.setTag(item);
        holder.btnFollow.setTag(item);
        holder.vAvatar.setTag(item);

        // The owner and certification checks depend on `createStatus`. With 1, the creator is
        // compared with the current user and `realAuth` decides certification. With 2, `isMy`
        // stays false and `businAuth` decides, so `businAuth` 2 shows the follow box with "(已实名)".
        // Any other value compares `userGuid` with the current user and uses `realAuth`.
        boolean isMy = false;
        boolean isCerti = false;
        if (item.getCreateStatus() == 1) {
            isMy = TextUtils.equals(item.getCreateGuid(), UserInfoUtils.getUserInfo(holder.itemView.getContext()).getGuid());
            isCerti = item.getRealAuth() == 2;
        } else if (item.getCreateStatus() == 2) {
            isCerti = item.getBusinAuth() == 2;
        } else {
            isMy = TextUtils.equals(item.getUserGuid(), UserInfoUtils.getUserInfo(holder.itemView.getContext()).getGuid());
            isCerti = item.getRealAuth() == 2;
        }

        // The user's own items hide the follow box and show the registration-list button; other
        // items show the reverse.
        holder.btnFollow.setVisibility(isMy ? View.GONE : View.VISIBLE);
        holder.btnRegisterList.setVisibility(isMy ? View.VISIBLE : View.GONE);
        holder.tvName.setText(item.getNickname());
        holder.tvCaStatus.setText(isCerti ? "(已实名)" : "(未实名)");
        // Combines the formatted start time with the registration count, for example a count of 5
        // gives "已有5人报名" after the date.
        holder.tvInfo.setText(String.format(Locale.CHINA, "%s 已有%d人报名", sdf.format(CommonUtils.getYMDHMSDate(item.getStartTime())), item.getRegisNum()));
        holder.tvContent.setText(String.format("活动名称：%s", item.getTitle()));

        // The avatar URL is a fixed file-host prefix plus the item's path. The default avatar
        // shows while loading and on failure, and the image is cropped to a circle.
        Glide.with(holder.ivAvatar)
                .load("http://file.example/" + item.getAvatrPath())
                .apply(new RequestOptions()
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop())
                .into(holder.ivAvatar);

        // A null image list, fewer than three entries, or an entry that is not a HashMap throws
        // inside this block. The remaining slots then keep the empty picture, and the exception is
        // discarded.
        Glide.with(holder.ivPic1).clear(holder.ivPic1);
        // Clearing each slot's earlier request and setting the empty picture first keeps a
        // recycled row from showing, or later receiving, the previous item's images.
        holder.ivPic1.setImageResource(R.drawable.empty_pic);
        Glide.with(holder.ivPic2).clear(holder.ivPic2);
        holder.ivPic2.setImageResource(R.drawable.empty_pic);
        Glide.with(holder.ivPic3).clear(holder.ivPic3);
        holder.ivPic3.setImageResource(R.drawable.empty_pic);
        try {
            Glide.with(holder.ivPic1)
                    .load("http://file.example/" + item.getImageList().get(0).get("path"))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.empty_pic)
                            .error(R.drawable.empty_pic))
                    .into(holder.ivPic1);

            Glide.with(holder.ivPic2)
                    .load("http://file.example/" + item.getImageList().get(1).get("path"))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.empty_pic)
                            .error(R.drawable.empty_pic))
                    .into(holder.ivPic2);

            Glide.with(holder.ivPic3)
                    .load("http://file.example/" + item.getImageList().get(2).get("path"))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.empty_pic)
                            .error(R.drawable.empty_pic))
                    .into(holder.ivPic3);
        } catch (Exception e) {
        }

        // `getConer() == 1` is the only followed state; it drives both the check mark and the
        // label.
        holder.btnFollow.setChecked(item.getConer() == 1);
        holder.btnFollow.setText(item.getConer() == 1 ? "已关注" : "关注");
        // `regisStatus` 2 shows the enrolled label; any other value offers enrolment.
        holder.btnEnroll.setText(item.getRegisStatus() == 2 ? "已报名" : "立即报名");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<MyActivityListResult.ActivityItem> list) {
        // A null list becomes an empty one, so `getItemCount` and `onBindViewHolder` never see
        // null.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<MyActivityListResult.ActivityItem> list) {
        // A null argument adds nothing but still triggers a full refresh.
        this.list.addAll(list == null ? new ArrayList<>() : list);
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Updates every item published by `guid`, so several rows from one publisher change together.
     * Items with `createStatus` 1 or 2 match on the creator guid; other items match on the user
     * guid. For example, with two status-1 items created by `guid`, both get `corner`, and the
     * refresh below rebinds their follow boxes.
     */
    public void setCorner(String guid, int corner) {
        for (MyActivityListResult.ActivityItem item : list) {
            if (item.getCreateStatus() == 1 || item.getCreateStatus() == 2) {
                if (TextUtils.equals(item.getCreateGuid(), guid)) {
                    item.setConer(corner);
                }
            } else {
                if (TextUtils.equals(item.getUserGuid(), guid)) {
                    item.setConer(corner);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // This check comes before the switch, so without a listener even avatar taps, which need
        // no listener, are ignored.
        if (listener == null) {
            return;
        }

        MyActivityListResult.ActivityItem item = (MyActivityListResult.ActivityItem) v.getTag();
        if (item == null) {
            return;
        }

        // Any view whose id matches none of these cases reaches `onItemClick`. That includes the
        // row view registered in `onCreateViewHolder`, unless it carries one of these ids.
        switch (v.getId()) {
            case R.id.btn_register_list:
                listener.onRegisterListClick(item);
                break;
            case R.id.btn_detail:
                listener.onDetailClick(item);
                break;
            case R.id.btn_enroll:
                listener.onEnrollClick(item);
                break;
            case R.id.btn_share:
                // The share button is reported through `onEarnClick`.
                listener.onEarnClick(item);
                break;
            case R.id.v_avatar:
                // The page follows the same `createStatus` split as in binding. 1 opens the
                // creator's user page and 2 opens the creator's merchant page. Any other value
                // opens the user page for `userGuid`.
                if (item.getCreateStatus() == 1) {
                    UserHomePageActivity.actionStart(v.getContext(), item.getCreateGuid());
                } else if (item.getCreateStatus() == 2) {
                    MerchantIntroductionActivity.actionStart(v.getContext(), item.getCreateGuid());
                } else {
                    UserHomePageActivity.actionStart(v.getContext(), item.getUserGuid());
                }
                break;
            default:
                listener.onItemClick(item);
                break;
        }
    }
}
