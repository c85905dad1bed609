/*
 * Lists the records under one red envelope, identified by the guid passed in the launching intent,
 * in pages of SendEnvelopDetailPage.PAGE_SIZE. Page 1 is requested on start and on pull-down, and
 * the page after mPage on load-more. SendEnvelopDetailPresenter answers through onDetailGet and
 * then onRefreshComplete. onDetailGet replaces the list for page 1 and appends any other page.
 */
package com.symelix.redenvelopes.bizz.wallet.envelope;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.RedRecResult;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendEnvelopDetailActivity extends BaseMVPActivity<SendEnvelopDetailPage.Presenter> implements SendEnvelopDetailPage.View {

    /**
     * Read once from the "redlpGuid" extra that actionStart sets. It is null if the activity is
     * started without that extra.
     */
    private String redlpGuid;

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last page that came back with rows. Load-more asks for mPage + 1, so an empty page leaves
     * mPage unchanged and the same page is requested again.
     */
    private int mPage;



    public static void actionStart(Context context,String guid){
        Intent intent = new Intent(context, SendEnvelopDetailActivity.class);
        intent.putExtra("redlpGuid",guid);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_enve_detail);
        ButterKnife.bind(this);
        setImmersive();

        // Must run before the first request below, which sends redlpGuid.
        initParams();

        initView();

        mPage = 1;
        presenter.getDetail(UserInfoUtils.getUserInfo(context).getGuid(), redlpGuid, mPage, true);

    }

    private void initParams() {
        redlpGuid = getIntent().getStringExtra("redlpGuid");
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SendRedEnveDetailAdapter adapter = new SendRedEnveDetailAdapter(context, null);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        // Pull-down asks for page 1 without touching mPage; onDetailGet resets mPage when page 1
        // arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getDetail(UserInfoUtils.getUserInfo(context).getGuid(), redlpGuid, 1, false);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout ->
                presenter.getDetail(UserInfoUtils.getUserInfo(context).getGuid(), redlpGuid, mPage + 1, false));
    }

    @Override
    public SendEnvelopDetailPage.Presenter initPresenter() {
        return new SendEnvelopDetailPresenter(this);
    }

    @Override
    public void onDetailGet(RedRecResult result) {
        // Page 1 replaces the rows and resets mPage; any other page is appended. Example: with
        // mPage at 1, load-more asks for page 2; 20 rows arrive, they are appended, and mPage
        // becomes 2.
        if(result.getCurrentPage()==1){
            mPage = 1;
            ((SendRedEnveDetailAdapter)recyclerView.getAdapter()).setList(result.getRedlpList());
        } else{
            ((SendRedEnveDetailAdapter)recyclerView.getAdapter()).addList(result.getRedlpList());
        }
        if(result.getRedlpList()!=null && !result.getRedlpList().isEmpty()){
            mPage = result.getCurrentPage();
        }
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
