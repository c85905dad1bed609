/*
 * Shows the walkthrough categories as a grid of nine fixed entries, each with an id, an icon and a
 * label. Tapping an entry opens WalkthroughDetailActivity with that entry's id, which the detail
 * screen uses as its type. initView fills the grid before attaching the click listener, and the
 * listener reads items back through the grid's adapter.
 */
package com.symelix.redenvelopes.bizz.walkthrough;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class WalkthroughMainActivity extends BaseActivity {

  @BindView(R.id.head_bar)
  HeaderBar headBar;
  @BindView(R.id.grid_view)
  GridView gridView;

  public static void actionStart(Context context) {
    Intent intent = new Intent(context, WalkthroughMainActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_walkthrough_main);
    ButterKnife.bind(this);
    setImmersive();
    initView();
  }

  private void initView() {
    headBar.setOnBackClickListener(v -> {
      finish();
    });
    setData();
    gridView.setOnItemClickListener((parent, view, position, id) -> {
      // The entry is fetched from the grid's adapter by position, not from the local list, which
      // exists only inside setData.
      WalkthroughMainAdapter.Item item = (WalkthroughMainAdapter.Item) parent.getAdapter().getItem(position);
      // The entry's id is passed as the type, rather than its grid position.
      WalkthroughDetailActivity.actionStart(WalkthroughMainActivity.this, item.getId());
    });
  }

  private void setData() {
    // Ids run from 0 to 8 in list order, so each id also matches the entry's grid position. The
    // detail screen's default type 0 corresponds to the first entry.
    List<WalkthroughMainAdapter.Item> list = new ArrayList<>();
    list.add(new WalkthroughMainAdapter.Item(0, R.mipmap.icon_walkthrough_red_enve, "红包类"));
    list.add(new WalkthroughMainAdapter.Item(1, R.mipmap.icon_walkthrough_invite, "邀请奖励类"));
    list.add(new WalkthroughMainAdapter.Item(2, R.mipmap.icon_walkthrough_member, "会员类"));
    list.add(new WalkthroughMainAdapter.Item(3, R.mipmap.icon_walkthrough_red_bean, "红豆类"));
    list.add(new WalkthroughMainAdapter.Item(4, R.mipmap.icon_walkthrough_city_coop, "城市合伙人类"));
    list.add(new WalkthroughMainAdapter.Item(5, R.mipmap.icon_walkthrough_feedback, "问题反馈类"));
    list.add(new WalkthroughMainAdapter.Item(6, R.mipmap.icon_walkthrough_mem_mall, "会员商城类"));
    list.add(new WalkthroughMainAdapter.Item(7, R.mipmap.icon_walkthrough_discount_cyc, "优惠圈类"));
    list.add(new WalkthroughMainAdapter.Item(8, R.mipmap.icon_walkthrough_activity, "活动类"));
    gridView.setAdapter(new WalkthroughMainAdapter(this, list));
  }
}
