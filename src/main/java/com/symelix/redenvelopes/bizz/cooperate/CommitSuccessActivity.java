/*
 * Shows the screen confirming a submitted application and reports RESULT_OK to a caller that
 * launched it through actionStartForResult. Its buttons either open the main screen or close this
 * one.
 */
package com.symelix.redenvelopes.bizz.cooperate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;

/**
 * 申请提交成功
 */
public class CommitSuccessActivity extends BaseActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CommitSuccessActivity.class));
    }

    /**
     * The caller's onActivityResult receives reqCode together with the result set in onCreate.
     */
    public static void actionStartForResult(Activity context, int reqCode) {
        Intent intent = new Intent(context, CommitSuccessActivity.class);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperate_commit_success);
        ButterKnife.bind(this);
        // Because the result is set this early, RESULT_OK is returned even when the user leaves
        // with the back key rather than a button.
        setResult(RESULT_OK);
        setImmersive();
    }


    @OnClick({R.id.btn_go_home, R.id.btn_go_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_home:
                MainActivity.actionStart(CommitSuccessActivity.this, 0);
                break;
            case R.id.btn_go_on:
                // Repeating the result here keeps the go-on path explicit; the caller sees
                // RESULT_OK either way.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
