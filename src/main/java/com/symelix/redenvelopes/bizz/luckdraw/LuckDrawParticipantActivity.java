/*
 * Paged list of the participants in one raffle, whose guid arrives in the intent. Page 1 is loaded
 * on creation with a loading indicator, pull-to-refresh reloads page 1, and load-more asks for the
 * page after mPage. setData replaces the list for page 1 and appends for later pages, and it
 * records the last page that returned rows. Tapping a participant opens that user's home page.
 */
package com.symelix.redenvelopes.bizz.luckdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.RaffleRegisterListResult;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class LuckDrawParticipantActivity extends BaseMVPActivity<LuckDrawParticipantPage.Presenter> implements
        LuckDrawParticipantPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String guid;
    /**
     * Last page that returned rows. It is the base for the next load-more request.
     */
    private int mPage = 1;

    public static void actionStart(Context context, String guid) {
        Intent intent = new Intent(context, LuckDrawParticipantActivity.class);
        intent.putExtra("guid", guid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw_participant_list);
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), guid, 1, true);
    }

    private void initParams() {
        // Null if the extra was not supplied.
        guid = getIntent().getStringExtra("guid");
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LuckDrawParticipantAdapter adapter = new LuckDrawParticipantAdapter();
        adapter.setListener(userGuid -> UserHomePageActivity.actionStart(context, userGuid));
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshlayout -> presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), guid, 1, false));
        // The next page is computed from mPage when the load-more event fires.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> presenter.getData(UserInfoUtils.getUserInfo(context).getGuid(), guid, mPage + 1, false));
    }

    @Override
    public LuckDrawParticipantPage.Presenter initPresenter() {
        return new LuckDrawParticipantPresenter(this);
    }

    @Override
    public void setData(List<RaffleRegisterListResult.Register> list, int page) {
        // an empty later page does not advance the page counter
        mPage = page > 1 && (list == null || list.isEmpty()) ? page - 1 : page;
        LuckDrawParticipantAdapter adapter = (LuckDrawParticipantAdapter)recyclerView.getAdapter();
        // Page 1 replaces the list, so a refresh drops any appended pages.
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Both are finished because the same callback ends a refresh and a load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
