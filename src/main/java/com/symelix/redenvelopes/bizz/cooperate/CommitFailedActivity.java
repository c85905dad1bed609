/*
 * Shows the screen reporting that an application submission failed. Its only action is the
 * re-commit button, which closes this screen and returns the user to whatever activity lay beneath
 * it.
 */
package com.symelix.redenvelopes.bizz.cooperate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;

/**
 * 申请提交失败
 */
public class CommitFailedActivity extends BaseActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CommitFailedActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperate_commit_failed);
        ButterKnife.bind(this);
        setImmersive();
    }


    /**
     * Nothing is resubmitted here; finishing the activity is the whole response.
     */
    @OnClick(R.id.btn_re_commit)
    public void onViewClicked() {
        finish();
    }
}
