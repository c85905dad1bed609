/*
 * Shows the invite rules. On creation it asks the presenter for rule data for the signed-in user.
 * setData puts the header item's name into the total text and the remaining items into a grid
 * through RuleAdapter. The back button on the header bar closes the screen.
 */
package com.symelix.redenvelopes.bizz.mission.invitereg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.utils.SystemDictionaryUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollGridView;

import java.util.List;

public class RuleOfIFRActivity extends BaseMVPActivity<RuleOfIFRPage.Presenter> implements RuleOfIFRPage.View {
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.gv_rule)
    NoScrollGridView gvRule;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, RuleOfIFRActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_of_ifr);
        ButterKnife.bind(this);
        setImmersive();
        initView();
        // The request is sent each time the activity is created. Its reply reaches setData later,
        // on the main thread.
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid());
    }

    @Override
    public RuleOfIFRPage.Presenter initPresenter() {
        return new RuleOfIFRPresenter(this);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
    }

    @Override
    public void setData(SystemDictionaryItem item, List<SystemDictionaryItem> list) {
        // handleGrid reshapes the list before display. The header item is shown on its own and
        // never enters the grid.
        List<SystemDictionaryItem> items = SystemDictionaryUtils.handleGrid(list, 3);
        tvTotal.setText(item.getName());
        gvRule.setAdapter(new RuleAdapter(context, items));
    }
}
