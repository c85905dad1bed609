/*
 * Static screen showing the city cooperation rules. Both the header back control and the confirm
 * button simply finish it, returning to whatever screen started it.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * <p>Description:城市合作规则说明</p>
 */
public class CityCooperatorHelpNoteActivity extends BaseActivity {

    /**
     * Carries no extras, because the screen has nothing to configure.
     */
    public static void actionStart(Context context) {
        Intent starter = new Intent(context, CityCooperatorHelpNoteActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_cooperator_help_note);
        // Binding must come before initView, which sets a listener on headBar.
        ButterKnife.bind(this);
        setImmersive();

        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> {
            finish();
        });
    }

    @OnClick(R.id.btn_determine)
    public void onViewClicked() {
        finish();
    }
}
