/*
 * Shows the screen telling the user an application is still being processed. Its single button
 * opens MainActivity through MainActivity.actionStart with an argument of 0.
 */
package com.symelix.redenvelopes.bizz.cooperate;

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
 * 申请提交中
 */
public class CommitProcessingActivity extends BaseActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CommitProcessingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperate_commit_processing);
        ButterKnife.bind(this);
        setImmersive();
    }

    @OnClick({R.id.btn_go_home})
    public void onViewClicked(View view) {
        // The switch lets more button ids share this handler, but only btn_go_home is handled.
        // This screen stays in place when the main screen opens.
        switch (view.getId()) {
            case R.id.btn_go_home:
                MainActivity.actionStart(this, 0);
                break;
        }
    }
}
