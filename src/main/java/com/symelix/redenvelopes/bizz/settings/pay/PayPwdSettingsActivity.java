/*
 * Runs payment-password entry in two modes chosen by the "set" intent extra. Set mode takes a new
 * password twice. Change mode first verifies the old password, then takes the new one twice. The
 * PasswordEditText listener advances a small state machine held in pwd, pwdOld and checked. init
 * resets it, and the presenter's callbacks either move it forward or reset it. Passwords are
 * passed to the presenter only as MD5 strings.
 */
package com.symelix.redenvelopes.bizz.settings.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.PasswordEditText;

public class PayPwdSettingsActivity extends BaseMVPActivity<PayPwdSettingsPage.Presenter> implements PayPwdSettingsPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.edt)
    PasswordEditText edt;

    /**
     * True only when started through actionStartForResult; actionStart leaves the extra out, which
     * gives change mode.
     */
    private boolean setMode=false;

    public static void actionStart(Context context){
        context.startActivity(new Intent(context,PayPwdSettingsActivity.class));
    }

    public static void actionStartForResult(Activity activity,int requestCode){
        Intent intent=new Intent(activity,PayPwdSettingsActivity.class);
        intent.putExtra("set",true);
        activity.startActivityForResult(intent,requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd_settings);
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
    }

    private void initParams() {
        setMode=getIntent().getBooleanExtra("set",false);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        // init must run before the listener can fire, because it turns pwd and pwdOld from null
        // into empty strings for the TextUtils.isEmpty checks.
        init();
        edt.setListener((view, s) -> {
            if(setMode){
                // An empty pwd marks the first entry: store it and clear the box for the
                // confirmation.
                if(TextUtils.isEmpty(pwd)){
                    pwd=s;
                    textView.setText("输入支付密码\n(请再输入一次)");
                    view.setText("");
                }
                else{
                    // A mismatch restarts from the first prompt; a match sends the MD5 of the
                    // password to the presenter.
                    if(!pwd.equals(s)){
                        showMsg("两次输入不一致");
                        init();
                    }
                    else{
                        //API设置支付密码
                        presenter.setPwd(UserInfoUtils.getUserInfo(context).getGuid(),CommonUtils.stringToMD5(s));
                    }
                }
            }
            else{
                // Change mode first sends the old password for verification; verfSuccess sets
                // checked, so later entries count as the new password.
                if(!checked){
                    pwdOld=s;
                    //API验证旧密码
                    presenter.verfPayPwd(UserInfoUtils.getUserInfo(context).getGuid(),CommonUtils.stringToMD5(s));
                }
                else{
                    if(TextUtils.isEmpty(pwd)){
                        pwd=s;
                        textView.setText("输入新支付密码\n(请再输入一次)");
                        view.setText("");
                    }
                    else{
                        if(!pwd.equals(s)){
                            showMsg("两次输入不一致");
                            init();
                        }
                        else{
                            //API修改支付密码
                            presenter.modifyPayPwd(UserInfoUtils.getUserInfo(context).getGuid(), CommonUtils.stringToMD5(pwdOld),CommonUtils.stringToMD5(s));
                        }
                    }
                }
            }

        });
    }


    /**
     * Resets the whole flow, so in change mode any failure, modifyFailed included, means the old
     * password must be verified again.
     */
    private void init() {
        if(setMode)
            textView.setText("输入支付密码");
        else
            textView.setText("输入原支付密码");
        pwd="";
        edt.setText("");
        checked=false;
        pwdOld="";
    }

    @Override
    public PayPwdSettingsPage.Presenter initPresenter() {
        return new PayPwdSettingsPresenter(this);
    }


    //设置支付密码成功
    @Override
    public void setSuccess() {
        showMsg("设置成功");
        // RESULT_OK tells a caller that used actionStartForResult that a password has been set.
        setResult(Activity.RESULT_OK);
        finish();
    }

    //设置支付密码失败
    @Override
    public void setFailed() {
        showMsg("设置失败，请重试");
        init();
    }

    /**
     * pwd holds the first entry of the new password, pwdOld the old one sent for verification, and
     * checked records that it passed; init resets all three.
     */
    private String pwd;
    private String pwdOld;
    private boolean checked=false;

    //校验成功
    @Override
    public void verfSuccess() {
        checked=true;
        textView.setText("输入新支付密码");
        edt.setText("");
    }

    //校验失败
    @Override
    public void verfFailed(int times) {
        showMsg(String.format("支付密码错误，当天剩余错误次数%s次",String.valueOf(times)));
        init();
    }

    @Override
    public void modifySuccess() {
        showMsg("修改成功");
        finish();
    }

    @Override
    public void modifyFailed() {
        init();
    }

}
