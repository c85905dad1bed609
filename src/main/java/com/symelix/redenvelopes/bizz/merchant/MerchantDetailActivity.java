/*
 * Shows a merchant's detail screen: a collapsing header with banner, avatar, rating, distance and
 * a follow toggle above tabbed pages, where index 1 holds products with a cart bar and index 2
 * holds comments. Data arrives from the presenter in two streams. Merchant info is requested on
 * every resume and lands in onMerchantInfoGet, which fills mBean. The cart is requested on create,
 * on new intents and after a successful order, and lands in onCartGet, which fills mCart. Most
 * clicks wait on mBean and re-request it when null, while the page fragments call the public
 * getters and add2Cart, which read mBean, mCart and mDistance.
 */
package com.symelix.redenvelopes.bizz.merchant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.Cart;
import com.symelix.redenvelopes.bean.CartItem;
import com.symelix.redenvelopes.bean.MerchantDetailResult;
import com.symelix.redenvelopes.bean.TitleValueBean;
import com.symelix.redenvelopes.bizz.address.NaviActivity;
import com.symelix.redenvelopes.bizz.chat.ChatActivity;
import com.symelix.redenvelopes.bizz.common.EmptyRecyclerAdapter;
import com.symelix.redenvelopes.bizz.feedback.FeedBackActivity;
import com.symelix.redenvelopes.bizz.merchant.cart.CartToOrderActivity;
import com.symelix.redenvelopes.bizz.merchant.comment.CommentListFragment;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.bizz.merchant.product.ProductListFragment;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.EaseChatAvatarProvider;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.widget.Banner;
import com.symelix.redenvelopes.widget.ShareDialog;
import com.symelix.redenvelopes.widget.TelSelectorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MerchantDetailActivity extends BaseMVPActivity<MerchantDetailPage.Presenter> implements MerchantDetailPage.View {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.v_statue_bar)
    View vStatueBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ca_status)
    TextView tvCaStatus;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.title_mask)
    View titleMask;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_red_bean_return)
    TextView tvRedBeanReturn;
    @BindView(R.id.tv_cart_goods_num)
    TextView tvCartGoodsNum;
    @BindView(R.id.btn_follow)
    CheckBox btnFollow;

    /**
     * Created on the first share click and reused for later clicks.
     */
    private ShareDialog dialog;
    /**
     * Null until onMerchantInfoGet runs; the cart bar, the follow touch and the mBean-dependent
     * clicks all check it first.
     */
    private MerchantDetailResult mBean;
    private Cart mCart;
    /**
     * A value of -1 means no distance has been computed yet; isNearBy treats any negative value as
     * not nearby.
     */
    private float mDistance = -1f;
    /**
     * Request code passed to CartToOrderActivity; onActivityResult refreshes the cart only for
     * this code with RESULT_OK.
     */
    private static final int CODE_ORDER = 10086;

    private String merchantGuid;
    private String orderGuid;
    private int pos;

    /**
     * The extra keys must match those read in initParams and onNewIntent; pos is later reduced
     * modulo 3 by setCurrentPage.
     */
    public static void actionStart(Context context, String merchantGuid, String orderGuid, int pos) {
        Intent intent = new Intent(context, MerchantDetailActivity.class);
        intent.putExtra("merchantGuid", merchantGuid);
        intent.putExtra("orderGuid", orderGuid);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    private void initParams() {
        merchantGuid = getIntent().getStringExtra("merchantGuid");
        orderGuid = getIntent().getStringExtra("orderGuid");
        // A missing pos defaults to page 0, and orderGuid may be null.
        pos = getIntent().getIntExtra("pos", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_detail);
        // Views must be bound before initView touches them, and initParams must run before
        // initView because the adapter and setCurrentPage use merchantGuid and pos.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        // Only the cart is fetched here; merchant info is fetched in onResume, which also runs
        // after onCreate.
        presenter.getCart(merchantGuid, orderGuid);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        //适配状态栏
        toolBar.getLayoutParams().height += getStatusBarHeight();
        // The toolbar grows by the status bar height so its content sits below the status bar, and
        // this spacer view fills exactly that area.
        vStatueBar.getLayoutParams().height = getStatusBarHeight();
        btnBack.setColorFilter(Color.WHITE);
        tvTitle.setText("店铺详情");

        MerchantDetailActivity activity = this;
        //头部渐变处理
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int abs = Math.abs(verticalOffset);
            // distance is the collapse as a percentage of the scroll range, and the int cast
            // truncates it to whole percent, so alpha moves in steps of 0.01; e.g. range 400 and
            // offset -200 give 50, alpha 0.5 and a mask alpha of 127.
            double distance = abs / (appBarLayout.getTotalScrollRange() * 0.01);
            float alpha = (float) ((int) distance * 0.01);
            int argb = Color.argb((int) (alpha * 255), 255, 47, 47);
            activity.titleMask.setBackgroundColor(argb);
            activity.tvTitle.setAlpha(alpha);
        });

        //初始化tab
        viewPager.setOffscreenPageLimit(3);
        MerchantFuncPagerAdapter adapter = new MerchantFuncPagerAdapter(getSupportFragmentManager(), merchantGuid);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        CommonUtils.setTabWidth(tabLayout, 20);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page switch re-evaluates whether the cart bar should show.
                setCartStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // mBean is still null here, so the cart bar starts hidden; onMerchantInfoGet re-applies
        // the status once data exists.
        setCurrentPage(pos);

        btnFollow.setOnCheckedChangeListener((buttonView, isChecked) -> buttonView.setText(isChecked ? "已关注" : "关注"));

        // Returning true consumes every touch, so the CheckBox never toggles itself; its state
        // changes only through setChecked in onMerchantInfoGet and onFollowSuccess. A release
        // inside the view's bounds sends the opposite of the current state: 2 when checked and 1
        // when not, the inverse of getCorner.
        btnFollow.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mBean != null
                    && event.getX() >= 0 && event.getX() < v.getWidth()
                    && event.getY() >= 0 && event.getY() < v.getHeight()) {
                activity.presenter.follow(mBean.getGuid(), activity.btnFollow.isChecked() ? 2 : 1);
            }
            return true;
        });

        //setData购物车
        rvCart.setLayoutManager(new LinearLayoutManager(context));
        // Placeholder adapter until onCartGet supplies items.
        rvCart.setAdapter(new EmptyRecyclerAdapter());
    }

    private void setCurrentPage(int pos) {
        // Folds any index into 0..2; e.g. 4 becomes 1, the product page.
        pos = pos % 3;
        viewPager.setCurrentItem(pos);
        // Called directly because setCurrentItem to the page already shown fires no
        // onPageSelected.
        setCartStatus(pos);
    }

    private void setCartStatus(int position) {
        // The bar shows only on page 1, after data loads, and when indusType is not 2. Leaving
        // page 1 also closes the cart popup, while staying on page 1 leaves the popup as it was.
        rlBottom.setVisibility(position == 1 && mBean != null && mBean.getIndusType() != 2 ? View.VISIBLE : View.GONE);
        if (position != 1) {
            mask.setVisibility(View.GONE);
            rvCart.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopImageCycle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetched on every resume, so returning from another screen refreshes name, score and
        // follow state.
        presenter.getMerchantInfo(merchantGuid);
        if (null != banner) {
            banner.startImageCycle();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, the cart is reloaded with a null orderGuid, and only pos is re-read
        // from the new intent while merchantGuid stays from the first launch.
        refreshCart();
        pos = intent.getIntExtra("pos", 0);
        setCurrentPage(pos);
    }

    @Override
    public MerchantDetailPage.Presenter initPresenter() {
        return new MerchantDetailPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.iv_avatar, R.id.tv_distance, R.id.btn_share, R.id.btn_complaint,
            R.id.btn_call, R.id.btn_chat, R.id.btn_navi, R.id.tv_comment_num, R.id.mask, R.id.iv_cart,
            R.id.btn_settlement})
    public void onViewClicked(View view) {
        // This first switch handles actions that need no merchant data and returns; every other id
        // falls through to the mBean check below.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                return;
            case R.id.iv_avatar:
                MerchantIntroductionActivity.actionStart(context, merchantGuid);
                return;
            case R.id.iv_cart:
                // Mask visibility serves as the popup's open state, since mask and rvCart always
                // change visibility together.
                if (mask.getVisibility() == View.GONE) {
                    showCartItem();
                } else {
                    dismissCartItem();
                }
                return;
            case R.id.mask:
                dismissCartItem();
                return;
            case R.id.btn_settlement:
                CartToOrderActivity.actionStart(this, merchantGuid, CODE_ORDER);
                return;
            case R.id.tv_comment_num:
                // Jumps to the comments page.
                viewPager.setCurrentItem(2, true);
                return;
        }
        if (null == mBean) {
            showMsg("获取数据失败请重试！");
            presenter.getMerchantInfo(merchantGuid);
        } else {
            switch (view.getId()) {
                case R.id.btn_share:
                    if (dialog == null) {
                        dialog = new ShareDialog(this, 19, merchantGuid);
                        dialog.setListener(() -> FeedBackActivity.actionStart(context, merchantGuid));
                    }
                    dialog.show();
                    break;
                case R.id.btn_complaint:
                    FeedBackActivity.actionStart(context, merchantGuid);
                    break;
                case R.id.btn_call:
                    // With no phone number a message is shown and the dialog is skipped.
                    if (TextUtils.isEmpty(mBean.getPhoneNo())) {
                        showMsg("暂无电话！");
                        return;
                    }
                    List<TitleValueBean> list = new ArrayList<>();
                    list.add(new TitleValueBean("负责人电话", mBean.getPhoneNo()));
                    showListDialog(list);
                    break;
                case R.id.btn_chat:
                    // Registers the chat peer's nickname and avatar before the chat screen opens.
                    EaseChatAvatarProvider.putIMInfo(mBean.getCustomerGuid(), mBean.getCustomerNick(), mBean.getCustomerAvatr());
                    ChatActivity.actionStart(context, mBean.getCustomerGuid());
                    break;
                case R.id.tv_distance:
                // The distance label and the navigation button share the same action.
                case R.id.btn_navi:
                    NaviActivity.actionStart(context, mBean.getLatitude(), mBean.getLongitude(), mBean.getBusineName());
                    break;
                default:
                    break;
            }
        }
    }

    private void showListDialog(List<TitleValueBean> list) {
        new TelSelectorDialog(context, list).show();
    }

    @Override
    public void onMerchantInfoGet(MerchantDetailResult result) {
        this.mBean = result;
        // Now that mBean exists, the cart bar visibility can be decided for the page already
        // shown.
        setCartStatus(viewPager.getCurrentItem());
        tvTitle.setText(result.getBusineName());
        tvName.setText(result.getBusineName());
        tvCaStatus.setText(result.getRealAuth() == 2 ? "(已缴纳)" : "(未缴纳)");
        setAvatar(result.getBusineIcon());
        setScore(result.getCompositeScore());
        setCommentNum(result.getEvaluationQuant());
        calculateLineDistance(result.getLatitude(), result.getLongitude());
        btnFollow.setChecked(result.getConer() == 1);

        // A null image list leaves the banner's current images; each map's "path" value is
        // appended to the file host base.
        if (result.getImageList() != null) {
            List<String> list = new ArrayList<>();
            for (HashMap<String, String> imageBean : result.getImageList()) {
                list.add("http://file.shop-cdn.example/" + imageBean.get("path"));
            }
            banner.setImageResources(list);
        }

        // Any failure in reaching the comments fragment is swallowed so it cannot interrupt the
        // header update above.
        try {
            MerchantFuncPagerAdapter adapter = (MerchantFuncPagerAdapter) viewPager.getAdapter();
            CommentListFragment item = (CommentListFragment) adapter.getItem(2);
            item.setScore();
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onFollowSuccess(int corner) {
        // The checkbox follows the value returned by the server, using the same encoding as
        // getCorner.
        btnFollow.setChecked(corner == 1);
    }

    @Override
    public void onCartGet(Cart result) {
        this.mCart = result;
        tvCartGoodsNum.setText(String.valueOf(result.getQuant()));
        tvPriceTotal.setText(String.format("￥%s元", CommonUtils.centToYuan(result.getTotalPrice())));
        tvRedBeanReturn.setText(String.format(Locale.CHINA, "下单消费完成返还%d红豆", result.getReturnRedBean()));
        // A zero return cash clears tvDiscount.
        if (result.getReturnCash() != 0) {
            tvDiscount.setText(String.format("已优惠%s元", CommonUtils.centToYuan(result.getReturnCash())));
        } else {
            tvDiscount.setText("");
        }
        // An empty or null list swaps in the empty adapter. Otherwise an existing CartItemAdapter
        // is reused, or a new one is created whose quantity changes route to add2Cart.
        if (result.getList() == null || result.getList().isEmpty()) {
            rvCart.setAdapter(new EmptyRecyclerAdapter());
        } else {
            RecyclerView.Adapter adapter = rvCart.getAdapter();
            if (adapter instanceof CartItemAdapter) {
                ((CartItemAdapter) adapter).setData(result.getList());
            } else {
                CartItemAdapter cartItemAdapter = new CartItemAdapter();
                cartItemAdapter.setListener(this::add2Cart);
                cartItemAdapter.setData(result.getList());
                rvCart.setAdapter(cartItemAdapter);
            }
        }
        // After mCart changes, asks the page-1 fragment to refresh its list; failures are ignored.
        try {
            MerchantFuncPagerAdapter adapter = (MerchantFuncPagerAdapter) viewPager.getAdapter();
            ProductListFragment item = (ProductListFragment) adapter.getItem(1);
            item.notifyList();
        } catch (Exception ignore) {

        }
    }

    private void calculateLineDistance(double latitude, double longitude) {
        // The saved coordinates default to 0, and the cast requires SPUtils to return a Double.
        double latitudeDecmRepn = (double) SPUtils.get(context, "latitudeDecmRepn", Double.valueOf("0"));
        double longitudeDecmRepn = (double) SPUtils.get(context, "longitudeDecmRepn", Double.valueOf("0"));
        // If both saved values or both merchant values are below 10, the position counts as
        // unknown: "0m" is shown and mDistance keeps its previous value, which is -1 on first
        // load.
        if ((latitudeDecmRepn < 10 && longitudeDecmRepn < 10)
                || (latitude < 10 && longitude < 10)) {
            tvDistance.setText(String.format(Locale.CHINA, "%dm", 0));
            return;
        }
        LatLng start = new LatLng(latitudeDecmRepn, longitudeDecmRepn);
        LatLng end = new LatLng(latitude, longitude);
        mDistance = AMapUtils.calculateLineDistance(start, end);
        // The AMap result is in metres: e.g. 850.4 shows as "850m" and 2345 shows as "2.3km".
        if (mDistance < 1000) {
            tvDistance.setText(String.format(Locale.CHINA, "%dm", (int) mDistance));
        } else {
            tvDistance.setText(String.format(Locale.CHINA, "%.1fkm", mDistance / 1000));
        }
    }

    private void setCommentNum(int commentNum) {
        // e.g. 999 shows as "999条评论" and 1234 shows as "1.2k条评论".
        if (commentNum < 1000) {
            tvCommentNum.setText(String.format(Locale.CHINA, "%d条评论", commentNum));
        } else {
            tvCommentNum.setText(String.format(Locale.CHINA, "%.1fk条评论", commentNum / 1000f));
        }
    }

    private void setScore(float compositeScore) {
        // Clamps the score to 0..5 for display only; e.g. 6.2 becomes 5 and shows "5.0分".
        if (compositeScore > 5) {
            compositeScore = 5;
        }
        if (compositeScore < 0) {
            compositeScore = 0;
        }
        ratingBar.setRating(compositeScore);
        tvScore.setText(String.format(Locale.CHINA, "%.1f分", compositeScore));
    }

    private void setAvatar(String iconPath) {
        // The icon path is relative to the same file host as the banner, and the default avatar
        // covers both loading and failure.
        Glide.with(this)
                .load("http://file.shop-cdn.example/" + iconPath)
                .apply(new RequestOptions()
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop())
                .into(ivAvatar);
    }

    private void dismissCartItem() {
        mask.setVisibility(View.GONE);
        rvCart.setVisibility(View.GONE);
    }

    private void showCartItem() {
        mask.setVisibility(View.VISIBLE);
        rvCart.setVisibility(View.VISIBLE);
    }

    /**
     * num is a change, not a total: the current quantity is found by guid (0 if absent), num is
     * added, the sum is clamped at 0, and the resulting absolute count is sent. E.g. current 2 and
     * num -3 give -1, which becomes 0. Without a loaded cart the call is dropped and the cart
     * re-requested.
     */
    public void add2Cart(String guid, int num) {
        if (mCart == null) {
            showMsg("添加失败，请重试！");
            presenter.getCart(merchantGuid, orderGuid);
            return;
        }
        int quant = 0;
        if (mCart.getList() != null) {
            for (CartItem item : mCart.getList()) {
                if (TextUtils.equals(guid, item.getGuid())) {
                    quant = item.getBuyQuant();
                    break;
                }
            }
        }
        quant += num;
        if (quant < 0) {
            quant = 0;
        }
        presenter.addCart(guid, quant);
    }

    /**
     * Always passes a null orderGuid, unlike the initial load in onCreate.
     */
    public void refreshCart() {
        presenter.getCart(merchantGuid, null);
    }

    //获取商品在购物车中的数量
    public int getQuantInCart(String guid) {
        // Returns 0 when the cart is not loaded or the guid is absent; the first matching item
        // wins.
        if (null != mCart && mCart.getList() != null) {
            for (CartItem item : mCart.getList()) {
                if (TextUtils.equals(guid, item.getGuid())) {
                    return item.getBuyQuant();
                }
            }
        }
        return 0;
    }

    /**
     * Returns -1 and re-requests the data when info is missing; otherwise it returns the raw,
     * unclamped score.
     */
    public float getShopScore() {
        if (mBean == null) {
            showMsg("获取数据失败请重试！");
            presenter.getMerchantInfo(merchantGuid);
            return -1;
        }
        return mBean.getCompositeScore();
    }

    public String getMerchantName() {
        return "店铺评价";
    }

    public int isNearBy() {
        // Returns 1 when farther than 3000 m or still unknown (-1), and 2 otherwise; e.g. 2500 m
        // gives 2.
        return mDistance > 3000f || mDistance < 0 ? 1 : 2;
    }

    public String getNickname() {
        // Reads whatever tvName currently shows, which is the business name once onMerchantInfoGet
        // has run.
        return tvName.getText().toString().trim();
    }

    public String getAvatarPath() {
        // Returns the relative icon path without the host prefix, or "" before data loads.
        if (mBean == null) return "";
        return mBean.getBusineIcon();
    }

    /**
     * Returns 1 for checked and 2 for unchecked, the encoding onFollowSuccess reads back.
     */
    public int getCorner() {
        return btnFollow.isChecked() ? 1 : 2;
    }

    public MerchantDetailResult getMerchantInfo() {
        // May still return null after showing the message and triggering a refetch.
        if (mBean == null) {
            showMsg("获取数据失败请重试！");
            presenter.getMerchantInfo(merchantGuid);
        }
        return mBean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CODE_ORDER) {
            refreshCart();
        }
    }
}
