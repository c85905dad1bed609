/*
 * Shows a placeholder screen whose header title comes from the launching intent and whose back
 * button closes it.
 */
package com.symelix.redenvelopes.bizz.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

public class DiscoveryEmptyActivity extends BaseActivity {
    @BindView(R.id.head_bar)
    HeaderBar headBar;

    public static void actionStart(Context context, String title) {
        Intent intent = new Intent(context, DiscoveryEmptyActivity.class);
        // The title travels under the "title" extra, the key onCreate reads. An intent built
        // without it leaves the title null.
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_empty);
        // Binding has to follow setContentView, since it looks up head_bar in the inflated layout,
        // and precede any use of headBar.
        ButterKnife.bind(this);
        setImmersive();
        String title = getIntent().getStringExtra("title");
        headBar.setTitle(title);
        headBar.setOnBackClickListener(view -> finish());
    }
}
