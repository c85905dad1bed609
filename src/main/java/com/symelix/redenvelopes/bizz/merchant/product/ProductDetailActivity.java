/*
 * Shows one merchant product: banner images, price and return, merchant summary, distance, rating,
 * and a cart for that merchant. onCreate reads the intent extras, builds the views and asks the
 * presenter for the product; onProductDetailGet stores mBean, fills the page and then requests the
 * cart, whose answer in onCartGet stores mCart and fills the cart list. Most click actions and
 * add2Cart depend on that order: they stop and refetch while mBean, or for add2Cart mCart, is
 * still null. Cart changes and finished orders are reported to the caller through
 * setResult(RESULT_OK).
 */
package com.symelix.redenvelopes.bizz.merchant.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.Cart;
import com.symelix.redenvelopes.bean.CartItem;
import com.symelix.redenvelopes.bean.MerchantDetailResult;
import com.symelix.redenvelopes.bean.MerchantProductDetail;
import com.symelix.redenvelopes.bean.TitleValueBean;
import com.symelix.redenvelopes.bizz.address.NaviActivity;
import com.symelix.redenvelopes.bizz.chat.ChatActivity;
import com.symelix.redenvelopes.bizz.feedback.FeedBackActivity;
import com.symelix.redenvelopes.bizz.merchant.CartItemAdapter;
import com.symelix.redenvelopes.bizz.merchant.MerchantDetailActivity;
import com.symelix.redenvelopes.bizz.merchant.cart.CartToOrderActivity;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.EaseChatAvatarProvider;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.Banner;
import com.symelix.redenvelopes.widget.ShareDialog;
import com.symelix.redenvelopes.widget.TelSelectorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ProductDetailActivity extends BaseMVPActivity<ProductDetailPage.Presenter> implements ProductDetailPage.View {

    /**
     * Request codes for screens started from here; onActivityResult tells their results apart by
     * these values.
     */
    private static final int CODE_ORDER = 10010;
    private static final int CODE_INTRO = 10086;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_collect)
    ImageView btnCollect;
    @BindView(R.id.tv_return_title)
    TextView tvReturnTitle;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_red_bean_return)
    TextView tvRedBeanReturn;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;
    @BindView(R.id.tv_product_notice)
    TextView tvProductNotice;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ca_status)
    TextView tvCaStatus;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.btn_follow)
    CheckBox btnFollow;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.title_mask)
    View titleMask;
    @BindView(R.id.v_statue_bar)
    View vStatueBar;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.tv_cart_goods_num)
    TextView tvCartGoodsNum;
    @BindView(R.id.rl_bottom_cart)
    RelativeLayout rlBottomCart;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * Set only when the Fragment overload of actionStartForResult started this screen, so it is
     * null otherwise. When null the cart stays visible, and chat and call only show a message.
     */
    private MerchantDetailResult merchantInfo;
    private String productGuid;
    /**
     * Mirrors the collection flag last reported through collectSuccess, and decides which value
     * the collect button sends next.
     */
    private boolean collected = false;

    /**
     * The only entry point that passes merchant info. Because the Fragment starts the activity,
     * the result is delivered to that fragment's onActivityResult.
     */
    public static void actionStartForResult(Fragment fragment, Context context, String productGuid, MerchantDetailResult merchantInfo, int code) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productGuid", productGuid);
        intent.putExtra("merchantInfo", merchantInfo);
        fragment.startActivityForResult(intent, code);
    }

    /**
     * Starts for a result without merchant info, so merchantInfo will be null here.
     */
    public static void actionStartForResult(Activity activity, String productGuid, int code) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productGuid", productGuid);
        activity.startActivityForResult(intent, code);
    }

    public static void actionStart(Context context, String productGuid) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productGuid", productGuid);
        context.startActivity(intent);
    }

    /**
     * Either extra may be absent; getSerializableExtra then returns null, which later code checks
     * for.
     */
    private void initParams() {
        productGuid = getIntent().getStringExtra("productGuid");
        merchantInfo = (MerchantDetailResult) getIntent().getSerializableExtra("merchantInfo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in this order because ButterKnife must bind the views before initView uses
        // them. initParams must also run before initView, since setCartVisibility reads
        // merchantInfo. The network request goes last, once the views are ready for the callbacks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        presenter.getProductDetail(productGuid);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The toolbar grows by the status bar height and the placeholder view takes exactly that
        // height. With the immersive mode set just before, content drawn under the status bar does
        // not overlap the title.
        toolBar.getLayoutParams().height += getStatusBarHeight();
        vStatueBar.getLayoutParams().height = getStatusBarHeight();
        btnBack.setColorFilter(Color.WHITE);
        tvTitle.setText("商品详情");

        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            //verticalOffset为负，且逐渐变小
            int offset = Math.abs(verticalOffset);
            int totalRange = appBarLayout.getTotalScrollRange();
            // Turns the collapse into a fraction truncated to whole percent. For example, offset
            // 150 with range 400 gives 37.5, which becomes 37 and then 0.37. That yields mask
            // alpha (int)(255 × 0.37) = 94 and title alpha 0.37.
            double rat = offset / (totalRange * 0.01);
            rat = (int) rat * 0.01;
            titleMask.setBackgroundColor(Color.argb((int) (255.0F * (float) rat), 255, 47, 47));
            tvTitle.setAlpha((float) rat);
        });

        btnFollow.setOnCheckedChangeListener((v, isChecked) -> v.setText(isChecked ? "已关注" : "关注"));
        // Returning true for every event keeps the CheckBox from toggling itself. Only a release
        // inside the view's bounds sends a request: 2 while checked, 1 while unchecked. The
        // checked state then changes only through onFollowSuccess with the server's value.
        btnFollow.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= 0 && event.getX() < v.getWidth()
                    && event.getY() >= 0 && event.getY() < v.getHeight()) {
                if (mBean == null) {
                    return true;
                }
                presenter.follow(mBean.getBusineGuid(), btnFollow.isChecked() ? 2 : 1);
            }
            return true;
        });
        rvCart.setLayoutManager(new LinearLayoutManager(context));

        //行业类型为2时隐藏购物车
        setCartVisibility(merchantInfo == null || merchantInfo.getIndusType() != 2);
    }

    /**
     * The two branches swap the bottom bars. The return labels become INVISIBLE rather than GONE,
     * so they keep their space in the layout.
     */
    private void setCartVisibility(boolean visible) {
        if (visible) {
            llBottomBar.setVisibility(View.GONE);
            rlBottomCart.setVisibility(View.VISIBLE);
            btnBuy.setVisibility(View.VISIBLE);
            tvReturn.setVisibility(View.VISIBLE);
            tvReturnTitle.setVisibility(View.VISIBLE);
        } else {
            rlBottomCart.setVisibility(View.GONE);
            llBottomBar.setVisibility(View.VISIBLE);
            btnBuy.setVisibility(View.GONE);
            tvReturn.setVisibility(View.INVISIBLE);
            tvReturnTitle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner's automatic image cycling runs only while the screen is in the foreground: it
        // stops here and restarts in onResume.
        if (banner != null) {
            banner.stopImageCycle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startImageCycle();
        }
    }

    @Override
    public ProductDetailPage.Presenter initPresenter() {
        return new ProductDetailPresenter(this);
    }

    @OnClick({R.id.btn_collect, R.id.btn_share, R.id.btn_back, R.id.tv_comment_num,
            R.id.btn_buy, R.id.tv_distance, R.id.iv_avatar, R.id.btn_call,
            R.id.btn_chat, R.id.btn_settlement, R.id.mask, R.id.iv_cart})
    public void onViewClicked(View view) {
        // Cart toggling, the mask and back need no product data, so they are handled first and
        // return early. The mask's visibility tells whether the cart list is open.
        switch (view.getId()) {
            case R.id.iv_cart:
                if (mask.getVisibility() == View.GONE) {
                    showCartItem();
                } else {
                    dismissCartItem();
                }
                return;
            case R.id.mask:
                dismissCartItem();
                return;
            case R.id.btn_back:
                finish();
                return;
        }
        // Every remaining action reads mBean; before the detail has loaded, it shows an error and
        // requests the detail again instead.
        if (mBean == null) {
            showMsg("获取数据失败请重试！");
            presenter.getProductDetail(productGuid);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_collect:
                // The flag is flipped with XOR: when collected it sends 1 ^ 1 = 0, otherwise 1.
                // The button image changes only when collectSuccess reports back.
                int flag = collected ? 1 : 0;
                presenter.collect(UserInfoUtils.getUserInfo(context).getGuid(), mBean.getGuid(), 1 ^ flag);
                break;
            case R.id.btn_share:
                // The share dialog is built once and reused. Its feedback listener reads mBean
                // when it runs, not when the dialog is built.
                if (dialog == null) {
                    dialog = new ShareDialog(this, 20, mBean.getGuid());
                    dialog.setListener(() -> FeedBackActivity.actionStart(context, mBean.getGuid()));
                }
                dialog.show();
                break;
            case R.id.btn_chat:
                if (merchantInfo == null) {
                    showMsg("暂无商家信息！");
                    return;
                }
                // Registers the merchant's nickname and avatar under the customer guid before the
                // chat opens, so the chat can show them.
                EaseChatAvatarProvider.putIMInfo(merchantInfo.getCustomerGuid(), merchantInfo.getCustomerNick(), merchantInfo.getCustomerAvatr());
                ChatActivity.actionStart(context, merchantInfo.getCustomerGuid());
                break;
            case R.id.btn_call:
                if (merchantInfo == null) {
                    showMsg("暂无商家信息！");
                    return;
                }
                if (TextUtils.isEmpty(merchantInfo.getPhoneNo())) {
                    showMsg("暂无电话！");
                    return;
                }
                List<TitleValueBean> list = new ArrayList<>();
                list.add(new TitleValueBean("负责人电话", merchantInfo.getPhoneNo()));
                showListDialog(list);
                break;
            case R.id.btn_buy:
                // Passes a delta of one unit; add2Cart turns it into the new absolute quantity.
                add2Cart(productGuid, 1);
                break;
            case R.id.iv_avatar:
                MerchantIntroductionActivity.actionStartForResult(ProductDetailActivity.this, mBean.getBusineGuid(), CODE_INTRO);
                break;
            case R.id.btn_settlement:
                // A finished order comes back as CODE_ORDER, which makes onActivityResult refresh
                // the cart.
                CartToOrderActivity.actionStart(this, mBean.getBusineGuid(), CODE_ORDER);
                break;
            case R.id.tv_comment_num:
                MerchantDetailActivity.actionStart(context, mBean.getBusineGuid(), null, 2);
                break;
            case R.id.tv_distance:
                NaviActivity.actionStart(context, mBean.getLatitude(), mBean.getLongitude(), mBean.getBusineName());
                break;
        }
    }

    private void showListDialog(List<TitleValueBean> list) {
        TelSelectorDialog dialog = new TelSelectorDialog(context, list);
        dialog.show();
    }

    private void dismissCartItem() {
        mask.setVisibility(View.GONE);
        rvCart.setVisibility(View.GONE);
    }

    private void showCartItem() {
        mask.setVisibility(View.VISIBLE);
        rvCart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCartGet(Cart cart) {
        this.mCart = cart;
        tvCartGoodsNum.setText(String.valueOf(cart.getQuant()));
        // Cart amounts are in cents and are converted to yuan for display.
        tvPriceTotal.setText(String.format("￥%s元", CommonUtils.centToYuan(cart.getTotalPrice())));
        tvRedBeanReturn.setText(String.format(Locale.CHINA, "下单消费完成返还%d红豆", cart.getReturnRedBean()));
        // With no cash return, tvDiscount is cleared so no text from an earlier cart remains.
        if (cart.getReturnCash() != 0) {
            tvDiscount.setText(String.format("已优惠%s元", CommonUtils.centToYuan(cart.getReturnCash())));
        } else {
            tvDiscount.setText("");
        }

        // The adapter is created once, on the first cart; later carts only replace its data. Its
        // listener is add2Cart, so item buttons also pass quantity deltas.
        CartItemAdapter adapter = (CartItemAdapter) rvCart.getAdapter();
        if (adapter == null) {
            adapter = new CartItemAdapter();
            adapter.setListener(this::add2Cart);
            rvCart.setAdapter(adapter);
        }
        adapter.setData(cart.getList());
    }

    /**
     * Null until the first onCartGet; add2Cart refuses to work without it because it needs the
     * current quantities.
     */
    private Cart mCart;
    private MerchantProductDetail mBean;

    @Override
    public void onProductDetailGet(MerchantProductDetail bean) {
        this.mBean = bean;

        // The cart is requested only here, because it is looked up by the merchant guid that comes
        // with the product detail.
        presenter.getCart(bean.getBusineGuid());

        tvPrice.setText(String.format("￥%s", CommonUtils.centToYuan(bean.getConsumePrice())));
        String returnMsg;
        // Return mode 1 is a cash amount in cents, shown in yuan. Any other mode shows the number
        // as red beans.
        if (bean.getReturnMode() == 1) {
            returnMsg = "￥" + CommonUtils.centToYuan(bean.getReturnNum());
        } else {
            returnMsg = bean.getReturnNum() + "红豆";
        }
        tvReturn.setText(returnMsg);
        tvProductName.setText(String.format("商品名称：%s", bean.getName()));
        tvProductDesc.setText(bean.getGoodsDesc());
        tvProductNotice.setText(bean.getRemind());
        tvTitle.setText(bean.getName());
        tvName.setText(bean.getBusineName());
        tvCaStatus.setText(bean.getRealAuth() == 2 ? "(已缴纳)" : "(未缴纳)");

        setAvatar(bean.getBusineIcon());
        setScore(bean.getCompositeScore());
        setCommentNum(bean.getEvaluationQuant());
        calculateLineDistance(bean.getLatitude(), bean.getLongitude());
        btnFollow.setChecked(bean.getConer() == 1);

        //设置轮播数据
        if (bean.getImageList() != null) {
            // Cleared first so that reloading the detail does not duplicate preview entries. The
            // loop fills the banner URLs and the preview media in the same order, so a banner
            // index matches a preview position.
            selectList.clear();
            int position = 0;
            List<String> imgPath = new ArrayList<>();
            for (HashMap map : bean.getImageList()) {
                imgPath.add("http://img.example/" + (String) map.get("path"));

                LocalMedia media = new LocalMedia();
                media.setPath("http://img.example/" + (String) map.get("path"));
                media.setPosition(position);
                selectList.add(media);

                position++;
            }
            banner.setImageResources(imgPath);
            // The click listener is attached only if the banner created its adapter while the
            // images were set.
            if (banner.getiCycleAdapter() != null) {
                banner.getiCycleAdapter().setmImageCycleViewListener(new Banner.ImageCycleViewListener() {
                    @Override
                    public void displayImage(String imageURL, ImageView imageView) {
                    }

                    @Override
                    public void onImageClick(int index, View view) {
                        PictureSelector.create(ProductDetailActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(index % selectList.size(), selectList);
                    }
                });
            }
        }

        // Takes the collection state from the detail, so the icon and the collected field agree
        // with the server.
        collectSuccess(bean.getCollection());
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onFollowSuccess(int corner) {
        btnFollow.setChecked(corner == 1);
    }

    @Override
    public void collectSuccess(int collection) {
        collected = collection == 1;
        btnCollect.setImageResource(collected ? R.mipmap.icon_activity_collected : R.mipmap.icon_activity_collect);
    }

    /**
     * quantity is a change, not a total. The current amount for guid comes from mCart, or 0 if the
     * item is not in the cart. The sum is clamped at 0 and sent as the new absolute quantity. For
     * example, 3 in cart and -1 sends 2, while 0 in cart and -1 sends 0.
     */
    public void add2Cart(String guid, int quantity) {
        if (mBean == null) {
            showMsg("获取数据失败请重试！");
            presenter.getProductDetail(productGuid);
            return;
        }
        if (mCart == null) {
            showMsg("添加失败，请重试！");
            presenter.getCart(mBean.getBusineGuid());
            return;
        }

        int currentQuantity = 0;
        for (CartItem item : mCart.getList()) {
            if (TextUtils.equals(guid, item.getGuid())) {
                currentQuantity = item.getBuyQuant();
                break;
            }
        }
        quantity = currentQuantity + quantity;
        if (quantity < 0) {
            quantity = 0;
        }
        // Marked before the request is sent, so the caller learns the cart may have changed even
        // if this screen is closed next.
        setResult(RESULT_OK);
        presenter.addCart(guid, quantity);
    }

    private void calculateLineDistance(double latitude, double longitude) {
        // The current position comes from stored preferences and defaults to 0 when none is saved.
        double currentLatitude = ((Double) SPUtils.get(context, "latitudeDecmRepn", Double.valueOf("0")));
        double currentLongitude = ((Double) SPUtils.get(context, "longitudeDecmRepn", Double.valueOf("0")));
        // If both coordinates of either point are below 10, that point counts as unknown and the
        // distance shows as 0m.
        if ((currentLatitude < 10 && currentLongitude < 10) || (latitude < 10 && longitude < 10)) {
            tvDistance.setText(String.format(Locale.CHINA, "%dm", 0));
            return;
        }
        LatLng startLatLng = new LatLng(currentLatitude, currentLongitude);
        LatLng endLatLng = new LatLng(latitude, longitude);
        float distance = AMapUtils.calculateLineDistance(startLatLng, endLatLng);
        // Under 1000 the meters are truncated to a whole number; otherwise the value is shown in
        // km with one decimal. For example, 2345.6 m shows as 2.3km.
        if (distance < 1000) {
            tvDistance.setText(String.format(Locale.CHINA, "%dm", (int) distance));
        } else {
            tvDistance.setText(String.format(Locale.CHINA, "%.1fkm", distance / 1000));
        }
    }

    private void setCommentNum(int commentNum) {
        // From 1000 upward the count is shown in thousands with one decimal. For example, 1500
        // shows as 1.5k, while 999 stays as is.
        if (commentNum < 1000) {
            tvCommentNum.setText(String.format(Locale.CHINA, "%d条评论", commentNum));
        } else {
            tvCommentNum.setText(String.format(Locale.CHINA, "%.1fk条评论", commentNum / 1000.0F));
        }
    }

    private void setScore(float score) {
        // Clamps the score to 0–5 before it reaches the RatingBar and the text. For example, 6.2
        // shows as 5.0.
        if (score > 5) {
            score = 5;
        }
        if (score < 0) {
            score = 0;
        }
        ratingBar.setRating(score);
        tvScore.setText(String.format(Locale.CHINA, "%.1f分", score));
    }

    private void setAvatar(String imgUrl) {
        // The server gives a relative path, which is appended to the fixed image host prefix. The
        // default avatar serves both as placeholder and on error, and the image is cropped to a
        // circle.
        Glide.with(this)
                .load("http://img.example/" + imgUrl)
                .apply(new RequestOptions()
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop()
                )
                .into(ivAvatar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; canceled screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CODE_INTRO:
                if (data == null) {
                    return;
                }
                // -1 marks a missing "corner" extra, so the follow state changes only when the
                // introduction screen actually reported one.
                int corner = data.getIntExtra("corner", -1);
                if (corner == -1) {
                    return;
                }
                onFollowSuccess(corner);
                break;
            case CODE_ORDER:
                // Passes the order result on to this screen's caller, then reloads the cart, whose
                // contents the order may have changed.
                setResult(RESULT_OK);
                if (mBean != null) {
                    presenter.getCart(mBean.getBusineGuid());
                }
                break;
        }
    }

    /**
     * Created on the first share click and kept for later clicks.
     */
    private ShareDialog dialog;
}
