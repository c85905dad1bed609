/*
 * Shows a static customer service screen whose only behavior is that the header bar's back button
 * closes it. Other screens open it through actionStart, and onCreate must inflate the layout
 * before binding so that headBar exists when its listener is set.
 */
package com.symelix.redenvelopes.bizz.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.head_bar)
    HeaderBar headBar;

    /**
     * Starts the screen with no extras, since nothing here reads its intent.
     */
    public static void actionStart(Context context){
        context.startActivity(new Intent(context,CustomerServiceActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // Binding must follow setContentView, because headBar is looked up in the inflated layout
        // and stays null until then.
        ButterKnife.bind(this);
        setImmersive();

        headBar.setOnBackClickListener(view -> finish());

    }


}
