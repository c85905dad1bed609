/*
 * Shows a red envelope detail page that the user cannot leave until a countdown ends, together
 * with the envelope's ad block, price or see-more section, picture pager and a follow toggle.
 * actionStart packs the envelope ID, the RedLpDetails object and a coner value into the Intent.
 * onCreate binds the views, reads those extras in initParams, fills the UI in initView and then
 * asks the presenter to count down. After initView, only onCountDown changes canBack and the back
 * button, and only followSuccess changes the checkbox state. The createStatus field decides in
 * three places whether the other party is treated as a user or as a merchant.
 */
package com.symelix.redenvelopes.bizz.envelopes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.symelix.redenvelopes.bean.RedLpDetails;
import com.symelix.redenvelopes.bizz.ad.AdvDetailActivity;
import com.symelix.redenvelopes.bizz.chat.ChatActivity;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.bizz.feedback.FeedBackActivity;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.EaseChatAvatarProvider;
import com.symelix.redenvelopes.utils.ScreenUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.ShareDialog;
import com.symelix.redenvelopes.widget.SnatchTopView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EnvelopDetailActivity extends BaseMVPActivity<EnvelopDetailPage.Presenter> implements EnvelopDetailPage.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.snatchTop_View)
    SnatchTopView snatchTopView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_trans_type)
    TextView tvTransType;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_title_pro)
    TextView tvTitlePro;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.btn_chat)
    TextView btnChat;
    @BindView(R.id.ll_price_info)
    LinearLayout llPriceInfo;
    @BindView(R.id.btn_follow)
    CheckBox btnFollow;
    @BindView(R.id.btn_see_more)
    TextView btnSeeMore;
    @BindView(R.id.vp_pic)
    ViewPager vpPic;


    /**
     * Envelope ID handed to snatchTopView and to the share dialog.
     */
    private String redID;
    /**
     * Read from the Intent and dereferenced at once by initParams and onCreate, so callers must
     * always supply it.
     */
    private RedLpDetails redLpDetails;
    /**
     * Initial follow state passed to followSuccess, where 1 shows the checkbox checked and any
     * other value unchecked.
     */
    private int coner;
    /**
     * Becomes true only when the countdown reaches zero; until then onBackPressed ignores the back
     * key.
     */
    private boolean canBack = false;

    /**
     * redLpDetails travels as a Serializable extra, so RedLpDetails must be serializable for the
     * Intent to carry it.
     */
    public static void actionStart(Context context, String redID, RedLpDetails redLpDetails,int coner) {
        Intent intent = new Intent(context, EnvelopDetailActivity.class);
        intent.putExtra("redID", redID);
        intent.putExtra("redLpDetails", redLpDetails);
        intent.putExtra("coner",coner);
        context.startActivity(intent);
    }

    private void initParams() {
        redID = getIntent().getStringExtra("redID");
        redLpDetails = (RedLpDetails) getIntent().getSerializableExtra("redLpDetails");
        // A missing extra gives 2, which renders as not followed; an amount above 20 overrides any
        // passed value, e.g. amount 25 forces coner to 1.
        coner = getIntent().getIntExtra("coner",2);
        if(redLpDetails.getCnyAmount() > 20){
            coner = 1;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enve_detail);
        ButterKnife.bind(this);
        setImmersive();
        // initParams must run before initView and the countdown branch below, because both read
        // redLpDetails.
        initParams();
        initView();
        // Amounts above 10 wait a flat 15 seconds, others amount + 5; e.g. amount 3 gives 8, and
        // the presenter then emits 7 down to 0, one per second. The label is set here because the
        // first tick only arrives after one second.
        if (redLpDetails.getCnyAmount() > 10) {
            presenter.countDown(15);
            tvCountDown.setText("15s");
        } else {
            presenter.countDown(redLpDetails.getCnyAmount()+5);
            tvCountDown.setText(String.format(Locale.CHINA, "%ds", redLpDetails.getCnyAmount()+5));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        tvTitle.setText(String.format("%s的个人红包", redLpDetails.getNickname()));
        btnBack.setColorFilter(Color.WHITE);
        snatchTopView.setDate(this, redLpDetails);
        snatchTopView.mapRedlpGuid(redID);

        // Chat is hidden when the signed-in user's guid equals the envelope's hxAccount.
        btnChat.setVisibility(TextUtils.equals(UserInfoUtils.getUserInfo(context).getGuid(), redLpDetails.getHxAccount()) ? View.GONE : View.VISIBLE);
        // createStatus 1 compares against createGuid, 2 always shows the button, and any other
        // value compares against userGuid; the same three-way split picks the follow call below
        // and the avatar target in onViewClicked.
        if(redLpDetails.getCreateStatus() == 1){
            btnFollow.setVisibility(TextUtils.equals(UserInfoUtils.getUserInfo(context).getGuid(), redLpDetails.getCreateGuid()) ? View.GONE : View.VISIBLE);
        }else if(redLpDetails.getCreateStatus() == 2){
            btnFollow.setVisibility(View.VISIBLE);
        }else{
            btnFollow.setVisibility(TextUtils.equals(UserInfoUtils.getUserInfo(context).getGuid(), redLpDetails.getUserGuid()) ? View.GONE : View.VISIBLE);
        }

        // Without an ad guid the detail block is hidden and the method returns here, so the follow
        // touch listener is never set and the closing followSuccess(coner) is not reached.
        if (TextUtils.isEmpty(redLpDetails.getAdverGuid())) {
            llDetail.setVisibility(View.GONE);
            return;
        } else {
            // default_avatar is shown both while loading and when the load fails.
            Glide.with(context)
                    .load("http://cdn.example/" + redLpDetails.getAvatrPath())
                    .apply(new RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).circleCrop())
                    .into(ivAvatar);
            tvName.setText(redLpDetails.getNickname());
            tvTime.setText(redLpDetails.getRelsTime());
            // Type 2 shows only the see-more button; every other type shows price, transfer manner
            // and postage, with amounts converted from cents by centToYuan.
            if (redLpDetails.getType() == 2) {
                llPriceInfo.setVisibility(View.GONE);
                btnSeeMore.setVisibility(View.VISIBLE);
            }  else {
                llPriceInfo.setVisibility(View.VISIBLE);
                btnSeeMore.setVisibility(View.GONE);
                tvMoney.setText(String.format("价格：￥%s元", CommonUtils.centToYuan(redLpDetails.getCnyPrice())));
                tvTransType.setText(getTransManner(redLpDetails.getTranstnManner()));
                // Zero postage shows a no-postage label instead of a 0 amount.
                if (redLpDetails.getCnyPostage() != 0) {
                    tvPostage.setText(String.format("邮费%s元", CommonUtils.centToYuan(redLpDetails.getCnyPostage())));
                } else {
                    tvPostage.setText("无邮费");
                }
            }
            tvTitlePro.setText(redLpDetails.getTitle());
            tvDescription.setText(redLpDetails.getContent());
            // Builds one ImageView per image up front and keeps them for the adapter's lifetime;
            // each opens the same target as the ll_detail block. An empty image list gives a pager
            // with no pages.
            final List<ImageView> imageViews = new ArrayList<>();
            for (RedLpDetails.HRedImgList imgList : redLpDetails.getImageList()) {
                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(ScreenUtils.dp2px(context, 16));
                params.setMarginEnd(ScreenUtils.dp2px(context, 16));
                imageView.setLayoutParams(params);
                imageView.setOnClickListener(v->viewDetail());
                Glide.with(context).load("http://cdn.example/" + imgList.getFilePath()).into(imageView);
                imageViews.add(imageView);
            }
            // Hands out the prebuilt views themselves as page keys, so isViewFromObject is an
            // identity check and destroyItem only detaches a view, which can be added again later.
            vpPic.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return imageViews.size();
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    container.addView(imageViews.get(position));
                    return imageViews.get(position);
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView(imageViews.get(position));
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                    return view == o;
                }
            });
            // Returning true consumes every touch, so the CheckBox never toggles itself and its
            // checked state changes only through followSuccess after the request succeeds. A
            // request is sent only for an ACTION_UP that lands inside the button's bounds.
            btnFollow.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP && redLpDetails != null
                        && event.getX() >= 0 && event.getX() < v.getWidth()
                        && event.getY() >= 0 && event.getY() < v.getHeight()) {
                    //关注或取消关注
                    if(redLpDetails.getCreateStatus() == 1){
                        // A checked box sends 2 and an unchecked one sends 1; followSuccess shows
                        // 1 as checked, so a successful tap flips the state, e.g. unchecked sends
                        // 1 and ends checked with the followed label.
                        presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(), redLpDetails.getCreateGuid(),btnFollow.isChecked() ? 2 : 1);
                    }else if(redLpDetails.getCreateStatus() == 2){
                        //关注商家
                        presenter.followMerchant(redLpDetails.getCreateGuid(),btnFollow.isChecked() ? 2 : 1);
                    }else{
                        presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(), redLpDetails.getUserGuid(),btnFollow.isChecked() ? 2 : 1);
                    }

                }
                return true;
            });
        }

        //根据是否关注 修改UI
        followSuccess(coner);

    }

    @Override
    public EnvelopDetailPage.Presenter initPresenter() {
        return new EnvelopDetailPresenter(this);
    }

    @Override
    public void onCountDown(long time) {
        if (time > 0) {
            tvCountDown.setText(time + "s");
        } else {
            tvCountDown.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            canBack = true;
        }
    }

    @Override
    public void followSuccess(int type) {
        // Receives both the initial coner value and the status echoed by the presenter; only 1
        // counts as followed.
        btnFollow.setChecked(type == 1);
        btnFollow.setText(type == 1 ? "已关注" : "关注");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to UMShareAPI, which the share SDK needs in order to finish
        // share flows that return to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_back, R.id.btn_share_title, R.id.iv_menu, R.id.ll_detail, R.id.btn_chat, R.id.iv_avatar, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_chat:
                // The chat partner's nickname and avatar path are registered under hxAccount
                // before the chat opens.
                EaseChatAvatarProvider.putIMInfo(redLpDetails.getHxAccount(), redLpDetails.getNickname(), redLpDetails.getAvatrPath());
                ChatActivity.actionStart(context, redLpDetails.getHxAccount());
                break;
            // The share button, the title share and the menu icon all open the same ShareDialog
            // for redID; its listener opens feedback for the envelope's ad guid.
            case R.id.btn_share:
            case R.id.btn_share_title:
            case R.id.iv_menu:
                ShareDialog dialog = new ShareDialog(this, 1, redID);
                dialog.setListener(() -> FeedBackActivity.actionStart(context, redLpDetails.getAdverGuid()));
                dialog.show();
                break;
            case R.id.iv_avatar:
                // createStatus 2 opens the merchant page for createGuid, 1 the user page for
                // createGuid, and any other value the user page for userGuid.
                if(redLpDetails.getCreateStatus() == 1){
                    UserHomePageActivity.actionStart(context, redLpDetails.getCreateGuid());
                }else if(redLpDetails.getCreateStatus() == 2){
                    MerchantIntroductionActivity.actionStart(context, redLpDetails.getCreateGuid());
                }else{
                    UserHomePageActivity.actionStart(context, redLpDetails.getUserGuid());
                }
                break;
            case R.id.ll_detail:
                 viewDetail();
                break;
        }
    }

    /**
     * 查看详情
     */
    private void viewDetail() {
        // Type 1 opens the in-app ad page and type 2 a web view of the link; any other type does
        // nothing.
        if (redLpDetails.getType() == 1) {
            AdvDetailActivity.actionStart(context, redLpDetails.getAdverGuid());
        } else if(redLpDetails.getType() == 2) {
            WebViewActivity.actionStart(context, "广告详情", redLpDetails.getLink());
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until onCountDown sets canBack.
        if (!canBack) {
            return;
        }
        super.onBackPressed();
    }

    private String getTransManner(int manner) {
        // Codes 1 to 3 map to their labels; any other code, including 0, gives the catch-all
        // label.
        if (manner == 1) {
            return "到店消费";
        } else if (manner == 2) {
            return "同城面交";
        } else if (manner == 3) {
            return "邮寄";
        } else {
            return "其他";
        }
    }
}
