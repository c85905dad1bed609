/*
 * Shows a pre-payment summary for one merchant's cart and turns it into an order. The merchant
 * guid arrives in the starting intent. onResume asks the presenter for the detail each time the
 * screen returns, and setDetail fills the merchant header, item list, discount text and price
 * lines while keeping the result in mBean. Address picking and payment run as separate activities
 * whose results come back through onActivityResult, told apart by the two request codes.
 * Submitting needs mBean and, for delivery modes 2 and 3, a chosen address; on success the order
 * guid is handed to the pay screen.
 */
package com.symelix.redenvelopes.bizz.merchant.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.PrePaymentResult;
import com.symelix.redenvelopes.bean.UserAddressResult;
import com.symelix.redenvelopes.bizz.address.user.UserAddressListActivity;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.bizz.merchant.product.ProductDetailActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollListView;

import java.util.Locale;

public class CartToOrderActivity extends BaseMVPActivity<CartToOrderPage.Presenter> implements CartToOrderPage.View {

    /**
     * Request codes that let onActivityResult tell an address pick from a payment result; the
     * switch there only needs them to differ from each other.
     */
    private static final int CODE_SELECT_ADDRESS = 10010;
    private static final int CODE_PAY = 10086;
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tag_default)
    TextView tagDefault;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.btn_choose_address)
    TextView btnChooseAddress;
    @BindView(R.id.list_view)
    NoScrollListView listView;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_total_payable)
    TextView tvTotalPayable;
    @BindView(R.id.iv_merchant_avatar)
    ImageView ivMerchantAvatar;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_express_status)
    TextView tvExpressStatus;
    @BindView(R.id.tv_product_total)
    TextView tvProductTotal;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.v_divider_top)
    View vDividerTop;

    /**
     * Read once in initParams and reused for every detail fetch, including the retry in
     * onViewClicked.
     */
    private String merchantGuid;
    /**
     * Latest pre-payment detail; it stays null until the first fetch succeeds, and while it is
     * null onViewClicked refuses commit and merchant navigation.
     */
    private PrePaymentResult mBean;
    /**
     * Address returned by the picker; it stays null until one comes back, and while it is null
     * commit is blocked for delivery modes 2 and 3.
     */
    private UserAddressResult.Address mAddress;

    /**
     * Starts the screen for a result so the caller learns when an order was placed; the guid
     * travels under the same key that initParams reads.
     */
    public static void actionStart(Activity context, String merchantGuid, int requestCode) {
        Intent starter = new Intent(context, CartToOrderActivity.class);
        starter.putExtra("merchantGuid", merchantGuid);
        context.startActivityForResult(starter, requestCode);
    }

    private void initParams() {
        Intent intent = getIntent();
        merchantGuid = intent.getStringExtra("merchantGuid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart2order);
        // Views must be bound before initView touches headBar, and initParams must run before
        // onResume passes merchantGuid to the presenter.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
    }

    @Override
    public CartToOrderPage.Presenter initPresenter() {
        return new CartToOrderPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from the address picker or a product page
        // reloads the prices. Android delivers onActivityResult before onResume, so a freshly
        // picked address is already shown when setDetail recomputes the button state.
        presenter.getDetail(merchantGuid);
    }

    @Override
    public void setDetail(PrePaymentResult detail) {
        // Keeps the detail for onViewClicked before rendering. Prices are in cents and the product
        // total is derived by subtracting postage: a totalPrice of 2500 with cnyPostage 500 shows
        // a payable of centToYuan(2500), a product total of centToYuan(2000) and postage of
        // centToYuan(500).
        this.mBean = detail;
        Glide.with(context)
                .load("http://files.example/" + detail.getBusineIcon())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .circleCrop())
                .into(ivMerchantAvatar);
        tvMerchantName.setText(detail.getBusineName());
        // Modes 1 and 3 show the in-store label, and any other mode shows the express label.
        tvExpressStatus.setText(detail.getDeliveryMode() == 1 || detail.getDeliveryMode() == 3 ? "到店消费" : "快递");
        //红包/现金优惠
        if (detail.getReturnRedBean() == 0 && detail.getReturnCash() == 0) {
            // Reached only when both returns are zero; the other branches show the cash part, the
            // bean count, or both, with cash converted from cents by centToYuan.
            tvDiscount.setText("无");
        } else if (detail.getReturnRedBean() == 0 && detail.getReturnCash() != 0) {
            tvDiscount.setText(String.format("返现%s元", CommonUtils.centToYuan(detail.getReturnCash())));
        } else if (detail.getReturnRedBean() != 0 && detail.getReturnCash() == 0) {
            tvDiscount.setText(String.format(Locale.CHINA, "送%d红豆", detail.getReturnRedBean()));
        } else {
            tvDiscount.setText(String.format(Locale.CHINA, "返现%s元，送%d红豆", CommonUtils.centToYuan(detail.getReturnCash()), detail.getReturnRedBean()));
        }
        //实际应付（单位：分）
        tvTotalPayable.setText(String.format("￥%s", CommonUtils.centToYuan(detail.getTotalPrice())));
        //商品总价
        tvProductTotal.setText(String.format("￥%s", CommonUtils.centToYuan(detail.getTotalPrice() - detail.getCnyPostage())));
        //运费
        tvPostage.setText(String.format("+￥%s", CommonUtils.centToYuan(detail.getCnyPostage())));
        //运送方式
        btnChooseAddress.setVisibility(detail.getDeliveryMode() != 1 && rlAddress.getVisibility() != View.VISIBLE ?
                View.VISIBLE : View.GONE);
        listView.setAdapter(new CartItemAdapter(context, detail.getList()));
        // Item clicks open the product page with that item's guid, read back through the adapter
        // at the clicked position.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            final PrePaymentResult.Item item = (PrePaymentResult.Item) parent.getAdapter().getItem(position);
            ProductDetailActivity.actionStart(context, item.getGuid());
        });
        // The choose-address button shows only when the mode is not 1 and no address block is
        // shown yet. The divider shows whenever either the button or the address block is visible,
        // so mode 1 with no address hides it.
        vDividerTop.setVisibility(btnChooseAddress.getVisibility() == View.VISIBLE || rlAddress.getVisibility() == View.VISIBLE ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void commitSuccess(String guid) {
        // Marks success for the caller before handing the new order guid to the pay screen.
        setResult(RESULT_OK);
        PayActivity.actionStartForResult(this, guid, 0, Long.valueOf(-1), "unity", CODE_PAY);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes, leaving any earlier
        // address in place.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case CODE_SELECT_ADDRESS:
                // A missing intent or address extra sets mAddress to null and returns, leaving the
                // address block and button as they were.
                mAddress = data == null ? null : (UserAddressResult.Address) data.getSerializableExtra("address");
                if (mAddress == null) return;
                btnChooseAddress.setVisibility(View.GONE);
                rlAddress.setVisibility(View.VISIBLE);
                tvNamePhone.setText(String.format("%s %s", mAddress.getConsignee(), mAddress.getMobileNumb()));
                tvAddress.setText(String.format("%s %s", mAddress.getPosition(), mAddress.getAddress()));
                // The default tag shows only for status 1.
                tagDefault.setVisibility(mAddress.getStatus() == 1 ? View.VISIBLE : View.GONE);
                vDividerTop.setVisibility(btnChooseAddress.getVisibility() == View.VISIBLE || rlAddress.getVisibility() == View.VISIBLE ?
                        View.VISIBLE : View.GONE);
                break;
            case CODE_PAY:
                // Forwards the pay screen's result intent to whoever started this screen.
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @OnClick({R.id.btn_choose_address, R.id.rl_address, R.id.btn_commit, R.id.ll_merchant})
    public void onViewClicked(View view) {
        //选择收获地址
        switch (view.getId()) {
            // Both the button and the filled address block reopen the picker. This switch does not
            // return, so the null check below still runs for these clicks.
            case R.id.btn_choose_address:
            case R.id.rl_address:
                UserAddressListActivity.actionStartForResult(this, CODE_SELECT_ADDRESS);
                break;
            default:
                break;
        }
        // With no detail loaded, any click shows a retry message and refetches, so commit and
        // merchant navigation wait until a fetch succeeds.
        if (mBean == null) {
            showMsg("获取数据失败，请重试！");
            presenter.getDetail(merchantGuid);
            return;
        }
        //提交信息
        switch (view.getId()) {
            case R.id.btn_commit:
                // Modes 2 and 3 need an address; mode 1 commits with a null address guid.
                if ((mBean.getDeliveryMode() == 2 || mBean.getDeliveryMode() == 3) && mAddress == null) {
                    showMsg("请选择收货地址");
                    return;
                }
                String addressGuid = mBean.getDeliveryMode() == 2 || mBean.getDeliveryMode() == 3 ? mAddress.getGuid() : null;
                // The order result arrives asynchronously in commitSuccess.
                presenter.commit(mBean.getBusineGuid(), addressGuid);
                break;
            case R.id.ll_merchant:
                MerchantIntroductionActivity.actionStart(context, mBean.getBusineGuid());
                break;
            default:
                break;
        }
    }
}
