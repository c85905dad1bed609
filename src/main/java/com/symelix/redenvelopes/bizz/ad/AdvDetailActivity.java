/*
 * Shows the detail page of one ad, identified by the "advGuid" extra: it fetches the ad through
 * the presenter, fills the header, price, counters and image list in setData, and turns taps on
 * like, collect, follow, complain, share, chat and earn into presenter calls or new screens.
 * Presenter callbacks (likeSuccess, collectSuccess, followSuccess) update the local counters and
 * icons, so the UI only changes after the server confirms. Like and collect taps are recorded in
 * resultData, which finish always returns as RESULT_OK to a caller that used actionStartForResult.
 */
package com.symelix.redenvelopes.bizz.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.AdvDetailResult;
import com.symelix.redenvelopes.bizz.ad.discountcircle.EarnCommissionActivity;
import com.symelix.redenvelopes.bizz.chat.ChatActivity;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.bizz.feedback.FeedBackActivity;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.EaseChatAvatarProvider;
import com.symelix.redenvelopes.utils.ScreenUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.ComplaintSelectPopup;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.ShareDialog;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;

public class AdvDetailActivity extends BaseMVPActivity<AdvDetailPage.Presenter> implements AdvDetailPage.View{

    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    ImageView ivShare, ivSee;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    /**
     * Current server-confirmed states; the like and collect taps read them to choose whether to
     * send 1 (set) or 0 (clear).
     */
    private boolean liked = false;
    private boolean collected = false;
    private String advGuid;
    private AdvDetailResult mBean;
    private String link;
    @BindView(R.id.tv_title_pro)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_follow)
    CheckBox btnFollow;
    @BindView(R.id.btn_chat)
    TextView btnChat;
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_trans_type)
    TextView tvTransType;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.btn_earn)
    TextView btnEarn;
    @BindView(R.id.ll_trans_type)
    LinearLayout llTransType;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.btn_see_more)
    TextView btnSeeMore;

    private ComplaintSelectPopup popup;

    private String hxAccount;

    private ShareDialog shareDialog;

    /**
     * Collects "like" and "collection" flags as the user taps those buttons; returned by finish so
     * the caller can tell what may have changed.
     */
    private Intent resultData = new Intent();

    public static void actionStart(Context context, String advGuid) {
        Intent intent = new Intent(context, AdvDetailActivity.class);
        intent.putExtra("advGuid", advGuid);
        context.startActivity(intent);
    }

    /**
     * Same as actionStart, but the parent receives resultData in its onActivityResult under the
     * given requestCode.
     */
    public static void actionStartForResult(Activity parent, String advGuid, int requestCode) {
        Intent intent = new Intent(parent, AdvDetailActivity.class);
        intent.putExtra("advGuid", advGuid);
        parent.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv_detail);
        // Views must be bound before initView and setData touch them, and initParams must run
        // before the presenter calls because both use advGuid.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), advGuid);
        presenter.countDown(UserInfoUtils.getUserInfo(context).getGuid(), 2);
    }

    private void initParams() {
        advGuid = getIntent().getStringExtra("advGuid");
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        headBar.setOnBackClickListener(v -> {
            finish();
        });
        // The Html image getter resolves each img src by reflection as a field name of R.mipmap,
        // so 'icon_info' maps to R.mipmap.icon_info; any lookup failure is printed and a null
        // drawable is returned, leaving the text without the icon. The drawable is sized to a 14sp
        // square so it lines up with the text.
        tvComplaint.setText(Html.fromHtml("<img src='icon_info'/><font>文章仅代表作者观点，与点红包立场无关。如内容违规或有侵犯他人权益，请点击</font><font color='#49a1ff'>投诉</font>", source -> {
            Drawable drawable = null;
            try{
                Field field = R.mipmap.class.getField(source);
                int i = Integer.parseInt(field.get(null).toString());
                drawable = context.getResources().getDrawable(i);
                drawable.setBounds(0, 0, ScreenUtils.sp2px(context, 14), ScreenUtils.sp2px(context, 14));
            }catch (Exception e){
                e.printStackTrace();
            }
            return drawable;
        }, null));
        // Returning true consumes every touch, so the CheckBox never toggles itself; its checked
        // state only changes through setData or followSuccess. A request is sent only when the
        // finger is released inside the view's bounds, and a checked box (already following) sends
        // 2, an unchecked one sends 1.
        btnFollow.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= 0 && event.getX() < v.getWidth()
                    && event.getY() >= 0 && event.getY() < v.getHeight()){
                if(mBean != null){
                    // createStatus 1 follows the creator as a user, 2 follows the creator as a
                    // merchant, and any other value falls back to the posting user's guid; the
                    // avatar click uses the same three-way split.
                    if(mBean.getCreateStatus() == 1){
                        presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(), mBean.getCreateGuid(), btnFollow.isChecked() ? 2 : 1);
                    }else if(mBean.getCreateStatus() == 2){
                        presenter.followMerchant( mBean.getCreateGuid(), btnFollow.isChecked() ? 2 : 1);
                    }else{
                        presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(), mBean.getUserGuid(), btnFollow.isChecked() ? 2 : 1);
                    }
                }
            }
            return true;
        });
    }

    /**
     * The popup is built once and reused; its listener sends the chosen complaint type for this
     * ad.
     */
    private void showPop(){
        if(popup == null){
            popup = new ComplaintSelectPopup(this);
            popup.setListener(type -> {
                presenter.complaint(UserInfoUtils.getUserInfo(context).getGuid(), advGuid, type);
            });
        }
        popup.show(headBar);
    }

    /**
     * Built lazily like the popup; the dialog's callback opens feedback for the creator guid, or
     * the user guid when the creator guid is empty, and does nothing before data has loaded.
     */
    private void showShare(){
        if(shareDialog == null){
            shareDialog = new ShareDialog(this, 3, advGuid);
            shareDialog.setListener(() -> {
                if(mBean == null){
                    return;
                }
                FeedBackActivity.actionStart(context, TextUtils.isEmpty(mBean.getCreateGuid()) ? mBean.getUserGuid() : mBean.getCreateGuid());
            });
        }
        shareDialog.show();
    }

    @Override
    public AdvDetailPage.Presenter initPresenter() {
        return new AdvDetailPresenter(this);
    }

    @Override
    public void setData(AdvDetailResult bean) {
        // Stored first so the follow, avatar and share handlers can act once data exists; until
        // then they return early or do nothing.
        this.mBean = bean;
        Glide.with(context)
                .load("http://cdn.appfiles.example/" + bean.getAvatrPath())
                .apply(new RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).circleCrop())
                .into(ivAvatar);
        tvName.setText(bean.getNickname());
        tvTime.setText(bean.getSignature());
        btnFollow.setChecked(bean.getConer() == 1);
        btnFollow.setText(bean.getConer() == 1 ? "已关注" : "关注");
        // Hides the follow button when the viewer is the author, either as creator with status 1
        // or as the posting user with status 0.
        if(bean.getCreateStatus() == 1 && TextUtils.equals(bean.getCreateGuid(), UserInfoUtils.getUserInfo(context).getGuid())
                || (bean.getCreateStatus() == 0 && TextUtils.equals(bean.getUserGuid(), UserInfoUtils.getUserInfo(context).getGuid()))){
            btnFollow.setVisibility(View.GONE);
        }
        hxAccount = bean.getHxAccount();
        EaseChatAvatarProvider.putIMInfo(hxAccount, bean.getNickname(), bean.getAvatrPath());
        // Chat is hidden when the IM account equals the viewer's own guid.
        btnChat.setVisibility(TextUtils.equals(hxAccount, UserInfoUtils.getUserInfo(context).getGuid()) ? View.GONE : View.VISIBLE);
        // Type 1 shows price, postage and trade manner; every other type shows the see-more button
        // and keeps the link it opens.
        if(bean.getType() == 1){
            llTransType.setVisibility(View.VISIBLE);
            btnSeeMore.setVisibility(View.GONE);
            // Amounts are passed through CommonUtils.centToYuan; a zero price or postage gets a
            // fixed label instead of a formatted amount.
            if(bean.getCnyPrice() != 0){
                tvMoney.setText(String.format("价格：￥%s元", CommonUtils.centToYuan(bean.getCnyPrice())));
            }else{
                tvMoney.setText("价格￥：0元");
            }
            if(bean.getCnyPostage() != 0){
                tvPostage.setText(String.format("邮费：%s元", CommonUtils.centToYuan(bean.getCnyPostage())));
            }else{
                tvPostage.setText("无邮费");
            }
            tvTransType.setText(getTransManner(bean.getTranstnManner()));
        }else{
            llTransType.setVisibility(View.GONE);
            btnSeeMore.setVisibility(View.VISIBLE);
            link = bean.getLink();
        }
        if(bean.getBusinessType() == 2){
            btnEarn.setVisibility(View.VISIBLE);
            btnChat.setBackgroundColor(Color.parseColor("#F8941E"));
            //已结束
            if(bean.getPromotSurplAmount() == 0){
                btnEarn.setBackgroundColor(Color.parseColor("#EF858F"));
                btnEarn.setText("已经结束");
            }
        }
        tvTitle.setText(bean.getTitle());
        tvDescription.setText(bean.getContent());
        if(bean.getUserCount() != null){
            tvCollection.setText(String.valueOf(bean.getUserCount().getCollectionNum()));
            tvShare.setText(String.valueOf(bean.getUserCount().getShareNum()));
            tvSee.setText(String.valueOf(bean.getUserCount().getBrowseNum()));
            tvLike.setText(String.valueOf(bean.getUserCount().getSupportNum()));
            // The counters must be stored before setCollectStatus and setLikeStatus, which
            // overwrite the like and collection labels from them; with no userCount they stay 0.
            likedNum = bean.getUserCount().getSupportNum();
            collectedNum = bean.getUserCount().getCollectionNum();
        }
        setCollectStatus(bean.getCollection());
        setLikeStatus(bean.getSupport());
        int margin = ScreenUtils.dp2px(context, 15);
        // Each image is appended to llPic full width with a 15dp top margin, keeping its aspect
        // ratio through adjustViewBounds; existing children are not removed first.
        for(AdvDetailResult.ImageList item : bean.getImageList()){
            ImageView iv = new ImageView(context);
            iv.setAdjustViewBounds(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin, 0, 0);
            iv.setLayoutParams(params);
            Glide.with(context).load("http://cdn.appfiles.example/" + item.getFilePath()).into(iv);
            llPic.addView(iv);
        }
    }

    /**
     * Local copies of the server counts, adjusted by one on each confirmed toggle rather than
     * refetched.
     */
    private int likedNum;
    private int collectedNum;
    @Override
    public void likeSuccess(int support) {
        if(support == 1){
            likedNum++;
        }else{
            likedNum--;
        }
        setLikeStatus(support);
    }

    @Override
    public void collectSuccess(int collect) {
        if(collect == 1){
            collectedNum++;
        }else{
            collectedNum--;
        }
        setCollectStatus(collect);
    }

    @Override
    public void followSuccess(int coner) {
        btnFollow.setChecked(coner == 1);
        btnFollow.setText(coner == 1 ? "已关注" : "关注");
    }


    @OnClick({R.id.iv_menu, R.id.tv_share, R.id.btn_chat, R.id.iv_collection, R.id.iv_share,
            R.id.tv_collection, R.id.iv_like, R.id.tv_like, R.id.iv_avatar, R.id.tv_complaint,
            R.id.btn_earn, R.id.btn_see_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_earn:
                //已经结束
                if(btnEarn.getText().toString().equals("已经结束")) return;
                EarnCommissionActivity.actionStart(context, null, advGuid);
                break;
            case R.id.tv_complaint:
                showPop();
                break;
            case R.id.iv_avatar:
                if(mBean == null){
                    return;
                }
                if(mBean.getCreateStatus() == 1){
                    UserHomePageActivity.actionStart(context, mBean.getCreateGuid());
                }else if(mBean.getCreateStatus() == 2){
                    MerchantIntroductionActivity.actionStart(context, mBean.getCreateGuid());
                }else{
                    UserHomePageActivity.actionStart(context, mBean.getUserGuid());
                }
                break;
            case R.id.iv_like:
            case R.id.tv_like:
                resultData.putExtra("like", true);
                // Sends the opposite of the current state; the icon and count only change in
                // likeSuccess.
                presenter.like(UserInfoUtils.getUserInfo(context).getGuid(), advGuid, !liked ?  1 : 0);
                break;
            case R.id.iv_collection:
            case R.id.tv_collection:
                resultData.putExtra("collection", true);
                presenter.collect(UserInfoUtils.getUserInfo(context).getGuid(), advGuid, !collected ?  1 : 0);
                break;
            case R.id.iv_menu:
            case R.id.iv_share:
            case R.id.tv_share:
                showShare();
                break;
            case R.id.btn_chat:
                ChatActivity.actionStart(context, hxAccount);
                break;
            case R.id.btn_see_more:
                if(TextUtils.isEmpty(link)){
                    showMsg("暂无更多信息！");
                    return;
                }
                WebViewActivity.actionStart(context, "广告详情", link);
                break;
        }
    }

    private void setCollectStatus(int collect){
        collected = collect == 1;
        ivCollection.setImageResource(collected ? R.mipmap.icon_collected : R.mipmap.icon_collect);
        tvCollection.setText(String.valueOf(collectedNum));
    }

    private void setLikeStatus(int support){
        liked = support == 1;
        ivLike.setImageResource(liked ? R.mipmap.icon_liked : R.mipmap.icon_like);
        tvLike.setText(String.valueOf(likedNum));
    }

    @Override
    public void finish() {
        // Every exit through finish, including the header back button, reports RESULT_OK with
        // whatever flags were gathered, even when none were set.
        setResult(RESULT_OK, resultData);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results come back through this activity, so they are forwarded to UMShareAPI to
        // complete the share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps trade manner codes 1, 2 and 3 to their labels; any other value, including 0, gets the
     * generic "other" label.
     */
    private String getTransManner(int value){
        if(value == 1){
            return "到店消费";
        }else if(value == 2){
            return "同城面交";
        }else if(value == 3){
            return "邮寄";
        }else{
            return "其他";
        }
    }
}
