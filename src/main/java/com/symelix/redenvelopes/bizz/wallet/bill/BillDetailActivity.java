/*
 * Shows one bill's details. onCreate reads the bill id from the launching Intent, binds the views,
 * wires the back button and asks the presenter to fetch that bill for the logged-in user. The
 * presenter later calls setData, which fills the fields and turns numeric status and payment codes
 * into labels. actionStart puts the id under the key that onCreate reads.
 */
package com.symelix.redenvelopes.bizz.wallet.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.BillResult;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

public class BillDetailActivity extends BaseMVPActivity<BillDetailPage.Presenter> implements BillDetailPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_trans_type)
    TextView tvTransType;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    /**
     * Id of the bill shown. It is null if the Intent has no "billGuid" extra.
     */
    private String billGuid;

    public static void actionStart(Context context, String billGuid) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("billGuid", billGuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Views must be bound before initView and setData use them.
        ButterKnife.bind(this);
        setImmersive();

        billGuid = getIntent().getStringExtra("billGuid");

        initView();

        // The fetch runs asynchronously; the fields keep their layout text until setData runs.
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), billGuid);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());

    }

    @Override
    public BillDetailPage.Presenter initPresenter() {
        return new BillDetailPresenter(this);
    }

    @Override
    public void setData(BillResult data) {
        Glide.with(context).load("http://file.app.example/" + data.getPath()).apply(new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .circleCrop()
                .error(R.drawable.default_avatar)).into(ivAvatar);
        tvName.setText(data.getName());
        // Same sign rule as the list rows: type 1 is shown with "+" and any other value with "-".
        tvMoney.setText(String.format("%s%s", data.getRevnuExpndType() == 1 ? "+" : "-", CommonUtils.centToYuan(data.getCnyTranstnAmount())));
        tvStatus.setText(getBizzStatus(data.getTranstnStatus()));
        tvTransType.setText(data.getTranstnTypeName());
        tvProduct.setText(data.getExplanation());
        tvTime.setText(data.getCreateTime());
        tvOrderNumber.setText(data.getBillNumb());
        tvPayNumber.setText(data.getPaymtNumb());
        // If the code text is null or not a number, Integer.valueOf throws and the pay-type field
        // keeps its previous text.
        try {
            // Income shows the receipt method and anything else shows the payment method. Both
            // arrive as text and are parsed to a code, e.g. "6" gives "用户账户".
            if (data.getRevnuExpndType() == 1) {
                tvPayType.setText(getPayType(Integer.valueOf(data.getRecptManner())));
            } else {
                tvPayType.setText(getPayType(Integer.valueOf(data.getPaymtManner())));
            }
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.ll_complaint)
    public void onViewClicked() {
        // The complaint row only shows a message.
        showMsg("投诉");
    }

    /**
     * Maps status codes 1 to 4 to labels. Any other code, including 0, gives the no-status label.
     */
    private String getBizzStatus(int type) {
        switch (type) {
            case 1:
                return "交易中";
            case 2:
                return "交易成功";
            case 3:
                return "交易失败";
            case 4:
                return "交易关闭";
            default:
                return "暂无交易状态";
        }
    }

    /**
     * Maps codes 1 to 8 to account or channel labels, and anything else to "未知". For example, 5
     * gives "商家账户".
     */
    private String getPayType(int type) {
        switch (type) {
            case 1:
                return "平台共同类账户";
            case 2:
                return "平台资产账户";
            case 3:
                return "平台营销账户";
            case 4:
                return "平台手续费账户";
            case 5:
                return "商家账户";
            case 6:
                return "用户账户";
            case 7:
                return "支付宝";
            case 8:
                return "微信";
            default:
                return "未知";
        }
    }
}
