/*
 * Shows one order's details and the actions allowed on it. onCreate reads the order id from the
 * launching intent and asks the presenter for the order. The presenter calls back into setDetail,
 * which fills the views, stores the bean and picks which action buttons to show from the order
 * type and payment status. Click handlers, result callbacks and onCancelSuccess all use the stored
 * bean. Many of them fetch the order again and set RESULT_OK so the caller knows to refresh.
 */
package com.symelix.redenvelopes.bizz.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.OrderDetail;
import com.symelix.redenvelopes.bizz.address.NaviActivity;
import com.symelix.redenvelopes.bizz.cooperate.accuracyad.FilterCustomerGroupActivity;
import com.symelix.redenvelopes.bizz.merchant.MerchantDetailActivity;
import com.symelix.redenvelopes.bizz.merchant.comment.CommitCommentActivity;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.bizz.merchant.product.ProductDetailActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollListView;
import com.symelix.redenvelopes.widget.QRCodeDialog;

import java.util.Locale;

/**
 * Acts as the view of an OrderDetailPage presenter. It receives setDetail, onCancelSuccess and
 * onSaveSuccess callbacks and sends getDetail, cancelOrder and saveImgsToSD requests.
 */
public class OrderDetailActivity extends BaseMVPActivity<OrderDetailPage.Presenter> implements OrderDetailPage.View {


    /**
     * Request codes for screens started from here, matched in onActivityResult. The product detail
     * and buy-more codes only pass RESULT_OK on. The comment and pay codes also fetch the order
     * again.
     */
    private static final int CODE_COMMENT = 10001;
    private static final int CODE_ORDER_MORE = 10010;//再来一单
    private static final int CODE_PAY = 10086;
    private static final int CODE_PRODUCT_DETAIL = 10002;
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.v_divider_top)
    View vDividerTop;
    @BindView(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.list_view)
    NoScrollListView listView;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_button_bar)
    LinearLayout llButtonBar;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_product_money)
    TextView tvProductMoney;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.btn_buy_more)
    TextView btnBuyMore;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_view_code)
    TextView btnViewCode;
    @BindView(R.id.btn_assess)
    TextView btnAssess;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.btn_navigate)
    TextView btnNavigate;


    /**
     * Taken from the "orderGuid" extra and passed to every getDetail call, so it must be set
     * before the first fetch.
     */
    private String orderGuid;
    /**
     * Indexed directly by the order's paymtManner value. getPayMethod returns "无" for any index at
     * or past the end of the array.
     */
    private String[] payMethods = new String[]{"无", "平台共同类账户", "平台资产账户", "平台营销账户",
            "平台手续费账户", "商家账户", "用户账户", "支付宝", "微信"};
    /**
     * Stays null until the first setDetail. onViewClicked checks it before any button can use it.
     */
    private OrderDetail mBean;

    /**
     * Starts the screen with no result expected, so the RESULT_OK values set later are not
     * delivered.
     */
    public static void actionStart(Context context, String orderGuid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderGuid", orderGuid);
        context.startActivity(intent);
    }

    /**
     * Starts the screen through the fragment so its onActivityResult gets the RESULT_OK set here.
     * The context is only used to build the intent.
     */
    public static void actionStart(Fragment fragment, Context context, String orderGuid, int requestCode) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderGuid", orderGuid);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must come after setContentView and before initView, because the bound views are null
        // until binding.
        ButterKnife.bind(this);
        setImmersive();

        // Runs before the fetch below because getDetail needs orderGuid.
        initParams();
        initView();
        presenter.getDetail(UserInfoUtils.getUserInfo(context).getGuid(), orderGuid);
    }

    private void initParams() {
        orderGuid = getIntent().getStringExtra("orderGuid");
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        // Reads the row object from the adapter. Only OrderProduct rows with a goods id that is
        // neither empty nor "0" open product details.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getAdapter().getItem(position);
            if (item instanceof OrderDetail.OrderProduct) {
                OrderDetail.OrderProduct product = (OrderDetail.OrderProduct) item;
                if (!TextUtils.isEmpty(product.getGoodsGuid())
                        && !TextUtils.equals(product.getGoodsGuid(), "0")) {
                    ProductDetailActivity.actionStartForResult(OrderDetailActivity.this, product.getGoodsGuid(), CODE_PRODUCT_DETAIL);
                }
            }
        });
    }

    @Override
    public OrderDetailPage.Presenter initPresenter() {
        return new OrderDetailPresenter(this);
    }


    @Override
    public void setDetail(OrderDetail bean) {
        // Keeps the bean for the click handlers. A later fetch replaces it.
        this.mBean = bean;

        // Uses the same default avatar while loading and on failure, and crops the image to a
        // circle.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_avatar)//加载失败图
                .placeholder(R.drawable.default_avatar)//占位图
                .circleCrop();

        //基本信息
        tvShopName.setText(bean.getNickname());
        Glide.with(ivAvatar)
                .load("http://file.example/"+bean.getAvatrPath())
                .apply(options)
                .into(ivAvatar);
        //商品列表
        OrderDetailProductAdapter adapter = new OrderDetailProductAdapter(context, bean.getGoodsList());
        // A new adapter is built on each setDetail, so a fetch after cancel, pay or comment
        // replaces the whole list.
        listView.setAdapter(adapter);

        //物流信息
        if (!TextUtils.isEmpty(bean.getTrackingNum())) {
            tvLogisticsInfo.setText(bean.getTrackingNum());
        }
        // Runs after the tracking-number step, so order type 3 always shows "到店消费", even if a
        // tracking number exists.
        if (bean.getOrderType() == 3) {
            tvLogisticsInfo.setText("到店消费");
        }


        //收货地址
        if (bean.getOrderAddress() != null) {
            llAddress.setVisibility(View.VISIBLE);
            vDividerTop.setVisibility(View.VISIBLE);
            tvNamePhone.setText(String.format("%s%s", bean.getOrderAddress().getConsignee(), bean.getOrderAddress().getMobileNumb()));
            tvAddress.setText(bean.getOrderAddress().getAddress());
        }
        // Money fields are passed through CommonUtils.centToYuan before display.
        tvPostage.setText(String.format("+￥%s", CommonUtils.centToYuan(bean.getCnyPostage())));
        //优惠：返现多少元，送xx红豆
        if (bean.getReturnRedBean() == 0 && bean.getReturnCash() == 0) {
            tvDiscount.setText("无");
        } else if (bean.getReturnRedBean() == 0 && bean.getReturnCash() != 0) {
            tvDiscount.setText(String.format("返现%s元", CommonUtils.centToYuan(bean.getReturnCash())));
        } else if (bean.getReturnRedBean() != 0 && bean.getReturnCash() == 0) {
            tvDiscount.setText(String.format(Locale.CHINA, "送%d红豆", bean.getReturnRedBean()));
        } else {
            tvDiscount.setText(String.format(Locale.CHINA, "返现%s元，送%d红豆", CommonUtils.centToYuan(bean.getReturnCash()), bean.getReturnRedBean()));
        }
        //支付方式
        tvPayMethod.setText(getPayMethod(bean.getPaymtManner()));
        //支付时间
        tvPayTime.setText(TextUtils.isEmpty(bean.getModifyTime()) ? "无" : bean.getModifyTime());

        //订单编号
        tvOrderNumber.setText(bean.getOrderNumb());
        //下单时间
        tvOrderTime.setText(bean.getCreateTime());
        //商品金额
        tvProductMoney.setText(String.format("￥%s", CommonUtils.centToYuan(bean.getTotalFee() - bean.getCnyPostage())));
        //实付款
        tvTotalMoney.setText(String.format("￥%s", CommonUtils.centToYuan(bean.getTotalFee())));
        //支付状态
        if (bean.getOrderType() == 1) {
            llButtonBar.setVisibility(View.VISIBLE);
            hiddenAllBtn();
            if (bean.getPaymtStatus() == 1) {
                btnPay.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
            } else if (bean.getPaymtStatus() == 2) {
                btnBuyMore.setVisibility(View.VISIBLE);
                btnAssess.setVisibility(View.VISIBLE);
            } else if (bean.getPaymtStatus() == 6) {
                btnBuyMore.setVisibility(View.VISIBLE);
            } else {
                llButtonBar.setVisibility(View.GONE);
            }
        } else if (bean.getOrderType() == 3) {
            llButtonBar.setVisibility(View.VISIBLE);
            hiddenAllBtn();
            if (bean.getPaymtStatus() == 1) {
                btnPay.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
            } else if (bean.getPaymtStatus() == 2) {
                btnViewCode.setVisibility(View.VISIBLE);
                btnNavigate.setVisibility(View.VISIBLE);
            } else if (bean.getPaymtStatus() == 3) {
                llButtonBar.setVisibility(View.GONE);
            } else if (bean.getPaymtStatus() == 4) {
                llButtonBar.setVisibility(View.GONE);
            } else if (bean.getPaymtStatus() == 5) {
                btnAssess.setVisibility(View.VISIBLE);
                btnBuyMore.setVisibility(View.VISIBLE);
            } else if (bean.getPaymtStatus() == 6) {
                btnBuyMore.setVisibility(View.VISIBLE);
            } else {
                llButtonBar.setVisibility(View.GONE);
            }
        }

        // The relabelled button leads to the businessType 16 branch in onViewClicked, which saves
        // the goods images instead of ordering again.
        if (bean.getBusinessType() == 16) {
            btnBuyMore.setText("下载素材");
        } else {
            btnBuyMore.setText("再来一单");
        }
    }

    /**
     * Hides all six action buttons so that each status branch can show only its own.
     */
    private void hiddenAllBtn() {
        btnPay.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnBuyMore.setVisibility(View.GONE);
        btnViewCode.setVisibility(View.GONE);
        btnAssess.setVisibility(View.GONE);
        btnNavigate.setVisibility(View.GONE);
    }

    /**
     * Fetches the order again so the buttons match the new status, and marks the result OK for the
     * caller.
     */
    @Override
    public void onCancelSuccess() {
        presenter.getDetail(UserInfoUtils.getUserInfo(context).getGuid(), orderGuid);
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void onSaveSuccess(Uri imageUri) {
        // Asks the media scanner to index the saved image, then confirms the save.
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
        showMsg("保存成功");
    }

    /**
     * Maps a payment value to its label, with "无" for values past the array end.
     */
    private String getPayMethod(int i) {
        return i < payMethods.length ? payMethods[i] : "无";
    }

    @OnClick({R.id.btn_pay, R.id.btn_cancel, R.id.btn_copy_order_number, R.id.ll_merchant_info,
            R.id.btn_buy_more, R.id.btn_view_code, R.id.btn_assess, R.id.btn_navigate})
    public void onViewClicked(View view) {
        // Before the first successful fetch, any button only shows an error and retries getDetail.
        if (mBean == null) {
            showMsg("获取数据失败，请重试！");
            presenter.getDetail(UserInfoUtils.getUserInfo(context).getGuid(), orderGuid);
            return;
        }
        switch (view.getId()) {
            // The merchant row responds only for businessType 17. Other types do nothing.
            case R.id.ll_merchant_info:
                //商家详情
                if (mBean.getBusinessType() == 17) {
                    MerchantIntroductionActivity.actionStart(context, mBean.getSellerGuid());
                }
                break;
            case R.id.btn_pay:
                // Pays by the order id and waits for CODE_PAY, which leads to a fetch in
                // onActivityResult.
                PayActivity.actionStartForResult(OrderDetailActivity.this, orderGuid, 0, -1L, "unity", CODE_PAY);
                break;
            case R.id.btn_cancel:
                showDeleteHint(mBean);
                break;
            case R.id.btn_view_code://支付码
                // With no pay code it only shows a toast. Otherwise the code is shown in a QR
                // dialog.
                if (TextUtils.isEmpty(mBean.getPayCode())) {
                    Toast.makeText(context.getApplicationContext(), "本订单无为获取到券码，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    QRCodeDialog dialog = new QRCodeDialog(context, mBean.getPayCode());
                    dialog.show();
                }
                break;
            case R.id.btn_assess:
                // sellerType 1 sends 3 and any other seller type sends 2. The comment result comes
                // back as CODE_COMMENT.
                CommitCommentActivity.actionStartForResult(OrderDetailActivity.this,
                        mBean.getSellerGuid(),
                        mBean.getNickname(),
                        0,
                        mBean.getSellerType() == 1 ? 3 : 2,
                        mBean.getGuid(),
                        CODE_COMMENT);
                break;
            case R.id.btn_buy_more:
                // Business types 8, 16 and 17 each take a different path. For type 16, nothing
                // happens when the goods list is null or empty. Other business types do nothing.
                if (mBean.getBusinessType() == 8) {
                    FilterCustomerGroupActivity.actionStartForResult(OrderDetailActivity.this, orderGuid, CODE_ORDER_MORE);
                } else if (mBean.getBusinessType() == 16) {
                    if (mBean.getGoodsList() != null && !mBean.getGoodsList().isEmpty()) {
                        presenter.saveImgsToSD(mBean.getGoodsList());
                    }
                } else if (mBean.getBusinessType() == 17) {
                    MerchantDetailActivity.actionStart(context, mBean.getSellerGuid(), mBean.getGuid(), 1);
                }
                break;
            case R.id.btn_navigate://到店消费订单 跳转到地图导航界面
                // Opens navigation to the order's stored coordinates, labelled with the shop name.
                NaviActivity.actionStart(context, mBean.getLatitude(), mBean.getLongitude(), mBean.getNickname());
                break;
            case R.id.btn_copy_order_number:
                // Copies the order number as it is shown, trimmed, rather than reading it from the
                // bean.
                String text = tvOrderNumber.getText().toString().trim();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", text);
                // getSystemService can return null. Then the user sees a failure message instead
                // of a crash.
                if (cmb != null) {
                    cmb.setPrimaryClip(clip);
                    showMsg("复制成功！");
                } else {
                    showMsg("复制失败，请重试！");
                }
                break;
        }
    }


    /**
     * Builds a full-width, centred confirm dialog. Confirming dismisses it and sends cancelOrder
     * with the order guid. A successful cancel comes back through onCancelSuccess, which fetches
     * the order again.
     */
    private void showDeleteHint(OrderDetail orderDetail) {
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_adv_delete, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        tvTitle.setText("确认要取消吗？");

        inflate.findViewById(R.id.btn_determine).setOnClickListener(v -> {
            dialog.dismiss();
            // Uses the guid of the bean passed in, which may differ from the orderGuid in the
            // intent.
            presenter.cancelOrder(UserInfoUtils.getUserInfo(context).getGuid(), orderDetail.getGuid());
        });
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // getWindow can return null. Then the dialog shows with default placement and size.
        if (dialogWindow != null) {
            //设置Dialog居中显示
            dialogWindow.setGravity(Gravity.CENTER);
            //获得窗体的属性
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            //宽度铺满，高度包裹内容
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            //将属性设置给窗体
            dialogWindow.setAttributes(params);
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled payment or comment leaves the
        // screen as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_PRODUCT_DETAIL:
                case CODE_ORDER_MORE:
                    setResult(Activity.RESULT_OK);
                    break;
                // A comment changes the order state, so the order is fetched again before telling
                // the caller.
                case CODE_COMMENT:
                    presenter.getDetail(UserInfoUtils.getUserInfo(context).getGuid(), orderGuid);
                    setResult(Activity.RESULT_OK);
                    break;
                // After payment the order is fetched again so the buttons follow the new payment
                // status.
                case CODE_PAY:
                    presenter.getDetail(UserInfoUtils.getUserInfo(context).getGuid(), orderGuid);
                    setResult(Activity.RESULT_OK);
                    break;

            }
        }
    }
}
