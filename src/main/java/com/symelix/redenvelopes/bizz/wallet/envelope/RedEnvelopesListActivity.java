/*
 * Shows the signed-in user's red envelope records as a paged list with a running total above it,
 * split into two tabs: received and sent. The activity asks RedEnvelopesListPresenter for a page,
 * and the presenter calls back onGetReceives or onGetSends and then onRefreshComplete. One page
 * counter per tab, recPage and sendPage, decides which page load-more asks for. The first load, a
 * tab switch and a pull-down all request page 1, which replaces the list; later pages are
 * appended. Tapping a row opens SendEnvelopDetailActivity for that row's guid.
 */
package com.symelix.redenvelopes.bizz.wallet.envelope;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.ReceivesRedRecordResult;
import com.symelix.redenvelopes.bean.SendRedRecordResult;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedEnvelopesListActivity extends BaseMVPActivity<RedEnvelopesListPage.Presenter> implements RedEnvelopesListPage.View {


    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_money_title)
    TextView tvTitle;
    @BindView(R.id.rb_receive)
    RadioButton rbReceive;
    @BindView(R.id.rb_send)
    RadioButton rbSend;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Last page of the received tab that came back with rows. It only moves forward when a
     * response holds rows, so load-more after an empty page asks for the same page again. Example:
     * recPage is 2, load-more requests 3, page 3 is empty, recPage stays 2, and the next load-more
     * requests 3 again.
     */
    private int recPage=1;
    /**
     * The same counter for the sent tab. Picking either tab resets it to 1.
     */
    private int sendPage=1;


    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, RedEnvelopesListActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_enve_list);
        // Binding must follow setContentView, because the lookup searches the window's view tree
        // that the layout has just filled.
        ButterKnife.bind(this);
        setImmersive();
        initView();

        recPage = 1;
        // onGetReceives drops its result unless rb_receive is checked, so this first load relies
        // on the received tab being the checked one in the layout.
        presenter.getReceives(UserInfoUtils.getUserInfo(context).getGuid(), 1, true);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. The result callbacks cast recyclerView's adapter back
        // to RedEnveAdapter and fill it with setList or addList.
        RedEnveAdapter adapter = new RedEnveAdapter(context, null);
        // Rows of both tabs open the same detail screen, keyed by the row's guid.
        adapter.setOnItemClickListener((view, item) ->
                SendEnvelopDetailActivity.actionStart(context, item.getGuid()));
        recyclerView.setAdapter(adapter);


        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads page 1 of whichever tab is checked without the loading
        // indicator; that tab's counter is reset when page 1 arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if(rbReceive.isChecked()){
                presenter.getReceives(UserInfoUtils.getUserInfo(context).getGuid(), 1, false);
            }else{
                presenter.getSends(UserInfoUtils.getUserInfo(context).getGuid(), 1, false);
            }
        });
        // Load-more asks for the page after the checked tab's counter. The counter is not advanced
        // here, only when the response arrives with rows.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if(rbReceive.isChecked()){
                presenter.getReceives(UserInfoUtils.getUserInfo(context).getGuid(), recPage+1, false);
            }else{
                presenter.getSends(UserInfoUtils.getUserInfo(context).getGuid(), sendPage+1, false);
            }
        });

        // A tab change resets the caption, shows "0" as the total, resets both counters and loads
        // page 1 of the new tab with visible true. The old rows stay on screen until that page
        // arrives and replaces them.
        radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if(id==R.id.rb_receive){
                tvTitle.setText("累计收到");
                tvMoney.setText("0");
                sendPage = 1;
                recPage = 1;
                presenter.getReceives(UserInfoUtils.getUserInfo(context).getGuid(), 1, true);
            }
            else {
                tvTitle.setText("累计发出");
                recPage = 1;
                tvMoney.setText("0");
                sendPage = 1;
                presenter.getSends(UserInfoUtils.getUserInfo(context).getGuid(), 1, true);
            }
        });


    }

    @Override
    public RedEnvelopesListPage.Presenter initPresenter() {
        return new RedEnvelopesListPresenter(this);
    }



    @Override
    public void onGetReceives(ReceivesRedRecordResult result) {
        // Drops responses for a tab that is no longer checked, so a slow reply for the old tab
        // after a switch cannot overwrite the new tab's list or total. The presenter still calls
        // onRefreshComplete, so the spinner stops anyway.
        if(!rbReceive.isChecked()){
            return;
        }
        // The total is taken from each response, not summed over pages. Zero is shown as
        // formatted; any other amount gets a leading plus sign.
        String str = CommonUtils.centToYuan(result.getCnyRecivAmount());
        if(result.getCnyRecivAmount()==0){
            tvMoney.setText(str);
        } else{
            tvMoney.setText(String.format("+%s", str));
        }
        // Advancing only on non-empty pages keeps load-more retrying the next unseen page instead
        // of skipping past it.
        if(result.getRedlpList()!=null && !result.getRedlpList().isEmpty()){
            recPage = result.getCurrentPage();
        }
        // Page 1, from the first load, a tab switch or a pull-down, replaces the list and resets
        // the counter even when it came back empty. Later pages are appended.
        if(result.getCurrentPage()==1){
            recPage = 1;
            ((RedEnveAdapter)recyclerView.getAdapter()).setList(result.getRedlpList());
        }else{
            ((RedEnveAdapter)recyclerView.getAdapter()).addList(result.getRedlpList());
        }
    }

    @Override
    public void onGetSends(SendRedRecordResult result) {
        // Mirrors onGetReceives for the sent tab: the result is ignored unless rbSend is checked,
        // nonzero totals get a minus sign, and sendPage advances only on non-empty pages.
        if(!rbSend.isChecked()){
            return;
        }
        String str = CommonUtils.centToYuan(result.getCnyIssueAmount());
        if(result.getCnyIssueAmount()==0){
            tvMoney.setText(str);
        }else {
            tvMoney.setText(String.format("-%s", str));
        }
        if(result.getRedlpList()!=null && !result.getRedlpList().isEmpty()){
            sendPage = result.getCurrentPage();
        }
        if(result.getCurrentPage()==1){
            sendPage = 1;
            ((RedEnveAdapter)recyclerView.getAdapter()).setList(result.getRedlpList());
        }else{
            ((RedEnveAdapter)recyclerView.getAdapter()).addList(result.getRedlpList());
        }
    }

    /**
     * Called by the presenter after every request, on success or error. Both the refresh and
     * load-more animations are stopped because the activity does not track which gesture started
     * the call.
     */
    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
