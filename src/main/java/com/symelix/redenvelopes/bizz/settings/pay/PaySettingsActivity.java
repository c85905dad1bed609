/*
 * Payment settings screen whose two buttons change depending on whether a payment password already
 * exists. The flag arrives as the paySetted intent extra from actionStart. Without a password, the
 * first button reads as set-password and the find-back button is hidden. Setting a password goes
 * through PayPwdSettingsActivity for a result, and an OK result under CODE_SETPWD flips the flag
 * and restores the change-password layout without reopening the screen.
 */
package com.symelix.redenvelopes.bizz.settings.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

public class PaySettingsActivity extends BaseActivity {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.btn_modify_pay_pwd)
    TextView btnModifyPayPwd;
    @BindView(R.id.btn_find_back_pay_pwd)
    TextView btnFindBackPayPwd;

    /**
     * Decides whether the first button opens the change flow or the set flow. It is updated in
     * onActivityResult after a successful first set.
     */
    private  boolean paySetted=false;

    /**
     * Request code that marks the set-password launch, so onActivityResult ignores results from
     * any other launch.
     */
    private static final int CODE_SETPWD=10086;

    public static void actionStart(Context context,boolean paySetted){
        Intent intent=new Intent(context,PaySettingsActivity.class);
        intent.putExtra("paySetted",paySetted);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_set);
        ButterKnife.bind(this);
        setImmersive();

        // Defaults to false when the extra is missing, which shows the set-password layout.
        paySetted=getIntent().getBooleanExtra("paySetted",false);

        headBar.setOnBackClickListener(view1 -> finish());

        if (!paySetted){
            btnModifyPayPwd.setText("设置支付密码");
            btnFindBackPayPwd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_modify_pay_pwd, R.id.btn_find_back_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modify_pay_pwd:
                // Only the set flow waits for a result, because only it has to update this screen
                // afterwards.
                if (paySetted){
                    PayPwdSettingsActivity.actionStart(this);
                }else {
                    PayPwdSettingsActivity.actionStartForResult(this,CODE_SETPWD);
                }
                break;
            case R.id.btn_find_back_pay_pwd:
                FindBackPayPwdActivity.actionStart(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK==resultCode&&CODE_SETPWD==requestCode){
            paySetted=true;
            btnModifyPayPwd.setText("修改支付密码");
            btnFindBackPayPwd.setVisibility(View.VISIBLE);
        }
    }
}
