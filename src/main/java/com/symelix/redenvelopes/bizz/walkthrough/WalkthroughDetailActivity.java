/*
 * Shows one walkthrough category. actionStart passes the category number as the "type" extra, and
 * onCreate reads it, sets up the header and list, and asks the presenter for that type's data. The
 * data comes back through setData as a title and a list of expandable items.
 */
package com.symelix.redenvelopes.bizz.walkthrough;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.List;

public class WalkthroughDetailActivity extends BaseMVPActivity<WalkthroughPage.Presenter>
    implements WalkthroughPage.View {

  @BindView(R.id.head_bar)
  HeaderBar headBar;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  private int type;

  public static void actionStart(Context context, int type) {
    Intent intent = new Intent(context, WalkthroughDetailActivity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  private void initParams() {
    // A missing extra falls back to 0, the first entry in WalkthroughMainActivity's grid.
    type = getIntent().getIntExtra("type", 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_walkthrough_detail);
    ButterKnife.bind(this);
    setImmersive();
    // initParams must run before presenter.getData; otherwise type is still 0 and the first
    // category would be requested whatever the intent asked for.
    initParams();
    initView();
    presenter.getData(type);
  }

  private void initView() {
    headBar.setOnBackClickListener(v -> {
      finish();
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
  }

  @Override
  public WalkthroughPage.Presenter initPresenter() {
    return new WalkthroughPresenter(this);
  }

  @Override
  public void setData(String title, List<WalkthroughItemAdapter.Item> list) {
    headBar.setTitle(title);
    // A fresh adapter is built on each setData call, so any rows the user had expanded start
    // collapsed again.
    recyclerView.setAdapter(new WalkthroughItemAdapter(list));
  }
}
