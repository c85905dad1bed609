/*
 * Shows the current user's avatar, nickname and signature with up to three plans, lets the user
 * pick one, and starts payment for it. onCreate asks the presenter for data, and setData fills the
 * three plan slots and preselects the first. A tap on a slot copies its price and id from view
 * tags into money and guid. The pay button asks the presenter to create an order, and
 * onOrderCreate then opens PayActivity with the returned id and money. A successful payment result
 * closes the screen.
 */
package com.symelix.redenvelopes.bizz.account.membership;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.ViewOpenAdvtsResult;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

public class AvertsMemberActivity extends BaseMVPActivity<AvertsMemberPage.Presenter> implements AvertsMemberPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_one_money)
    TextView tvOneMoney;
    @BindView(R.id.tv_one_name)
    TextView tvOneName;
    @BindView(R.id.tv_two_money)
    TextView tvTwoMoney;
    @BindView(R.id.tv_two_name)
    TextView tvTwoName;
    @BindView(R.id.tv_three_money)
    TextView tvThreeMoney;
    @BindView(R.id.tv_three_name)
    TextView tvThreeName;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;
    /**
     * Id of the selected plan. setData sets it to the first plan and slot taps change it; the pay
     * button sends it to creatOrder.
     */
    private String guid;
    /**
     * Request code for PayActivity; onActivityResult finishes the screen only for this code
     * together with RESULT_OK.
     */
    private static final int CODE_PAY = 10086;

    /**
     * Starts this screen with no extras, because it reads the user id from UserInfoUtils itself.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AvertsMemberActivity.class);
        context.startActivity(intent);
    }

    /**
     * Price of the selected plan, in the unit stored in the slot tags and passed to centToYuan; it
     * is forwarded to PayActivity.
     */
    private long money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_averts_member);
        ButterKnife.bind(this);
        setImmersive();
        initView();
        // Loading must come after ButterKnife.bind, since setData writes to the bound views when
        // the response arrives.
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid());
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
    }

    @Override
    public AvertsMemberPage.Presenter initPresenter() {
        return new AvertsMemberPresenter(this);
    }

    @Override
    public void setData(ViewOpenAdvtsResult result) {
        Glide.with(context).load("http://static.example/" + result.getAvatrPath())
                .apply(new RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar))
                .into(ivAvatar);
        tvName.setText(result.getNickname());
        tvSignature.setText(result.getSignature());
        // Fills at most three slots in list order, and a null or shorter list stops the loop. For
        // example, two plans fill slots one and two and leave slot three untagged, so taps on it
        // are ignored.
        for (int i = 0; i < 3; i++) {
            if (result.getList() == null || i >= result.getList().size()) {
                break;
            }
            ViewOpenAdvtsResult.Type typeI = result.getList().get(i);
            switch (i) {
                case 0:
                    setMoney(tvOneMoney, tvOneName, typeI.getCnyPrice(), typeI.getTypeName(), typeI.getGuid());
                    // The first plan is the default selection, so the pay button shows its price
                    // before any tap.
                    money = typeI.getCnyPrice();
                    guid = typeI.getGuid();
                    setBtn();
                    break;
                case 1:
                    setMoney(tvTwoMoney, tvTwoName, typeI.getCnyPrice(), typeI.getTypeName(), typeI.getGuid());
                    break;
                case 2:
                    setMoney(tvThreeMoney, tvThreeName, typeI.getCnyPrice(), typeI.getTypeName(), typeI.getGuid());
                    break;
            }
        }
    }

    @Override
    public void onOrderCreate(String s) {
        // s is the order id from the presenter; money is whichever plan was selected last.
        PayActivity.actionStartForResult(AvertsMemberActivity.this, s, 5, money, "adv_mem", CODE_PAY);
    }


    @OnClick({R.id.ll_type_one, R.id.ll_type_two, R.id.ll_type_three, R.id.btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type_one:
                // The tags were set in setMoney. If a slot was never filled, getTag returns null
                // and the tap is ignored.
                if (tvOneMoney.getTag() == null) break;
                // setMoney stored the price as a boxed Long, so this cast unboxes it.
                money = (long) tvOneMoney.getTag();
                guid = (String) tvOneName.getTag();
                setBtn();
                break;
            case R.id.ll_type_two:
                if (tvTwoMoney.getTag() == null) break;
                money = (long) tvTwoMoney.getTag();
                guid = (String) tvTwoName.getTag();
                setBtn();
                break;
            case R.id.ll_type_three:
                if (tvThreeMoney.getTag() == null) break;
                money = (long) tvThreeMoney.getTag();
                guid = (String) tvThreeName.getTag();
                setBtn();
                break;
            case R.id.btn_determine:
                presenter.creatOrder(UserInfoUtils.getUserInfo(context).getGuid(), guid);
                break;
        }
    }

    /**
     * Besides the text, stores the price and plan id as tags, which onViewClicked reads back, so a
     * slot counts as present only after this call.
     */
    private void setMoney(TextView textMonney, TextView textName, long price, String typeName, String guid) {
        textMonney.setText(CommonUtils.centToYuan(price));
        textMonney.setTag(price);
        textName.setText(typeName);
        textName.setTag(guid);
    }

    private void setBtn() {
        btnDetermine.setText(String.format("立即支付%s元", CommonUtils.centToYuan(money)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_PAY) {
            finish();
        }
    }
}
